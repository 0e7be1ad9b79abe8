/*
 * Handles the pvpbuilder command for a player. It first checks the base permission and with no
 * arguments sends a message list carrying the plugin version. Otherwise it picks a subcommand
 * (help, reload, wand or create) by the first argument, and each one checks its own permission and
 * answers through language messages. Create reads the player's two wand corners from the shared
 * pos1/pos2 maps, keyed by UUID string, writes a zone under zones.list.<name> and saves the
 * config.
 */
package me.SelsaNex.PvPBuilder.commands.pvpbuilder;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.files.Language;
import me.SelsaNex.PvPBuilder.request.Handle;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PvPBuilder_Command_Player {

	/**
	 * Single shared instance handed out by call(); the class has no other fields, so one instance
	 * serves every player.
	 */
	static PvPBuilder_Command_Player call = new PvPBuilder_Command_Player();

	public static PvPBuilder_Command_Player call() {
		return call;
	}

	public void onCommand(Player player, String[] args) {
		if (player.hasPermission("pvpbuilder.command")) {
			// Each recognised subcommand sets this to false; if it is still true after the chain,
			// the unknown-command message is sent, but only inside the branch that has arguments.
			boolean unknown = true;
			if (args.length == 0) {
				// Each line of the list gets {pvpbuilder_version} replaced with the plugin
				// description version, then & colour codes translated.
				for (String message : Language.call.getStringList("player.pvpbuilder.command.message")) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',message.replace("{pvpbuilder_version}", PvPBuilder.call.getDescription().getVersion())));
				}
			} else if (args.length > 0) {
				// Matching ignores case, so "HELP" or "Help" also selects this branch.
				if (args[0].equalsIgnoreCase("help")) {
					unknown = false;
					if (player.hasPermission("pvpbuilder.command.help")) {
						Handle.call().language(player, "player.pvpbuilder.help.message");
					} else {
						Handle.call().language(player, "player.pvpbuilder.help.permission");
					}
				} else if (args[0].equalsIgnoreCase("reload")) {
					unknown = false;
					if (player.hasPermission("pvpbuilder.command.reload")) {
						Handle.call().language(player, "player.pvpbuilder.reload.reloaded");
					} else {
						Handle.call().language(player, "player.pvpbuilder.reload.permission");
					}
				} else if (args[0].equalsIgnoreCase("wand")) {
					unknown = false;
					if (player.hasPermission("pvpbuilder.command.wand")) {
						player.getInventory().addItem(PvPBuilder.wand);
						Handle.call().language(player, "player.pvpbuilder.wand.add");
					} else {
						Handle.call().language(player, "player.pvpbuilder.wand.permission");
					}
				} else if (args[0].equalsIgnoreCase("create")) {
					unknown = false;
					if (player.hasPermission("pvpbuilder.command.create")) {
						// Exactly one name without a dot is accepted, because it becomes a single
						// segment of the config path. Anything else gives the usage message.
						if (args.length == 2 && !args[1].contains(".")) {
							// Both corners must be stored for this player's UUID; if either is
							// missing, the player is told to use the wand instead.
							if (!PvPBuilder.pos1.containsKey(player.getUniqueId().toString()) || !PvPBuilder.pos2.containsKey(player.getUniqueId().toString())) {
								Handle.call().language(player, "player.pvpbuilder.create.wand");
							} else {
								// A name counts as taken only when zones.list.<name>.blocks
								// exists; otherwise the zone keys are written.
								if (!Config.call.contains("zones.list." + args[1] + ".blocks")) {
									Location loc1 = PvPBuilder.pos1.get(player.getUniqueId().toString());
									Location loc2 = PvPBuilder.pos2.get(player.getUniqueId().toString());
									// The zone world is the player's current world, read at
									// command time.
									Config.call.set("zones.list." + args[1] + ".world", player.getWorld().getName());
									// Corners are kept as space-joined block coordinates; a
									// location at 10.7, 64.0, -3.2 is stored as "10 64 -4" because
									// getBlockX/Y/Z floor.
									Config.call.set("zones.list." + args[1] + ".start", loc1.getBlockX() + " " + loc1.getBlockY() + " " + loc1.getBlockZ());
									Config.call.set("zones.list." + args[1] + ".end", loc2.getBlockX() + " " + loc2.getBlockY() + " " + loc2.getBlockZ());
									// Default command list with one message command;
									// {pvpbuilder_player} is left as a placeholder in the stored
									// text.
									ArrayList<String> list = new ArrayList<String>();
									list.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &cSorry you cant build outside the zone");
									Config.call.set("zones.list." + args[1] + ".commands", list);
									// The config is saved before the confirmation, so the zone is
									// on disk when the player sees it.
									Config.save();
									for (String message : Language.call.getStringList("player.pvpbuilder.create.add")) {
										player.sendMessage(ChatColor.translateAlternateColorCodes('&',message.replace("{pvpbuilder_zone}", args[1]).replace("{pvpbuilder_pos_1}", loc1.getBlockX() + " " + loc1.getBlockY() + " " + loc1.getBlockZ()).replace("{pvpbuilder_pos_2}", loc2.getBlockX() + " " + loc2.getBlockY() + " " + loc2.getBlockZ())));
									}
								} else {
									Handle.call().language(player, "player.pvpbuilder.create.name");
								}
							}
						} else {
							Handle.call().language(player, "player.pvpbuilder.create.usage");
						}
					} else {
						Handle.call().language(player, "player.pvpbuilder.create.permission");
					}
				}
				if (unknown) {
					for (String message : Language.call.getStringList("player.pvpbuilder.command.unknown")) {
						// The unknown message echoes the first argument as typed, through
						// {pvpbuilder_command}.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',message.replace("{pvpbuilder_command}", args[0])));
					}
				}
			}
		} else {
			Handle.call().language(player, "player.pvpbuilder.command.permission");
		}
	}
}
