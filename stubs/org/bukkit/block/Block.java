// Stand-in for the Bukkit API (stubs/): one block position in a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {

    Material getType();

    /** Sets the type with data 0; a chest gets a new, empty inventory. */
    void setType(Material type);

    /** A snapshot of the block; a chest's state is a Chest. */
    BlockState getState();

    Location getLocation();

    World getWorld();

    int getX();

    int getY();

    int getZ();
}
