/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit;

//Only passed through EPM's Configuration; the stand-in has no world to place it in
public class Location {
}
