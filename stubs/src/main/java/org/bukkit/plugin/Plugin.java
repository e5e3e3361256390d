/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.plugin;

public interface Plugin {

	String getName();

	void onEnable();

	void onDisable();
}
