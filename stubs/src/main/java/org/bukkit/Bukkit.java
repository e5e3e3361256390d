/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static final PluginManager pluginManager = new PluginManager();

	//The console prints what it is sent and, as on a real server, holds every permission
	private static final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println(message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	private Bukkit() {
	}

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return () -> title;
	}
}
