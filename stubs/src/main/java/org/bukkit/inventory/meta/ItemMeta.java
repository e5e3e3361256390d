/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/**
 * A plain class here, whereas in Bukkit ItemMeta is an interface whose objects come from the
 * server rather than from new.
 */
public class ItemMeta implements Cloneable {

	private String displayName;
	private List<String> lore;
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private Map<Enchantment, Integer> enchants = new HashMap<Enchantment, Integer>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	public boolean hasItemFlag(ItemFlag flag) {
		return flags.contains(flag);
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.add(flag);
		}
	}

	public int getEnchantLevel(Enchantment ench) {
		Integer level = enchants.get(ench);
		return level == null ? 0 : level;
	}

	//The stand-in knows no level limits, so every level is taken
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		enchants.put(ench, level);
		return true;
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.setLore(lore);
			copy.flags = EnumSet.copyOf(flags);
			copy.enchants = new HashMap<Enchantment, Integer>(enchants);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
