/*
 * Checks the inventory click listener that Main.onEnable registers, and the ItemBuilder chain. A
 * click is passed to the listener through the plugin manager. The event is expected to be
 * cancelled only when the inventory title is the chat prefix followed by Plugins. The builder test
 * reads each property back from the built item.
 */
package net.norvino.epm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.norvino.epm.gui.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import standin.BukkitServer;

class GuiTest {

	@Test
	void clicksAreCancelledInEpmInventoriesOnly() {
		Server.enable();
		assertTrue(click(Main.getPrefix() + "Plugins").isCancelled());
		assertFalse(click("Chest").isCancelled());
	}

	private static InventoryClickEvent click(String inventory) {
		// The inventory made here reports only its title, since owner and size are not kept, so
		// the title alone separates the two clicks.
		InventoryClickEvent event = new InventoryClickEvent(BukkitServer.PLAYER, Bukkit.createInventory(null, 9, inventory),
				InventoryAction.PICKUP_ALL);
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	@Test
	void itemBuilderPutsEverythingOnTheItem() {
		ItemStack item = new ItemBuilder(Material.BOOK, 3, 2).setTitle("§6Title").setDescription(new String[] {"a", "b"})
				.addFlag(ItemFlag.HIDE_ENCHANTS).addEnchant(Enchantment.DURABILITY, 5, true).getItemStack();
		assertEquals(Material.BOOK, item.getType());
		assertEquals(3, item.getAmount());
		assertEquals(2, item.getDurability());
		// getItemMeta hands out a copy, so these checks pass only if the builder set its meta back
		// on the item.
		ItemMeta meta = item.getItemMeta();
		assertEquals("§6Title", meta.getDisplayName());
		assertEquals(Arrays.asList("a", "b"), meta.getLore());
		assertTrue(meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
		assertEquals(5, meta.getEnchantLevel(Enchantment.DURABILITY));
	}
}
