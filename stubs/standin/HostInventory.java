// Stand-in server (stubs/): an inventory of its own slots: a window, a chest block or a player's.
package standin;

import org.bukkit.inventory.ItemStack;

class HostInventory extends SlotInventory {

    private final String title;
    private final ItemStack[] slots;
    private final String label;

    HostInventory(Host host, int size, String title, String label) {
        super(host);
        this.title = title;
        this.slots = new ItemStack[size];
        this.label = label;
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    ItemStack raw(int index) {
        return slots[index];
    }

    @Override
    void store(int index, ItemStack stack, boolean print) {
        if (index < 0 || index >= slots.length) {
            throw new ArrayIndexOutOfBoundsException("Slot " + index + " is outside an inventory of " + slots.length);
        }
        slots[index] = stack;
        if (print && label != null) {
            host.print("[inv] " + label + " slot " + index + " = " + Fmt.item(stack));
        }
    }

    @Override
    String label() {
        return label;
    }
}
