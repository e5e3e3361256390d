/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.command;

//A command declared in plugin.yml; the executor set on it runs it
public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		return executor.onCommand(sender, this, commandLabel, args);
	}
}
