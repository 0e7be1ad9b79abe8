/*
 * Clears the cancelled flag on clicks inside the create, edit and view chest GUIs. Their titles
 * come from Chests with & colour codes translated. Because this listener runs at HIGHEST priority,
 * it overrides a cancel set by lower-priority listeners.
 */
package me.SelsaNex.PvPBuilder.events;

import me.SelsaNex.PvPBuilder.files.Chests;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onClick(InventoryClickEvent inventoryClickEvent) {
        // Clicks on no item and inventories without a title are ignored, and titles are compared
        // without regard to case.
        if (inventoryClickEvent.getCurrentItem() == null) {
            return;
        }
        if (inventoryClickEvent.getInventory().getTitle() == null) {
            return;
        }
        String title = inventoryClickEvent.getInventory().getTitle();
        if (title.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Chests.call.getString("gui.create.name"))) || title.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Chests.call.getString("gui.edit.name"))) || title.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', Chests.call.getString("gui.view.name")))) {
            inventoryClickEvent.setCancelled(false);
        }
    }
}
