// Stand-in for the Bukkit API (stubs/): the server, as the plugin sees it.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    ConsoleCommandSender getConsoleSender();

    /** The online player with exactly this name (case is ignored), or null. */
    Player getPlayer(String name);

    Player getPlayer(UUID id);

    World getWorld(String name);

    Collection<? extends Player> getOnlinePlayers();

    /** size must be a multiple of 9; the title is at most 32 characters, as in 1.8. */
    Inventory createInventory(InventoryHolder owner, int size, String title);

    /** Runs a command line (no leading '/'); false when no command of that name exists. */
    boolean dispatchCommand(CommandSender sender, String commandLine);

    PluginCommand getPluginCommand(String name);
}
