// Stand-in server (stubs/): the loaded plugins and their event listeners.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

final class HostPluginManager implements PluginManager {

    private static final class Registered {
        final Plugin plugin;
        final Listener listener;
        final Method method;
        final Class<?> eventType;
        final EventPriority priority;

        Registered(Plugin plugin, Listener listener, Method method, EventPriority priority) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.priority = priority;
        }
    }

    private final Host host;
    private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
    private final List<Registered> handlers = new ArrayList<Registered>();

    HostPluginManager(Host host) {
        this.host = host;
    }

    void add(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    List<Plugin> plugins() {
        return new ArrayList<Plugin>(plugins.values());
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        if (!plugin.isEnabled()) {
            // Bukkit throws IllegalPluginAccessException here, but this stub throws
            // IllegalStateException, so code that catches the Bukkit type will not catch it.
            throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
        }
        Set<Method> methods = new LinkedHashSet<Method>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation == null || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                host.print("[error] " + plugin.getName() + " tried to register an invalid @EventHandler " + method.getName() + " in " + listener.getClass().getName());
                continue;
            }
            method.setAccessible(true);
            // Any Event subclass is accepted here. Bukkit refuses to register a handler for an
            // event class that has no static getHandlerList.
            handlers.add(new Registered(plugin, listener, method, annotation.priority()));
        }
    }

    void unregister(Plugin plugin) {
        Iterator<Registered> it = handlers.iterator();
        while (it.hasNext()) {
            if (it.next().plugin == plugin) {
                it.remove();
            }
        }
    }

    /** Runs the handlers whose parameter type takes the event, LOWEST first, in order of registration. */
    @Override
    public void callEvent(Event event) {
        List<Registered> sorted = new ArrayList<Registered>(handlers);
        Collections.sort(sorted, new Comparator<Registered>() {
            @Override
            public int compare(Registered a, Registered b) {
                return a.priority.compareTo(b.priority);
            }
        });
        for (Registered handler : sorted) {
            // The annotation's ignoreCancelled flag is never read, so a handler marked with it
            // still runs for a cancelled event. Bukkit skips such a handler.
            if (!handler.plugin.isEnabled() || !handler.eventType.isInstance(event)) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException thrown) {
                host.error("Could not pass event " + event.getEventName() + " to " + handler.plugin.getDescription().getFullName(), thrown.getCause());
            } catch (IllegalAccessException thrown) {
                host.error("Could not pass event " + event.getEventName() + " to " + handler.plugin.getDescription().getFullName(), thrown);
            }
        }
    }
}
