// Stand-in for the Bukkit API type of this name (stubs/): just enough for PvPBuilder to build and run.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.nodes.MappingNode;
import org.yaml.snakeyaml.nodes.Node;
import org.yaml.snakeyaml.nodes.NodeTuple;
import org.yaml.snakeyaml.nodes.ScalarNode;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.representer.Representer;

import standin.Plain;

/**
 * A configuration read from and written to YAML by SnakeYAML. Mapping keys are always read as
 * their text, so a key written `1:` comes back as "1".
 */
public class YamlConfiguration extends FileConfiguration {

    private static final String COMMENT = "#";

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            if (file.isFile()) {
                config.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            System.err.println("Cannot read " + file + ": " + e);
        } catch (RuntimeException e) {
            // Bad YAML: report it and give an empty configuration, as a server does
            System.err.println("Cannot load " + file + ": " + e.getMessage());
            config = new YamlConfiguration();
        }
        return config;
    }

    /** Reads the header and the values of YAML text into this configuration. */
    public void loadFromString(String contents) {
        Object root = newYaml().load(contents);
        if (root != null && !(root instanceof Map)) {
            // Bukkit throws the checked InvalidConfigurationException here; this stub throws
            // IllegalArgumentException instead.
            throw new IllegalArgumentException("The top level of the YAML is not a map");
        }
        String header = readHeader(contents);
        if (header != null) {
            options().header(header);
        }
        if (root != null) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) root).entrySet()) {
                if (entry.getValue() != null) {
                    set(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
        }
    }

    @Override
    public String saveToString() {
        String dump = newYaml().dump(Plain.of(this));
        if (dump.equals("{}\n")) {
            dump = "";
        }
        StringBuilder text = new StringBuilder();
        String header = options().header();
        if (options().copyHeader() && header != null) {
            for (String line : header.split("\n", -1)) {
                text.append(line.isEmpty() ? COMMENT : COMMENT + " " + line).append('\n');
            }
            text.append('\n');
        }
        return text.append(dump).toString();
    }

    /** The comment lines at the very top of the text, without their "# ", or null if none. */
    private static String readHeader(String contents) {
        List<String> lines = new ArrayList<String>();
        for (String line : contents.split("\r?\n", -1)) {
            if (!line.startsWith(COMMENT)) {
                break;
            }
            String text = line.substring(1);
            lines.add(text.startsWith(" ") ? text.substring(1) : text);
        }
        if (lines.isEmpty()) {
            return null;
        }
        StringBuilder header = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            header.append(i == 0 ? "" : "\n").append(lines.get(i));
        }
        return header.toString();
    }

    private static Yaml newYaml() {
        LoaderOptions loaderOptions = new LoaderOptions();
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        dumperOptions.setIndent(2);
        dumperOptions.setAllowUnicode(true);
        dumperOptions.setSplitLines(false);
        return new Yaml(new StringKeyConstructor(loaderOptions), new Representer(dumperOptions), dumperOptions, loaderOptions);
    }

    /** Reads every plain mapping key as a string, whatever it looks like. */
    private static class StringKeyConstructor extends SafeConstructor {

        StringKeyConstructor(LoaderOptions options) {
            super(options);
        }

        @Override
        protected void constructMapping2ndStep(MappingNode node, Map<Object, Object> mapping) {
            for (NodeTuple tuple : node.getValue()) {
                Node key = tuple.getKeyNode();
                if (key instanceof ScalarNode && !Tag.MERGE.equals(key.getTag())) {
                    key.setTag(Tag.STR);
                }
            }
            super.constructMapping2ndStep(node, mapping);
        }
    }
}
