/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

//A section over the values of one loaded map
public class MemorySection implements ConfigurationSection {

	private final Map<String, Object> values;

	public MemorySection(Map<String, Object> values) {
		this.values = values;
	}

	@Override
	public Map<String, Object> getValues(boolean deep) {
		return new LinkedHashMap<String, Object>(values);
	}
}
