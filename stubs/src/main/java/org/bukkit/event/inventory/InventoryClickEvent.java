/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

//A click in an inventory; the stand-in is built from what it reports
public class InventoryClickEvent extends Event {

	private final HumanEntity whoClicked;
	private final Inventory clickedInventory;
	private final InventoryAction action;
	private boolean cancelled;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory clickedInventory, InventoryAction action) {
		this.whoClicked = whoClicked;
		this.clickedInventory = clickedInventory;
		this.action = action;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}

	public InventoryAction getAction() {
		return action;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
