/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private final PluginDescriptionFile description;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	//Reads plugin.yml from the plug-in's own jar, through the class loader that loaded it
	public JavaPlugin() {
		description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	}

	@Override
	public String getName() {
		return description.getName();
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	//plugins/<name> under the server's working folder
	public File getDataFolder() {
		return new File("plugins", getName());
	}

	//Only the commands that plugin.yml declares exist
	public PluginCommand getCommand(String name) {
		if (!description.getCommands().containsKey(name)) {
			return null;
		}
		if (!commands.containsKey(name)) {
			commands.put(name, new PluginCommand());
		}
		return commands.get(name);
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
