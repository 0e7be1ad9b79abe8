// Stand-in for WorldGuard (stubs/): a named box of blocks between two corners.
package com.sk89q.worldguard.protection.regions;

public class ProtectedRegion {

    private final String id;
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    /** The corners may be given in any order; both are inside the region. */
    public ProtectedRegion(String id, int x1, int y1, int z1, int x2, int y2, int z2) {
        this.id = id;
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public String getId() {
        return id;
    }

    public boolean contains(int x, int y, int z) {
        return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
    }

    @Override
    public String toString() {
        return id + " " + minX + " " + minY + " " + minZ + " to " + maxX + " " + maxY + " " + maxZ;
    }
}
