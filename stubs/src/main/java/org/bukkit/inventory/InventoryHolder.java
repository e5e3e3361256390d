/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.inventory;

public interface InventoryHolder {
}
