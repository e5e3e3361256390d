/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);
}
