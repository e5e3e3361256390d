/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

//What a plug-in's plugin.yml declares
public final class PluginDescriptionFile {

	private final Map<String, Object> map;

	/**
	 * Nothing is checked here, unlike Bukkit, which throws InvalidDescriptionException when name,
	 * version or main is missing.
	 */
	public PluginDescriptionFile(InputStream stream) {
		try (InputStream in = stream) {
			map = new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getName() {
		return String.valueOf(map.get("name"));
	}

	public String getVersion() {
		return String.valueOf(map.get("version"));
	}

	public String getMain() {
		return String.valueOf(map.get("main"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Object commands = map.get("commands");
		return commands == null ? Collections.<String, Map<String, Object>>emptyMap()
				: (Map<String, Map<String, Object>>) commands;
	}
}
