/*
 * Caches chest contents stored in the Chests config under chests.<name>.<slot> in memory, keyed by
 * chest name, and sizes or opens inventories for them. updateTask loads every stored chest into
 * chestArray. setItemStack and removeItemStack maintain single entries. size turns the highest
 * stored slot index into 27 or 54 slots. One shared instance is reached through call().
 */
package me.SelsaNex.PvPBuilder.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Chests;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CreateChest {

    private static final CreateChest call = new CreateChest();

    public static CreateChest call() {
        return call;
    }

    public final HashMap<String, String> players = new HashMap<>();

    /**
     * Chest name to slot index to item; setItemStack always replaces a chest's whole inner map
     * rather than merging into it.
     */
    public final HashMap<String, HashMap<Integer, ItemStack>> chestArray = new HashMap<>();

    public void createGUI(Player player) {
        // Always 54 slots with no holder; the title is gui.create.name with & colour codes
        // translated.
        Inventory inventory = PvPBuilder.call.getServer().createInventory(null, 54, ChatColor.translateAlternateColorCodes('&', Chests.call.getString("gui.create.name")));
        player.openInventory(inventory);
    }

    public void updateTask() {
        if (Chests.call.contains("chests") && !Chests.call.getConfigurationSection("chests").getKeys(false).isEmpty()) {
            for (String name : Chests.call.getConfigurationSection("chests").getKeys(false)) {
                setItemStack(name);
                PvPBuilder.call.info("Chest: "+name+" has ( "+Chests.call.getConfigurationSection("chests."+name).getKeys(false).size()+" ) items");
            }
        } else {
            PvPBuilder.call.info("Chests is empty, ignoring it");
        }
    }

    public void setItemStack(String name) {
        HashMap<Integer, ItemStack> list = new HashMap<>();
        for (String chest : Chests.call.getConfigurationSection("chests."+name).getKeys(false)) {
            // Slot keys must be integer strings or Integer.valueOf throws NumberFormatException.
            list.put(Integer.valueOf(chest), ItemStack.deserialize(Chests.call.getConfigurationSection("chests."+name+"."+chest).getValues(false)));
        }
        chestArray.put(name, list);
    }

    public void removeItemStack(String name) {
        if (chestArray.containsKey(name)) {
            chestArray.remove(name);
        }
    }

    public int size(String name) {
        int size = 0;
        ArrayList<Integer> sizeList = new ArrayList<>();
        for (String string : Chests.call.getConfigurationSection("chests."+name).getKeys(false)) {
            sizeList.add(Integer.valueOf(string));
        }
        // A chest with no slot keys is a single chest.
        if (!sizeList.isEmpty() && Collections.max(sizeList) > 26) {
            // Example: slots 0, 12 and 30 give a maximum of 30, past 26, so 54; slots 0 to 26 give
            // 27.
            size = 54;
        } else {
            size = 27;
        }
        return size;
    }
}
