/*
 * Shared helpers for the plugin's features. world decides whether a feature applies to a player
 * from config switches for a world list and a WorldGuard region list. language sends a
 * colour-translated message list, getID and getData split "id:data" item strings, and getDirection
 * turns yaw into a compass letter.
 */
package me.SelsaNex.PvPBuilder.request;

import java.util.List;

import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.files.Language;
import me.SelsaNex.PvPBuilder.hooks.WorldGuard;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Handle {

	static Handle call = new Handle();

	public static Handle call() {
		return call;
	}

	/**
	 * With enabled false, or <wg>.use false, only the world rule counts: true when <worlds>.use is
	 * false, else the world name must be in <worlds>.list. With both true, the player must also be
	 * in a listed region. For example, worlds.use true with list [world] and the player in
	 * world_nether gives false.
	 */
	public boolean world(String worlds, String wg, Player player, boolean enabled) {
		boolean check = false;
		if (enabled) {
			if (!Config.call.getBoolean(wg + ".use")) {
				if (Config.call.getBoolean(worlds + ".use")) {
					List<String> worldlist = Config.call.getStringList(worlds + ".list");
					if (worldlist.contains(player.getWorld().getName())) {
						check = true;
					}
				} else {
					check = true;
				}
			} else {
				if (WorldGuard.call().region(player, wg)) {
					if (Config.call.getBoolean(worlds + ".use")) {
						List<String> worldlist = Config.call.getStringList(worlds + ".list");
						if (worldlist.contains(player.getWorld().getName())) {
							check = true;
						}
					} else {
						check = true;
					}
				}
			}
		} else {
			if (Config.call.getBoolean(worlds + ".use")) {
				List<String> worldlist = Config.call.getStringList(worlds + ".list");
				if (worldlist.contains(player.getWorld().getName())) {
					check = true;
				}
			} else {
				check = true;
			}
		}
		return check;
	}

	public void language(CommandSender sender, String path) {
		for (String message : Language.call.getStringList(path)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',message));
		}
	}

	public ItemStack getID(String itemId) {
		try {
			// The part before the colon is read as a numeric material id; a non-numeric value
			// throws, which is caught to return null.
			String[] parts = itemId.split(":");
			int matId = Integer.parseInt(parts[0]);
			return new ItemStack(Material.getMaterial(matId));
		} catch (Exception e) {
			return null;
		}
	}

	@SuppressWarnings("deprecation")
	public short getData(String itemId) {
		try {
			String[] parts = itemId.split(":");
			// Reads the part after the colon, so "35:14" gives 14; "35" has no second part, and
			// the exception is caught to return 0.
			return Short.parseShort(parts[1]);
		} catch (Exception e) {
			return 0;
		}
	}

	public String getDirection(Player player) {
		// Java % keeps the sign of the dividend, so negative results get 360 added to land in 0 up
		// to 360; yaw 45 becomes -45, then 315, which returns "W".
		double yaw = (player.getLocation().getYaw() - 90) % 360;
		if (yaw < 0) {
			yaw += 360.0;
		}
		if (0 <= yaw && yaw < 22.5) {
			return "N";
		} else if (22.5 <= yaw && yaw < 67.5) {
			return "N";
		} else if (67.5 <= yaw && yaw < 112.5) {
			return "E";
		} else if (112.5 <= yaw && yaw < 157.5) {
			return "E";
		} else if (157.5 <= yaw && yaw < 202.5) {
			return "S";
		} else if (202.5 <= yaw && yaw < 247.5) {
			return "S";
		} else if (247.5 <= yaw && yaw < 292.5) {
			return "W";
		} else if (292.5 <= yaw && yaw < 337.5) {
			return "W";
		} else if (337.5 <= yaw && yaw < 360.0) {
			return "N";
		} else {
			// Reached only when the adjusted yaw falls outside 0 up to 360, for example NaN.
			return null;
		}
	}
}
