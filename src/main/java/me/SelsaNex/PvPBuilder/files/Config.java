/*
 * Loads config.yml from the plugin folder into the static call field, creating an empty file first
 * when none exists, and then writes in any missing default sections. update checks only whether
 * each top-level section is present. It saves only when it added one and logs whether the file was
 * created, changed or loaded unchanged. reload and save use the same static file field, so the
 * constructor must have run first.
 */
package me.SelsaNex.PvPBuilder.files;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import me.SelsaNex.PvPBuilder.PvPBuilder;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.FileConfigurationOptions;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

/**
 * Holds config.yml in the same way as Chests holds chests.yml.
 */
public class Config {

    public static FileConfiguration call;
    private static File file;

    public Config() {
        file = new File(PvPBuilder.call.getDataFolder(), "config.yml");
        if (!file.exists()) {
            try {
                file.createNewFile();
                load(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            load(false);
        }
    }

    private void load(boolean create) {
        call = YamlConfiguration.loadConfiguration(file);
        update(create);
    }

    /**
     * Rereads the file without update, so sections deleted by hand stay missing until the
     * constructor runs again.
     */
    public static void reload() {
        call = YamlConfiguration.loadConfiguration(file);
    }

    public static void save() {
        try {
            call.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void update(boolean create) {
        boolean change = false;
        FileConfigurationOptions options = call.options();
        options.header("                                        #\n              PvPBuilder                #\n                  by                    #\n               PluginDev                #\n Any ideas for the plugin or need help? #\n          contact me on spigot          #\n                                        #");
        // copyHeader makes save write the header at the top of the file.
        options.copyHeader(true);
        // Each section is tested by its top-level key, so a section that exists but lacks some of
        // its subkeys is left as it is.
        if (!call.contains("update-check")) {
            call.set("update-check", true);
            change = true;
        }
        // Iron golems are pulled back to their owner and given a target every time ticks
        if (!call.contains("update-task")) {
            call.set("update-task.iron_golem.use", true);
            call.set("update-task.iron_golem.time", 20);
            call.set("update-task.iron_golem.debug", false);
            change = true;
        }
        if (!call.contains("wand")) {
            // The wand item is stored in its serialized map form.
            call.set("wand.hand", new ItemStack(Material.BLAZE_ROD).serialize());
            call.set("wand.name", "&bPvPBuilder &7: &5Wand");
            ArrayList<String> lores = new ArrayList<>();
            lores.add("&7Break a block to set &ecorner 1");
            lores.add("&7Sneak and break a block to set &ecorner 2");
            call.set("wand.lores", lores);
            change = true;
        }
        // Zones are made with /pvpbuilder zone create and listed under zones.list
        if (!call.contains("zones")) {
            call.set("zones.use", true);
            call.set("zones.outside-cancel", true);
            ArrayList<String> commands = new ArrayList<>();
            // The pvpbuilder message command used here is one the console handles, sending the
            // rest of the line to the named player.
            commands.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &cSorry you cant build outside the zone");
            call.set("zones.commands", commands);
            change = true;
        }
        // Blocks are made with /pvpbuilder template
        if (!call.contains("blocks")) {
            call.set("blocks", new HashMap<String, Object>());
            change = true;
        }
        // create only changes the log line: a new empty file lacks every section, so it always
        // takes the change branch and reports created.
        if (change) {
            save();
            if (create) {
                PvPBuilder.call.info("Created default config.yml");
            } else {
                PvPBuilder.call.warning("A change was made to config.yml");
            }
        } else {
            PvPBuilder.call.info("Loaded config.yml");
        }
    }
}
