package net.norvino.epm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.norvino.epm.commands.MainCommand;
import net.norvino.epm.file.Configuration;
import net.norvino.epm.gui.GuiListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Startup order matters: the instance is set and the configuration is loaded before the command is
 * registered, so command threads can rely on both.
 */
public class Main extends JavaPlugin {
	
	//Plugin instance and repositories-configuration
	private static Main instance;
	/**
	 * Set once in onEnable; it stays null if repositories.yml cannot be created.
	 */
	private static Configuration configuration;
	
	//Gets the instance of the plugin
	public static Main getInstance() {
		return instance;
	}
	
	//Gets the prefix for the chat
	public static String getPrefix() {
		// Every chat message of the plugin starts with this prefix; the § pairs are chat color and
		// format codes.
		return "§c§lEPM §8× §7";
	}
	
	//Gets the repositories-configuration
	//of the plugin
	public static Configuration getConfiguration() {
		return configuration;
	}
	
	//Executes when the plugin enables
	@Override
	public void onEnable() {
		//Sets the instance to the current one
		instance = this;
		//Creates the data folder of the plugin (if it isn't existing already)
		getDataFolder().mkdir();
		//Initializes the configuration
		try {
			//Checks if this is the first start (an existing list is kept as it is)
			boolean firstStart = !new File(getDataFolder(),"repositories.yml").exists();
			// Needs the data folder made just above, because createNewFile throws IOException when
			// the parent directory is missing.
			configuration = new Configuration(new File(getDataFolder(),"repositories.yml"), true);
			//Writes the default repository on the first start
			if(firstStart) {
				ArrayList<String> repos = new ArrayList<String>();
				repos.add("repo.example");
				configuration.setStringList("repositories", repos);
			}
		}catch(IOException e) {
			e.printStackTrace();
		}
		//Registers the command
		getCommand("epm").setExecutor(new MainCommand());
		//Registers the listener of the GUI
		Bukkit.getPluginManager().registerEvents(new GuiListener(), this);
		//Prints information
		Bukkit.getConsoleSender().sendMessage("§8§m-----[§r §c§lExtendedPluginManager §8§m]-----");
		Bukkit.getConsoleSender().sendMessage("§7Plugin version: §e" + getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage("§7Plugin author: §eExampleDev");
		Bukkit.getConsoleSender().sendMessage("§7Plugin status: §aOnline");
		Bukkit.getConsoleSender().sendMessage("§8§m-----[§r §c§lExtendedPluginManager §8§m]-----");
	}
	
	//Executes when the plugin disables
	@Override
	public void onDisable() {
		//Prints information
		Bukkit.getConsoleSender().sendMessage("§8§m-----[§r §c§lExtendedPluginManager §8§m]-----");
		Bukkit.getConsoleSender().sendMessage("§7Plugin version: §e" + getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage("§7Plugin author: §eExampleDev");
		Bukkit.getConsoleSender().sendMessage("§7Plugin status: §cOffline");
		Bukkit.getConsoleSender().sendMessage("§8§m-----[§r §c§lExtendedPluginManager §8§m]-----");
	}

}
