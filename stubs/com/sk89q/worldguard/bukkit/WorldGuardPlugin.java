// Stand-in for the WorldGuard plugin (stubs/): regions kept per world.
package com.sk89q.worldguard.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldguard.protection.managers.RegionManager;

public class WorldGuardPlugin extends JavaPlugin {

    private final Map<String, RegionManager> managers = new HashMap<String, RegionManager>();

    /** The regions of the world, made empty the first time a world is asked for. */
    public RegionManager getRegionManager(World world) {
        RegionManager manager = managers.get(world.getName());
        if (manager == null) {
            manager = new RegionManager();
            managers.put(world.getName(), manager);
        }
        return manager;
    }
}
