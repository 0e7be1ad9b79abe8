// Stand-in for the Bukkit API (stubs/): the plugins and the event listeners.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

    /** Registers every @EventHandler method of the listener. */
    void registerEvents(Listener listener, Plugin plugin);

    /** The plugin of that name, or null. */
    Plugin getPlugin(String name);

    /** Runs the listeners for the event, LOWEST priority first. */
    void callEvent(Event event);
}
