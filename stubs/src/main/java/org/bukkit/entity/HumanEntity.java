/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.entity;

import org.bukkit.inventory.InventoryView;

public interface HumanEntity {

	InventoryView getOpenInventory();
}
