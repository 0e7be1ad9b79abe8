/*
 * Finds the WorldGuard plugin through the Bukkit plugin manager. Reports whether a player stands
 * in any WorldGuard region whose id is listed in the config under <path>.regions. Handle.world
 * calls region with its WorldGuard config path.
 */
package me.SelsaNex.PvPBuilder.hooks;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class WorldGuard {

	static WorldGuard call = new WorldGuard();

	public static WorldGuard call() {
		return call;
	}

	public WorldGuardPlugin getWorldGuard() {
		Plugin worldguardplugin = PvPBuilder.call.getServer().getPluginManager().getPlugin("WorldGuard");
		// Null comes back when no plugin is registered under that name, or when the one found is
		// not a WorldGuardPlugin.
		if (worldguardplugin == null || !(worldguardplugin instanceof WorldGuardPlugin)) {
			return null;
		}
		return (WorldGuardPlugin) worldguardplugin;
	}

	public boolean region(Player player, String wgregions) {
		WorldGuardPlugin worldGuard = getWorldGuard();
		RegionManager regionManager = worldGuard.getRegionManager(player.getWorld());
		ApplicableRegionSet regions = regionManager.getApplicableRegions(player.getLocation());
		// An empty or absent list returns false before any region is checked, so the zone never
		// matches.
		if (Config.call.getStringList(wgregions + ".regions").isEmpty()) {
			return false;
		}
		// Region ids are compared exactly against the configured strings; the first hit returns
		// true.
		for (ProtectedRegion region : regions) {
			if (Config.call.getStringList(wgregions + ".regions").contains(region.getId())) {
				return true;
			}
		}
		return false;
	}
}
