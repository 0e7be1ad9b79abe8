// Stand-in for the Bukkit API (stubs/): slots holding item stacks.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

    int getSize();

    String getTitle();

    /** The stacks in the slots themselves, null for an empty slot. */
    ItemStack[] getContents();

    /** The stack in the slot itself, or null. */
    ItemStack getItem(int index);

    /** Stores a copy; null or AIR empties the slot. */
    void setItem(int index, ItemStack item);

    /**
     * Stores copies, first onto similar stacks, then into empty slots. What did not fit is
     * returned, keyed by the index of the argument.
     */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    void clear();
}
