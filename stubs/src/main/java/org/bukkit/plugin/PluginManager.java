/* Stand-in for the Bukkit server API (no registry serves it): only what EPM uses. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	//Calls every registered @EventHandler method whose parameter takes this event
	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (IllegalAccessException | InvocationTargetException e) {
						throw new IllegalStateException("Could not pass event to " + listener, e);
					}
				}
			}
		}
	}

	public void enablePlugin(Plugin plugin) {
		plugin.onEnable();
	}

	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
	}
}
