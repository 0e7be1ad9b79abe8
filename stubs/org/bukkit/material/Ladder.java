// Stand-in for the Bukkit API type of this name (stubs/): just enough for PvPBuilder to build and run.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

/**
 * A ladder. The data byte holds its facing: 2 north, 3 south, 4 west, 5 east; any other value
 * reads as north.
 */
public class Ladder extends MaterialData implements Directional {

    public Ladder(Material type, byte data) {
        super(type, data);
    }

    @Override
    public void setFacingDirection(BlockFace face) {
        switch (face) {
            case NORTH:
                setData((byte) 2);
                break;
            case SOUTH:
                setData((byte) 3);
                break;
            case WEST:
                setData((byte) 4);
                break;
            case EAST:
                setData((byte) 5);
                break;
            default:
                throw new IllegalArgumentException("A ladder cannot face " + face);
        }
    }

    @Override
    public BlockFace getFacing() {
        switch (getData()) {
            case 3:
                return BlockFace.SOUTH;
            case 4:
                return BlockFace.WEST;
            case 5:
                return BlockFace.EAST;
            default:
                return BlockFace.NORTH;
        }
    }

    @Override
    public Ladder clone() {
        return (Ladder) super.clone();
    }

    @Override
    public String toString() {
        return super.toString() + " facing " + getFacing();
    }
}
