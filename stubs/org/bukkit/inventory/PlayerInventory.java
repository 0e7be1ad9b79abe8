// Stand-in for the Bukkit API (stubs/): a player's 36 slots, one of them the hand.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

    /** The stack in the hand itself; AIR when the hand is empty. */
    ItemStack getItemInHand();

    /** Puts a copy in the hand. */
    void setItemInHand(ItemStack item);

    int getHeldItemSlot();
}
