// Stand-in for the game server's Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) handlers.add(Map.entry(m, listener));
		}
	}

	/** Calls every registered handler whose parameter takes this event. */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Map.Entry<Method, Listener> h : handlers) {
			// A throwing handler ends the call here; Bukkit logs it and continues.
			if (h.getKey().getParameterTypes()[0].isInstance(event)) h.getKey().invoke(h.getValue(), event);
		}
	}
}
