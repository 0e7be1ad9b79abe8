// Stand-in server (stubs/): two chests side by side seen as one inventory of 54 slots.
package standin;

import org.bukkit.inventory.ItemStack;

final class HostDoubleChestInventory extends SlotInventory {

    private final HostInventory left;
    private final HostInventory right;

    /** left holds slots 0 to 26, right 27 to 53. */
    HostDoubleChestInventory(Host host, HostInventory left, HostInventory right) {
        super(host);
        this.left = left;
        this.right = right;
    }

    @Override
    public int getSize() {
        return left.getSize() + right.getSize();
    }

    @Override
    public String getTitle() {
        return "Large chest";
    }

    @Override
    ItemStack raw(int index) {
        return index < left.getSize() ? left.raw(index) : right.raw(index - left.getSize());
    }

    @Override
    void store(int index, ItemStack stack, boolean print) {
        if (index < left.getSize()) {
            left.store(index, stack, print);
        } else {
            right.store(index - left.getSize(), stack, print);
        }
    }

    @Override
    String label() {
        return left.label() == null ? null : left.label() + " (large chest)";
    }
}
