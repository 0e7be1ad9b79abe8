// Stand-in for the Bukkit API type of this name (stubs/): just enough for PvPBuilder to build and run.
package org.bukkit.material;

import org.bukkit.block.BlockFace;

/**
 * Material data that faces one way.
 */
public interface Directional {

    void setFacingDirection(BlockFace face);

    BlockFace getFacing();
}
