/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

//As on a real server, the meta is handed out and taken back as a copy
public class ItemStack {

	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta.clone();
		return true;
	}
}
