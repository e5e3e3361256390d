/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.configuration;

import java.util.Map;

//What a map in the file loads as
public interface ConfigurationSection {

	Map<String, Object> getValues(boolean deep);
}
