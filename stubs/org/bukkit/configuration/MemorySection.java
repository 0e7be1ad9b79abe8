// Stand-in for the Bukkit API type of this name (stubs/): just enough for PvPBuilder to build and run.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A section held in memory: an ordered map from string keys to values, where a nested section is
 * another MemorySection. Map values given to set become sections at once.
 */
public class MemorySection implements ConfigurationSection {

    /**
     * The separator is fixed in this stub, whereas Bukkit reads it from the root configuration's
     * options, where '.' is only the default.
     */
    private static final char SEPARATOR = '.';

    private final LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
    private final String path;

    public MemorySection() {
        this("");
    }

    protected MemorySection(String path) {
        this.path = path;
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<String>();
        collect(this, "", deep, keys, null);
        return keys;
    }

    @Override
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        collect(this, "", deep, null, values);
        return values;
    }

    private static void collect(MemorySection section, String prefix, boolean deep, Set<String> keys, Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : section.map.entrySet()) {
            String key = prefix + entry.getKey();
            if (keys != null) {
                keys.add(key);
            }
            if (values != null) {
                values.put(key, entry.getValue());
            }
            if (deep && entry.getValue() instanceof MemorySection) {
                collect((MemorySection) entry.getValue(), key + SEPARATOR, true, keys, values);
            }
        }
    }

    @Override
    public boolean contains(String path) {
        return get(path) != null;
    }

    @Override
    public Object get(String path) {
        // A null path gives null in this stub; Bukkit's MemorySection throws
        // IllegalArgumentException for it.
        if (path == null) {
            return null;
        }
        if (path.isEmpty()) {
            return this;
        }
        MemorySection section = this;
        String[] parts = split(path);
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = section.map.get(parts[i]);
            if (!(next instanceof MemorySection)) {
                return null;
            }
            section = (MemorySection) next;
        }
        return section.map.get(parts[parts.length - 1]);
    }

    @Override
    public void set(String path, Object value) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Cannot set a value at an empty path");
        }
        String[] parts = split(path);
        MemorySection section = this;
        String walked = this.path;
        for (int i = 0; i < parts.length - 1; i++) {
            walked = join(walked, parts[i]);
            Object next = section.map.get(parts[i]);
            if (!(next instanceof MemorySection)) {
                if (value == null) {
                    // Nothing to remove below a missing section
                    return;
                }
                next = new MemorySection(walked);
                section.map.put(parts[i], next);
            }
            section = (MemorySection) next;
        }
        String last = parts[parts.length - 1];
        if (value == null) {
            section.map.remove(last);
        } else {
            // Bukkit's set stores a Map exactly as given, and only createSection or loading turns
            // maps into sections; this stub copies any Map or section into a new section at once.
            section.map.put(last, section.wrap(join(section.path, last), value));
        }
    }

    /** Turns a Map or a section into a fresh section; other values are stored as they are. */
    private Object wrap(String childPath, Object value) {
        Map<?, ?> source = null;
        if (value instanceof ConfigurationSection) {
            source = ((ConfigurationSection) value).getValues(false);
        } else if (value instanceof Map) {
            source = (Map<?, ?>) value;
        }
        if (source == null) {
            return value;
        }
        MemorySection child = new MemorySection(childPath);
        for (Map.Entry<?, ?> entry : source.entrySet()) {
            if (entry.getValue() != null) {
                child.set(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return child;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    @Override
    public String getString(String path) {
        Object value = get(path);
        // Bukkit's getString returns toString() of any non-null value, lists and sections
        // included; this stub gives null for those.
        if (value == null || value instanceof ConfigurationSection || value instanceof List || value instanceof Map) {
            return null;
        }
        return value.toString();
    }

    @Override
    public List<String> getStringList(String path) {
        Object value = get(path);
        if (!(value instanceof List)) {
            return new ArrayList<String>();
        }
        List<String> result = new ArrayList<String>();
        for (Object element : (List<?>) value) {
            if (element instanceof String || element instanceof Number || element instanceof Boolean || element instanceof Character) {
                result.add(element.toString());
            }
        }
        return result;
    }

    @Override
    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    @Override
    public int getInt(String path) {
        return (int) getLong(path);
    }

    @Override
    public long getLong(String path) {
        Object value = get(path);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // Bukkit's getInt and getLong accept only Number values and give 0 for a string; this stub
        // parses strings, so "12" gives 12 and "3.9" gives 3.
        if (value instanceof String) {
            String text = ((String) value).trim();
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException notWhole) {
                try {
                    return (long) Double.parseDouble(text);
                } catch (NumberFormatException notNumber) {
                    return 0;
                }
            }
        }
        return 0;
    }

    private static String[] split(String path) {
        List<String> parts = new ArrayList<String>();
        int start = 0;
        int dot;
        while ((dot = path.indexOf(SEPARATOR, start)) >= 0) {
            parts.add(path.substring(start, dot));
            start = dot + 1;
        }
        parts.add(path.substring(start));
        return parts.toArray(new String[0]);
    }

    private static String join(String parent, String key) {
        return parent.isEmpty() ? key : parent + SEPARATOR + key;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[path='" + path + "', " + Collections.unmodifiableMap(map) + "]";
    }
}
