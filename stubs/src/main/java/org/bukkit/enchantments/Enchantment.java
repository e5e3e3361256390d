/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.enchantments;

public final class Enchantment {

	public static final Enchantment DURABILITY = new Enchantment();

	private Enchantment() {
	}
}
