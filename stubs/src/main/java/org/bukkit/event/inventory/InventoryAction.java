/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.event.inventory;

public enum InventoryAction {
	PICKUP_ALL,
	MOVE_TO_OTHER_INVENTORY
}
