/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
}
