/*
 * Turns block breaking with the wand into corner selection. The break is cancelled and the block's
 * location is stored in PvPBuilder.pos1 or pos2 under the player's UUID, replacing any earlier
 * corner, then the corner message is sent.
 */
package me.SelsaNex.PvPBuilder.events;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Language;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Breaking a block with the wand sets corner 1, or corner 2 while sneaking, instead of breaking
 * it.
 */
public class BlockBreak implements Listener {

    /**
     * Runs at HIGHEST priority, after the lower-priority listeners have had their turn.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onBreak(BlockBreakEvent blockBreakEvent) {
        Player player = blockBreakEvent.getPlayer();
        ItemStack hand = player.getItemInHand();
        // The held item passes through ControlModule's getItemStack before it is compared with the
        // wand; while no wand is loaded nothing is changed.
        if (hand == null || PvPBuilder.wand == null || !ControlModule.call().getItemStack(hand).equals(PvPBuilder.wand)) {
            return;
        }
        blockBreakEvent.setCancelled(true);
        Location location = blockBreakEvent.getBlock().getLocation();
        String corner = "1";
        if (player.isSneaking()) {
            PvPBuilder.pos2.put(player.getUniqueId().toString(), location);
            corner = "2";
        } else {
            PvPBuilder.pos1.put(player.getUniqueId().toString(), location);
        }
        for (String message : Language.call.getStringList("player.pvpbuilder.wand.corner")) {
            // The location is shown as whole block coordinates, such as "10 64 -5".
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_corner}", corner).replace("{pvpbuilder_location}", location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ())));
        }
    }
}
