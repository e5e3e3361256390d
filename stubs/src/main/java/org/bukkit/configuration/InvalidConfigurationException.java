/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

	public InvalidConfigurationException(String message) {
		super(message);
	}

	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
