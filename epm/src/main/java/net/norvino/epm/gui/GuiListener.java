/*
 * Cancels inventory clicks that would change a GUI whose title starts with the plugin prefix. This
 * covers clicks inside such an inventory, and shift-click moves out of another inventory while one
 * is open on top.
 */
package net.norvino.epm.gui;

import net.norvino.epm.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class GuiListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent event) {
		// Any exception, such as a click outside every inventory leaving the clicked inventory
		// null, is swallowed, and the click then goes ahead uncancelled.
		try {
			Inventory inv = event.getClickedInventory();
			InventoryAction action = event.getAction();
			Player player = (Player) event.getWhoClicked();

			//A shift-click in the player's own inventory would move the item into the open GUI
			if (inv.getName().startsWith(Main.getPrefix()) || action == InventoryAction.MOVE_TO_OTHER_INVENTORY
					&& player.getOpenInventory().getTopInventory().getName().startsWith(Main.getPrefix())) {
				event.setCancelled(true);
			}
		} catch (Exception ex) {
		}
	}

}
