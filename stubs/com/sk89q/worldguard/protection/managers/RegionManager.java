// Stand-in for WorldGuard (stubs/): the named regions of one world.
package com.sk89q.worldguard.protection.managers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class RegionManager {

    // Ids are kept in lower case, as WorldGuard matches them without regard to case
    private final Map<String, ProtectedRegion> regions = new LinkedHashMap<String, ProtectedRegion>();

    /** Adds the region, replacing one with the same id. */
    public void addRegion(ProtectedRegion region) {
        regions.put(region.getId().toLowerCase(), region);
    }

    public ProtectedRegion getRegion(String id) {
        return regions.get(id.toLowerCase());
    }

    public void removeRegion(String id) {
        regions.remove(id.toLowerCase());
    }

    public Map<String, ProtectedRegion> getRegions() {
        return Collections.unmodifiableMap(regions);
    }

    /** The regions that hold the location's block. */
    public ApplicableRegionSet getApplicableRegions(Location location) {
        List<ProtectedRegion> holding = new ArrayList<ProtectedRegion>();
        for (ProtectedRegion region : regions.values()) {
            if (region.contains(location.getBlockX(), location.getBlockY(), location.getBlockZ())) {
                holding.add(region);
            }
        }
        return new ApplicableRegionSet(holding);
    }
}
