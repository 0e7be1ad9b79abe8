/*
 * Saves the contents of the create or edit chest GUI when a player closes it. The player's UUID
 * string must be a key in CreateChest's players map, which supplies the chest name. That chest's
 * section in Chests is wiped, rewritten from the inventory, saved and reloaded. CreateChest is
 * then told to register or drop the chest, depending on whether anything was stored.
 */
package me.SelsaNex.PvPBuilder.events;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Chests;
import me.SelsaNex.PvPBuilder.files.Language;
import me.SelsaNex.PvPBuilder.gui.CreateChest;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClose implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onClose(InventoryCloseEvent inventoryCloseEvent) {
        if (!(inventoryCloseEvent.getPlayer() instanceof Player)) {
            return;
        }
        Inventory inventory = inventoryCloseEvent.getInventory();
        if (inventory.getTitle() == null) {
            return;
        }
        String title = inventory.getTitle();
        // The view title is not matched here, so closing the view GUI never writes chests.yml.
        if (title.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Chests.call.getString("gui.create.name"))) || title.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Chests.call.getString("gui.edit.name")))) {
            Player player = (Player) inventoryCloseEvent.getPlayer();
            if (CreateChest.call().players.containsKey(player.getUniqueId().toString())) {
                String chestName = CreateChest.call().players.get(player.getUniqueId().toString());
                int place = 0;
                boolean empty = true;
                boolean remove = false;
                if (Chests.call.contains("chests." + chestName)) {
                    // Clearing the old section first stops slots emptied in this session from
                    // keeping their earlier items, and remove records that the chest existed
                    // before.
                    Chests.call.set("chests." + chestName, null);
                    remove = true;
                }
                // place counts every slot, empty or not, so keys match inventory indexes; items in
                // slots 0 and 5 are saved as chestName.0 and chestName.5.
                for (ItemStack content : inventory.getContents()) {
                    if (content != null) {
                        Chests.call.set("chests." + chestName + "." + place, content.serialize());
                        if (empty) {
                            empty = false;
                        }
                    }
                    place++;
                }
                Chests.save();
                // Reloading right after saving rebuilds Chests.call from the file just written.
                Chests.reload();
                if (!empty) {
                    CreateChest.call().setItemStack(chestName);
                    for (String message : Language.call.getStringList("player.pvpbuilder.chest.chest")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_chest_name}", chestName)));
                    }
                } else {
                    CreateChest.call().removeItemStack(chestName);
                    // When nothing was stored, a chest that did not exist before counts as a
                    // cancelled creation. An existing chest that was emptied is deleted instead
                    // and gets the empty message.
                    if (!remove) {
                        PvPBuilder.call.language(player, "player.pvpbuilder.chest.cancel");
                    } else {
                        for (String message : Language.call.getStringList("player.pvpbuilder.chest.empty")) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_chest_name}", chestName)));
                        }
                    }
                }
            } else {
                PvPBuilder.call.language(player, "player.pvpbuilder.chest.error");
            }
        }
    }
}
