/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.command;

public abstract class Command {

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
