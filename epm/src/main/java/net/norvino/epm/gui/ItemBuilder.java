/*
 * Builds an ItemStack through chained setters that all edit one ItemMeta held apart from the
 * stack. The meta is written onto the stack only inside getItemStack, so that call must come after
 * the setters.
 */
package net.norvino.epm.gui;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
	private ItemStack itemStack;
	private ItemMeta itemMeta;
	
	public ItemBuilder(Material material, int count, int durability) {
		// Durability is narrowed to short, so values above 32767 wrap around.
		itemStack = new ItemStack(material, count, (short)durability);
		itemMeta = itemStack.getItemMeta();
	}
	
	public ItemStack getItemStack() {
		// Each call writes the meta back and returns the same stack object, so setters used
		// afterwards followed by another getItemStack also alter stacks already handed out.
		itemStack.setItemMeta(itemMeta);
		return itemStack;
	}
	
	public ItemBuilder setTitle(String title) {
		itemMeta.setDisplayName(title);
		return this;
	}
	
	public ItemBuilder setDescription(String[] description) {
		itemMeta.setLore(Arrays.asList(description));
		return this;
	}
	
	public ItemBuilder addFlag(ItemFlag itemFlag) {
		itemMeta.addItemFlags(itemFlag);
		return this;
	}
	
	public ItemBuilder addEnchant(Enchantment enchant, int level, boolean ignoreLevelRestiction) {
		itemMeta.addEnchant(enchant, level, ignoreLevelRestiction);
		return this;
	}
	
}
