// Stand-in server (stubs/): the state of a chest block; its inventory lives with the block.
package standin;

import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.inventory.Inventory;

final class HostChestState extends HostBlockState implements Chest {

    private final HostInventory own;

    HostChestState(HostBlock block, Material type, byte data, HostInventory own) {
        super(block, type, data);
        this.own = own;
    }

    /**
     * The chest's own 27 slots, or 54 when a chest of the same kind stands beside it to the west,
     * east, north or south; the one with the lower coordinate gives the first 27 slots.
     */
    @Override
    public Inventory getInventory() {
        HostWorld world = block.world;
        if (world.typeAt(block.x, block.y, block.z) == type && world.chest(block.x, block.y, block.z) == own) {
            int[][] sides = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
            for (int[] side : sides) {
                int x = block.x + side[0];
                int z = block.z + side[1];
                if (world.typeAt(x, block.y, z) == type) {
                    HostInventory other = world.chest(x, block.y, z);
                    boolean otherFirst = side[0] < 0 || side[1] < 0;
                    return otherFirst ? new HostDoubleChestInventory(block.world.host(), other, own)
                            : new HostDoubleChestInventory(block.world.host(), own, other);
                }
            }
        }
        return own;
    }

    @Override
    HostInventory chestInventory() {
        return own;
    }
}
