package me.SelsaNex.PvPBuilder;

import java.util.HashMap;
import java.util.List;

import me.SelsaNex.PvPBuilder.files.Chests;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.files.Language;
import me.SelsaNex.PvPBuilder.module.ControlModule;
import me.SelsaNex.PvPBuilder.request.Handle;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class. Holds the shared state that the commands, listeners and templates
 * read, and starts everything through ControlModule.
 */
public class PvPBuilder extends JavaPlugin {

    /**
     * Set first thing in onEnable. Every static call through this field is null until the plugin
     * has been enabled.
     */
    public static PvPBuilder call;

    // Hand item to block name, and block name to the item of each list entry
    public static HashMap<ItemStack, String> blocks = new HashMap<>();
    public static HashMap<String, List<ItemStack>> itemArray = new HashMap<>();

    // Wand corners by player UUID string
    public static HashMap<String, Location> pos1 = new HashMap<>();
    public static HashMap<String, Location> pos2 = new HashMap<>();

    public static ItemStack wand;

    // Every configured command is dispatched as the console
    public static CommandSender sender;

    @Override
    public void onEnable() {
        // This must come before the file loaders, which reach the data folder and the logger
        // through call.
        call = this;
        sender = getServer().getConsoleSender();
        info("========================================");
        // The folder must exist before Config, Language and Chests create their files in it.
        if (!getDataFolder().exists()) {
            getDataFolder().mkdirs();
        }
        // Order matters here. The three files are loaded before ControlModule runs, so whatever it
        // starts finds them loaded.
        new Config();
        new Language();
        new Chests();
        ControlModule.call().run();
    }

    public void info(String message) {
        getLogger().info(message);
    }

    public void warning(String message) {
        getLogger().warning(message);
    }

    public void severe(String message) {
        getLogger().severe(message);
    }

    public void language(CommandSender sender, String path) {
        Handle.call().language(sender, path);
    }
}
