// Stand-in for the Bukkit API type of this name (stubs/): just enough for PvPBuilder to build and run.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A tree of values addressed by dotted paths ("blocks.wall.list.1"). Keys are always strings and
 * keep the order they were added or read in.
 */
public interface ConfigurationSection {

    Set<String> getKeys(boolean deep);

    Map<String, Object> getValues(boolean deep);

    boolean contains(String path);

    Object get(String path);

    void set(String path, Object value);

    ConfigurationSection getConfigurationSection(String path);

    String getString(String path);

    List<String> getStringList(String path);

    boolean getBoolean(String path);

    int getInt(String path);

    long getLong(String path);
}
