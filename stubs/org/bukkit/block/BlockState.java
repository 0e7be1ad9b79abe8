// Stand-in for the Bukkit API (stubs/): a snapshot of a block, written back by update().
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.MaterialData;

public interface BlockState {

    Block getBlock();

    Material getType();

    MaterialData getData();

    void setData(MaterialData data);

    Location getLocation();

    World getWorld();

    int getX();

    int getY();

    int getZ();

    /** Same as update(false, true). */
    boolean update();

    /** Same as update(force, true). */
    boolean update(boolean force);

    /**
     * Writes the snapshot back to the block. When the block's type has changed since the snapshot,
     * nothing is written unless force is true. physics is accepted and has no effect here.
     */
    boolean update(boolean force, boolean applyPhysics);
}
