// Stand-in for the Bukkit API (stubs/): a human, with an inventory and an open window.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity, InventoryHolder {

    PlayerInventory getInventory();

    /** The stack in the hand itself (changes to it show in the hand); AIR when the hand is empty. */
    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);

    /** Opens the inventory, closing the one open before. */
    void openInventory(Inventory inventory);

    void closeInventory();
}
