// Stand-in for the Bukkit API (stubs/): what a plugin's plugin.yml says about it.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class PluginDescriptionFile {

    private final String name;
    private final String main;
    private final String version;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<String, Map<String, Object>>();
    private final Map<String, Map<String, Object>> permissions = new LinkedHashMap<String, Map<String, Object>>();

    /** Reads plugin.yml; name, main and version must be there. */
    public PluginDescriptionFile(InputStream stream) {
        Object loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
        if (!(loaded instanceof Map)) {
            // Bukkit throws its checked InvalidDescriptionException for a bad plugin.yml; this
            // stub throws IllegalArgumentException here and in required.
            throw new IllegalArgumentException("plugin.yml is not a map of keys");
        }
        Map<?, ?> map = (Map<?, ?>) loaded;
        // Unlike Bukkit, the name is not checked against the allowed characters and its spaces are
        // kept.
        name = required(map, "name");
        main = required(map, "main");
        version = required(map, "version");
        readSections(map.get("commands"), commands);
        readSections(map.get("permissions"), permissions);
    }

    /** For a plugin made by the server itself, without a plugin.yml. */
    public PluginDescriptionFile(String name, String version, String main) {
        this.name = name;
        this.version = version;
        this.main = main;
    }

    private static String required(Map<?, ?> map, String key) {
        Object value = map.get(key);
        if (value == null || value.toString().trim().isEmpty()) {
            throw new IllegalArgumentException("plugin.yml has no " + key);
        }
        return value.toString();
    }

    private static void readSections(Object raw, Map<String, Map<String, Object>> into) {
        if (!(raw instanceof Map)) {
            return;
        }
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) raw).entrySet()) {
            Map<String, Object> values = new LinkedHashMap<String, Object>();
            if (entry.getValue() instanceof Map) {
                for (Map.Entry<?, ?> inner : ((Map<?, ?>) entry.getValue()).entrySet()) {
                    values.put(String.valueOf(inner.getKey()), inner.getValue());
                }
            }
            into.put(String.valueOf(entry.getKey()), values);
        }
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    public String getFullName() {
        return name + " v" + version;
    }

    /** Command name to its keys (description, usage, aliases, permission, permission-message). */
    public Map<String, Map<String, Object>> getCommands() {
        return Collections.unmodifiableMap(commands);
    }

    /** Permission name to its keys (default: true, false, op or not op). */
    public Map<String, Map<String, Object>> getPermissions() {
        // Bukkit returns a list of Permission objects here; this stub returns each permission's
        // raw plugin.yml keys instead.
        return Collections.unmodifiableMap(permissions);
    }
}
