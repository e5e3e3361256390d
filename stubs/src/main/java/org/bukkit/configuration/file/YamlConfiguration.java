/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

//Reads and writes the values as YAML through SnakeYAML (a list loads as an ArrayList, a map as a section)
public class YamlConfiguration extends FileConfiguration {

	private final Yaml yaml;

	public YamlConfiguration() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		yaml = new Yaml(options);
	}

	@Override
	public void save(File file) throws IOException {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			//A section is written as the map it was loaded from
			Map<String, Object> plain = new LinkedHashMap<String, Object>(values);
			for (Map.Entry<String, Object> entry : plain.entrySet()) {
				if (entry.getValue() instanceof ConfigurationSection) {
					entry.setValue(((ConfigurationSection) entry.getValue()).getValues(false));
				}
			}
			yaml.dump(plain, writer);
		}
	}

	//Reads the file afresh; an empty file holds no keys
	@Override
	@SuppressWarnings("unchecked")
	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			Object loaded = yaml.load(reader);
			if (loaded != null && !(loaded instanceof Map)) {
				throw new InvalidConfigurationException("Top level is not a map: " + file);
			}
			values = loaded == null ? new LinkedHashMap<String, Object>() : (Map<String, Object>) loaded;
			//A map under a key loads as a section, as on the server
			for (Map.Entry<String, Object> entry : values.entrySet()) {
				if (entry.getValue() instanceof Map) {
					entry.setValue(new MemorySection((Map<String, Object>) entry.getValue()));
				}
			}
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	//A file that can't be read gives an empty configuration
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (IOException | InvalidConfigurationException e) {
			System.err.println("Cannot load " + file + ": " + e);
		}
		return config;
	}
}
