// Stand-in server (stubs/): one block position of a stand-in world.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

final class HostBlock implements Block {

    final HostWorld world;
    final int x;
    final int y;
    final int z;

    HostBlock(HostWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Material getType() {
        return world.typeAt(x, y, z);
    }

    @Override
    public void setType(Material type) {
        if (type == null || !type.isBlock()) {
            throw new IllegalArgumentException(type + " is not a block");
        }
        world.set(x, y, z, type, (byte) 0, null, true);
    }

    @Override
    public BlockState getState() {
        Material type = getType();
        byte data = world.dataAt(x, y, z);
        // Only chests get their own state class here, unlike Bukkit, which also does so for signs,
        // furnaces and other tile blocks.
        if (HostWorld.isChest(type)) {
            return new HostChestState(this, type, data, world.chest(x, y, z));
        }
        return new HostBlockState(this, type, data);
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HostBlock)) {
            return false;
        }
        HostBlock o = (HostBlock) other;
        return world == o.world && x == o.x && y == o.y && z == o.z;
    }

    @Override
    public int hashCode() {
        return ((world.getName().hashCode() * 31 + x) * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return "Block{" + world.describe(x, y, z) + "}";
    }
}
