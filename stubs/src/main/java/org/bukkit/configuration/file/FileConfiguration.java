/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;

//Values under top-level keys, kept in a file
public abstract class FileConfiguration {

	protected Map<String, Object> values = new LinkedHashMap<String, Object>();

	public Object get(String path) {
		return values.get(path);
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public boolean contains(String path) {
		return values.containsKey(path);
	}

	public abstract void save(File file) throws IOException;

	public abstract void load(File file) throws IOException, InvalidConfigurationException;
}
