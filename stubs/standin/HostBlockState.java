// Stand-in server (stubs/): a snapshot of a block, written back to the world by update().
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.material.MaterialData;

class HostBlockState implements BlockState {

    final HostBlock block;
    final Material type;
    private MaterialData data;

    HostBlockState(HostBlock block, Material type, byte data) {
        this.block = block;
        this.type = type;
        this.data = type.getNewData(data);
    }

    @Override
    public Block getBlock() {
        return block;
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public MaterialData getData() {
        return data;
    }

    /** The data must be of the class the material uses (or plain MaterialData). */
    @Override
    public void setData(MaterialData newData) {
        if (newData == null) {
            throw new IllegalArgumentException("Material data cannot be null");
        }
        if (newData.getClass() != type.getData() && newData.getClass() != MaterialData.class) {
            throw new IllegalArgumentException("Provided data is not of type " + type.getData().getName() + ", found " + newData.getClass().getName());
        }
        data = newData;
    }

    @Override
    public Location getLocation() {
        return block.getLocation();
    }

    @Override
    public World getWorld() {
        return block.world;
    }

    @Override
    public int getX() {
        return block.x;
    }

    @Override
    public int getY() {
        return block.y;
    }

    @Override
    public int getZ() {
        return block.z;
    }

    @Override
    public boolean update() {
        return update(false, true);
    }

    @Override
    public boolean update(boolean force) {
        return update(force, true);
    }

    @Override
    public boolean update(boolean force, boolean applyPhysics) {
        if (block.getType() != type && !force) {
            return false;
        }
        // Here the applyPhysics flag is ignored and the world write always gets true, unlike
        // Bukkit, where passing false sets the block without a physics update.
        block.world.set(block.x, block.y, block.z, type, data.getData(), chestInventory(), true);
        return true;
    }

    /** The inventory to put back with the block (chests only). */
    HostInventory chestInventory() {
        return null;
    }
}
