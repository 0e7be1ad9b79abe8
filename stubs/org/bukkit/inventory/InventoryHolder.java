// Stand-in for the Bukkit API (stubs/): something that has an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}
