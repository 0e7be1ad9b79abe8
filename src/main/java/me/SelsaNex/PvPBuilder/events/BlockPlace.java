/*
 * Handles placement of blocks whose held item maps to a configured name in PvPBuilder.blocks.
 * After a per-block permission check and a world check, the zone settings in Config decide the
 * outcome. ControlModule.calculateBlocks may run, commands may be dispatched through
 * PvPBuilder.sender, or the placement may be cancelled. When zones are off, calculateBlocks runs
 * straight after the two checks.
 */
package me.SelsaNex.PvPBuilder.events;

import java.util.List;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class BlockPlace implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlace(BlockPlaceEvent blockPlaceEvent) {
        Player player = blockPlaceEvent.getPlayer();
        Block block = blockPlaceEvent.getBlockPlaced();
        // The held item is normalised by ControlModule before the lookup, and an item that is not
        // in the map leaves the event untouched.
        ItemStack itemStack = ControlModule.call().getItemStack(player.getItemInHand());
        if (PvPBuilder.blocks.containsKey(itemStack)) {
            String name = PvPBuilder.blocks.get(itemStack);
            // Failing this check or the world check only returns without cancelling, so the block
            // is still placed but calculateBlocks is skipped.
            if (!player.hasPermission(Config.call.getString("blocks." + name + ".permission"))) {
                return;
            }
            if (!inWorld(player, "blocks." + name + ".")) {
                return;
            }
            if (Config.call.getBoolean("zones.use")) {
                if (Config.call.contains("zones.list")) {
                    if (!Config.call.getConfigurationSection("zones.list").getKeys(false).isEmpty()) {
                        boolean inZone = false;
                        String path = null;
                        // Zones are tried in the section's key order and the first one containing
                        // the block wins, leaving path pointing at that zone for the branch below.
                        for (String zone : Config.call.getConfigurationSection("zones.list").getKeys(false)) {
                            path = "zones.list." + zone + ".";
                            // Corners are space-separated integers in x y z order; for example "10
                            // 64 -5" gives the point (10, 64, -5) in the zone's named world.
                            String[] start = Config.call.getString(path + "start").split(" ");
                            String[] end = Config.call.getString(path + "end").split(" ");
                            World world = PvPBuilder.call.getServer().getWorld(Config.call.getString(path + "world"));
                            Location startLocation = new Location(world, Integer.valueOf(start[0]), Integer.valueOf(start[1]), Integer.valueOf(start[2]));
                            Location endLocation = new Location(world, Integer.valueOf(end[0]), Integer.valueOf(end[1]), Integer.valueOf(end[2]));
                            if (ControlModule.call().isInLocation(block.getLocation(), startLocation, endLocation)) {
                                inZone = true;
                                break;
                            }
                        }
                        if (inZone) {
                            // Inside the zone, blocks.<name> holds the permission needed to place
                            // that block there. A player without it triggers commands.permission,
                            // and a block name the zone does not list runs commands.build instead
                            // of calculateBlocks.
                            if (Config.call.contains(path + "blocks." + name)) {
                                if (!player.hasPermission(Config.call.getString(path + "blocks." + name))) {
                                    for (String command : Config.call.getStringList(path + "commands.permission")) {
                                        PvPBuilder.call.getServer().dispatchCommand(PvPBuilder.sender, command.replace("{pvpbuilder_player}", player.getName()));
                                    }
                                    return;
                                }
                                ControlModule.call().calculateBlocks(player, block.getLocation(), name);
                            } else {
                                for (String command : Config.call.getStringList(path + "commands.build")) {
                                    PvPBuilder.call.getServer().dispatchCommand(PvPBuilder.sender, command.replace("{pvpbuilder_player}", player.getName()));
                                }
                            }
                        } else {
                            // Outside every zone, cancelling depends on zones.outside-cancel,
                            // while zones.commands runs either way with {pvpbuilder_player}
                            // replaced by the placer's name.
                            if (Config.call.getBoolean("zones.outside-cancel")) {
                                blockPlaceEvent.setCancelled(true);
                            }
                            for (String command : Config.call.getStringList("zones.commands")) {
                                PvPBuilder.call.getServer().dispatchCommand(PvPBuilder.sender, command.replace("{pvpbuilder_player}", player.getName()));
                            }
                        }
                        // Because of this return, the final calculateBlocks is reached only when
                        // zones are off or the zone list is missing or empty.
                        return;
                    }
                }
            }
            ControlModule.call().calculateBlocks(player, block.getLocation(), name);
        }
    }

    /**
     * Returns true when worlds.use is false; otherwise the player's current world, not the
     * block's, must be named in worlds.list.
     */
    private boolean inWorld(Player player, String path) {
        if (Config.call.getBoolean(path + "worlds.use")) {
            List<String> worlds = Config.call.getStringList(path + "worlds.list");
            if (!worlds.contains(player.getWorld().getName())) {
                return false;
            }
        }
        return true;
    }
}
