// Stand-in server (stubs/): a player's 36 slots; the hand is the held slot (slot 0).
package standin;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

final class HostPlayerInventory extends HostInventory implements PlayerInventory {

    private int held;

    HostPlayerInventory(Host host, String playerName) {
        super(host, 36, "Inventory", playerName);
    }

    @Override
    public ItemStack getItemInHand() {
        ItemStack stack = raw(held);
        return stack == null ? new ItemStack(Material.AIR) : stack;
    }

    @Override
    public void setItemInHand(ItemStack item) {
        setItem(held, item);
    }

    @Override
    public int getHeldItemSlot() {
        return held;
    }

    /** The hand slot, changed by the host itself (nothing printed). */
    void putInHand(ItemStack stack) {
        store(held, stack, false);
    }
}
