// Stand-in for the Bukkit API (stubs/): the base class of a plugin's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private Logger logger;
    private boolean enabled;

    public JavaPlugin() {
    }

    /**
     * Called once by the server that loads the plugin, before onEnable. The logger prints each
     * line as "[Name] message".
     */
    public final void initialize(Server server, PluginDescriptionFile description, File dataFolder, Logger logger) {
        if (this.server != null) {
            throw new IllegalStateException("Plugin already initialized");
        }
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.logger = logger;
    }

    /** Called by the server: runs onEnable or onDisable when the state changes. */
    public final void setEnabled(boolean enable) {
        if (enabled == enable) {
            return;
        }
        enabled = enable;
        if (enable) {
            onEnable();
        } else {
            onDisable();
        }
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    @Override
    public final Logger getLogger() {
        return logger;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    /** The command of that name from this plugin's plugin.yml, or null. */
    public PluginCommand getCommand(String name) {
        PluginCommand command = server.getPluginCommand(name.toLowerCase());
        // Bukkit, unlike this stub, then tries "pluginname:name" before giving null.
        if (command == null || command.getPlugin() != this) {
            return null;
        }
        return command;
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    @Override
    public String toString() {
        return description == null ? getClass().getName() : description.getFullName();
    }
}
