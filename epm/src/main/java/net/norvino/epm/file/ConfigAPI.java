/*
 * Keeps a "configs" folder with one subfolder per plugin name, and loads named configuration files
 * from there, creating missing ones.
 */
package net.norvino.epm.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class ConfigAPI {
	
	private File dataFolder;
	
	public ConfigAPI(File base) {
		dataFolder = new File(base, "configs");
		dataFolder.mkdirs();
	}
	
	public File getDataFolder(JavaPlugin plugin) {
		File dFolder = new File(dataFolder, plugin.getName());
		dFolder.mkdirs();
		return dFolder;
	}
	
	public Configuration load(JavaPlugin plugin, String config) {
		try {
			return new Configuration(new File(getDataFolder(plugin), config), true);
		}catch(IOException ex) {
			// Failing to create the file yields null, so callers must check the result.
			return null;
		}
	}

}
