// Stand-in for the Bukkit API (stubs/): an event about an open inventory window.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public abstract class InventoryEvent extends Event {

    protected final Inventory inventory;

    protected InventoryEvent(Inventory inventory) {
        this.inventory = inventory;
    }

    /** The inventory shown in the window (not the player's own). */
    public Inventory getInventory() {
        return inventory;
    }
}
