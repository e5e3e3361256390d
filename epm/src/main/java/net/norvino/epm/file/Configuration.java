package net.norvino.epm.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Wraps one YAML file. Every setter writes to disk at once, and every getter reloads from disk
 * first, so edits to the file while the server runs are picked up.
 */
public class Configuration {
	
	//Backing file and its loaded configuration
	private File file;
	private FileConfiguration config;
	
	/**
	 * With autoCreate false, config stays null until createConfig is called, and any get or set
	 * before then throws NullPointerException.
	 */
	public Configuration(File configFile, boolean autoCreate) throws IOException {
		//Sets the current file as the given one
		file = configFile;
		//Checks if parameter autoCreate is true
		if(autoCreate) {
			//Auto creates a file
			if (!file.exists()) {
				// createNewFile needs the parent directory to exist already.
				file.createNewFile();
			}
			//Loads the current file
			config = YamlConfiguration.loadConfiguration(configFile);
		}
	}
	
	//Creates the file
	public void createConfig() throws IOException {
		if (!file.exists()) {
			file.createNewFile();
		}
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	//Saves the file
	public void saveConfig() throws IOException {
		config.save(file);
	}
	
	//Sets a string to the given path
	public void setString(String path, String value) {
		// Each set rewrites the whole file. Write errors are only printed, so the value is set in
		// memory but may be missing from disk.
		config.set(path, value);
		try {
			saveConfig();
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	//Sets a string-list to the file
	public void setStringList(String path, ArrayList<String> list) {
		config.set(path, list);
		try {
			saveConfig();
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	//Sets a hashmap to the file
	public void setHashMap(String path, HashMap<String, Location> map) {
		config.set(path, map);
		try {
			saveConfig();
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	//Sets a location to the file
	public void setLocation(String path, Location location) {
		config.set(path, location);
		try {
			saveConfig();
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	//Sets a boolean to the file
	public void setBoolean(String path, Boolean value) {
		config.set(path, value);
		try {
			saveConfig();
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	//Sets a integer to the file
	public void setInteger(String path, int value) {
		config.set(path, value);
		try {
			saveConfig();
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	//Loads the configuration file and gets a String
	//from a given path
	public String getString(String path) {
		try {
			// Load errors are swallowed; the value is then read from whatever config holds.
			config.load(file);
		} catch (IOException ex) {

		} catch (InvalidConfigurationException ex) {

		}
		// Throws ClassCastException when the stored value has another type.
		return (String) config.get(path);
	}
	
	//Loads the configuration file and gets a String-list
	//from a given path
	public ArrayList<String> getStringList(String path) {
		try {
			config.load(file);
		} catch (IOException ex) {

		} catch (InvalidConfigurationException ex) {

		}
		// Gives null for a missing path. The cast expects the loader to produce an ArrayList, so
		// callers check contains first.
		return (ArrayList<String>)config.get(path);
	}
	
	//Loads the configuration file and gets a Hashmap
	//from a given path
	public HashMap<String, Location> getHashMap(String path) {
		try {
			config.load(file);
		} catch (IOException ex) {

		} catch (InvalidConfigurationException ex) {

		}
		//A stored map is loaded back as a section, so its values fill a new map
		if (config.get(path) instanceof ConfigurationSection) {
			return new HashMap(((ConfigurationSection) config.get(path)).getValues(false));
		}
		return (HashMap<String, Location>) config.get(path);
	}
	
	//Loads the configuration file and gets a Location
	//from a given path
	public Location getLocation(String path) {
		try {
			config.load(file);
		} catch (IOException ex) {

		} catch (InvalidConfigurationException ex) {

		}
		return (Location) config.get(path);
	}
	
	//Loads the configuration file and gets a Boolean
	//from a given path
	public Boolean getBoolean(String path) {
		try {
			config.load(file);
		} catch (IOException ex) {

		} catch (InvalidConfigurationException ex) {

		}
		return (Boolean) config.get(path);
	}
	
	//Loads the configuration file and gets a Integer
	//from a given path
	public Integer getInteger(String path) {
		try {
			config.load(file);
		} catch (IOException ex) {

		} catch (InvalidConfigurationException ex) {

		}
		return (Integer) config.get(path);
	}
	
	//Load the configuration file and checks if it
	//contains a given path
	public Boolean contains(String path) {
		try {
			config.load(file);
		} catch (IOException ex) {

		} catch (InvalidConfigurationException ex) {

		}
		
		if(config.contains(path)) {
			return true;
		}else {
			return false;
		}
	}

}
