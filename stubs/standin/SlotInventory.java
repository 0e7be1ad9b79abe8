// Stand-in server (stubs/): what every stand-in inventory shares: copies in, stacking, printing.
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

abstract class SlotInventory implements Inventory {

    final Host host;

    SlotInventory(Host host) {
        this.host = host;
    }

    /** The stack in slot i itself, or null. */
    abstract ItemStack raw(int index);

    /** Puts the stack (already a copy, or null) in slot i; prints the change when print is set. */
    abstract void store(int index, ItemStack stack, boolean print);

    /** How changes are shown, e.g. "Steve" or "chest world 0 64 0"; null prints nothing. */
    abstract String label();

    static boolean empty(ItemStack stack) {
        return stack == null || stack.getType() == Material.AIR || stack.getAmount() <= 0;
    }

    static ItemStack copy(ItemStack stack) {
        return empty(stack) ? null : new ItemStack(stack);
    }

    /** Tools, weapons and armour do not stack in Minecraft; most other items stack to 64. */
    static int maxStack(Material type) {
        String name = type.name();
        if (name.endsWith("_SWORD") || name.endsWith("_PICKAXE") || name.endsWith("_AXE") || name.endsWith("_SPADE")
                || name.endsWith("_HOE") || name.endsWith("_HELMET") || name.endsWith("_CHESTPLATE")
                || name.endsWith("_LEGGINGS") || name.endsWith("_BOOTS") || name.equals("BOW")) {
            return 1;
        }
        // Other items that do not stack (fishing rods, shears, potions) and items Minecraft stacks
        // to 16 (ender pearls, snowballs) still get 64 here. Bukkit's Material.getMaxStackSize
        // gives their real limits.
        return 64;
    }

    static boolean similar(ItemStack a, ItemStack b) {
        ItemStack one = new ItemStack(a);
        one.setAmount(1);
        ItemStack two = new ItemStack(b);
        two.setAmount(1);
        return one.equals(two);
    }

    @Override
    public ItemStack getItem(int index) {
        return raw(index);
    }

    @Override
    public void setItem(int index, ItemStack item) {
        store(index, copy(item), true);
    }

    @Override
    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[getSize()];
        for (int i = 0; i < contents.length; i++) {
            contents[i] = raw(i);
        }
        return contents;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            // A null item is only found when its turn comes, so the items before it are already
            // added when this throws. Bukkit checks the whole array before adding anything.
            if (items[i] == null) {
                throw new IllegalArgumentException("Item cannot be null");
            }
            if (empty(items[i])) {
                continue;
            }
            int remaining = items[i].getAmount();
            int max = maxStack(items[i].getType());
            // First onto similar stacks that have room, then into empty slots
            for (int slot = 0; slot < getSize() && remaining > 0; slot++) {
                ItemStack there = raw(slot);
                if (there != null && there.getAmount() < max && similar(there, items[i])) {
                    int moved = Math.min(remaining, max - there.getAmount());
                    ItemStack grown = new ItemStack(there);
                    grown.setAmount(there.getAmount() + moved);
                    store(slot, grown, false);
                    remaining -= moved;
                }
            }
            for (int slot = 0; slot < getSize() && remaining > 0; slot++) {
                if (raw(slot) == null) {
                    int moved = Math.min(remaining, max);
                    ItemStack put = new ItemStack(items[i]);
                    put.setAmount(moved);
                    store(slot, put, false);
                    remaining -= moved;
                }
            }
            int added = items[i].getAmount() - remaining;
            if (added > 0 && label() != null) {
                ItemStack shown = new ItemStack(items[i]);
                shown.setAmount(added);
                host.print("[inv] " + label() + " + " + Fmt.item(shown));
            }
            if (remaining > 0) {
                ItemStack rest = new ItemStack(items[i]);
                rest.setAmount(remaining);
                left.put(i, rest);
                if (label() != null) {
                    host.print("[inv] " + label() + " is full, " + Fmt.item(rest) + " not added");
                }
            }
        }
        return left;
    }

    @Override
    public void clear() {
        boolean had = false;
        for (int i = 0; i < getSize(); i++) {
            if (raw(i) != null) {
                had = true;
                store(i, null, false);
            }
        }
        if (had && label() != null) {
            host.print("[inv] " + label() + " cleared");
        }
    }

    /** "12=IRON_INGOT x1, 14=DIAMOND x1", or "(empty)". */
    String describeContents() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < getSize(); i++) {
            if (raw(i) != null) {
                text.append(text.length() == 0 ? "" : ", ").append(i).append('=').append(Fmt.item(raw(i)));
            }
        }
        return text.length() == 0 ? "(empty)" : text.toString();
    }
}
