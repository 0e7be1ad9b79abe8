// Stand-in for the Bukkit API type of this name (stubs/): just enough for PvPBuilder to build and run.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

/**
 * Stairs. The two low bits of the data byte hold the facing (0 east, 1 west, 2 south, 3 north);
 * the upside-down bit (4) is kept as it is.
 */
public class Stairs extends MaterialData implements Directional {

    private static final BlockFace[] FACES = {BlockFace.EAST, BlockFace.WEST, BlockFace.SOUTH, BlockFace.NORTH};

    public Stairs(Material type, byte data) {
        super(type, data);
    }

    @Override
    public void setFacingDirection(BlockFace face) {
        for (int code = 0; code < FACES.length; code++) {
            if (FACES[code] == face) {
                setData((byte) ((getData() & ~0x3) | code));
                return;
            }
        }
        // Bukkit's Stairs takes any other face as east; this stub throws.
        throw new IllegalArgumentException("Stairs cannot face " + face);
    }

    @Override
    public BlockFace getFacing() {
        return FACES[getData() & 0x3];
    }

    @Override
    public Stairs clone() {
        return (Stairs) super.clone();
    }

    @Override
    public String toString() {
        return super.toString() + " facing " + getFacing();
    }
}
