/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS
}
