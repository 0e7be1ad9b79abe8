// Stand-in for the Bukkit API (stubs/): the state of a chest block, with its inventory.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public interface Chest extends BlockState, InventoryHolder {

    /** The chest's items; a chest with another chest beside it gives both as one of 54 slots. */
    Inventory getInventory();
}
