/*
 * Parses and runs the in-game command for a player: it checks the base permission first, then
 * dispatches on the first word to one of twelve subcommands, each gated by its own permission node
 * and answering through language keys. The subcommands read and write three file configurations,
 * saving each right after changing it: Config for blocks and zones, Chests for saved chests, and
 * Language for reply text. Per-player state lives in static maps keyed by the player's UUID
 * string. The wand positions sit in PvPBuilder.pos1 and pos2, which zone create and zone pos need
 * set beforehand, and the chest being created or edited sits in CreateChest.players. Replies with
 * placeholders are built by taking a language string list, replacing each token and translating
 * '&' colour codes line by line.
 */
package me.SelsaNex.PvPBuilder.commands;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Chests;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.files.Language;
import me.SelsaNex.PvPBuilder.gui.CreateChest;
import me.SelsaNex.PvPBuilder.module.ControlModule;
import me.SelsaNex.PvPBuilder.utils.templates.Chest;
import me.SelsaNex.PvPBuilder.utils.templates.DoubleChest;
import me.SelsaNex.PvPBuilder.utils.templates.FireworkShow;
import me.SelsaNex.PvPBuilder.utils.templates.GlassSphere;
import me.SelsaNex.PvPBuilder.utils.templates.HugeStaircase;
import me.SelsaNex.PvPBuilder.utils.templates.HugeTower;
import me.SelsaNex.PvPBuilder.utils.templates.HugeWall;
import me.SelsaNex.PvPBuilder.utils.templates.IronGolem;
import me.SelsaNex.PvPBuilder.utils.templates.JumpBoost;
import me.SelsaNex.PvPBuilder.utils.templates.LightningStrike;
import me.SelsaNex.PvPBuilder.utils.templates.Parkour;
import me.SelsaNex.PvPBuilder.utils.templates.SmallStaircase;
import me.SelsaNex.PvPBuilder.utils.templates.SmallWall;
import me.SelsaNex.PvPBuilder.utils.templates.SmallWallSound;
import me.SelsaNex.PvPBuilder.utils.templates.TinyStaircase;
import me.SelsaNex.PvPBuilder.utils.templates.TrampolineBig;
import me.SelsaNex.PvPBuilder.utils.templates.TrampolineSmall;
import me.SelsaNex.PvPBuilder.utils.templates.Tutorial;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Command handler used through the shared instance from call(). It keeps no fields besides that
 * instance, so everything a subcommand changes lives in Config, Chests, Language, PvPBuilder or
 * CreateChest.
 */
public class PvPBuilder_Command_Player {

    /**
     * Built eagerly when the class is loaded, so call() never returns null and needs no locking.
     */
    final private static PvPBuilder_Command_Player call = new PvPBuilder_Command_Player();

    /**
     * Accessor for the shared instance; callers go through it rather than constructing a handler
     * of their own.
     */
    public static PvPBuilder_Command_Player call() {
        return call;
    }

    /**
     * args holds the words typed after the command name, and args[0] chooses the subcommand.
     * Matching of command words ignores case throughout, so "Zone CREATE arena" follows the same
     * path as "zone create arena". Names of chests, blocks, zones and players are passed on
     * exactly as typed.
     */
    public void onCommand(Player player, String[] args) {
        // The base node is checked before anything else, so a player without it gets only the
        // permission reply at the end, even for an unknown subcommand.
        if (player.hasPermission("pvpbuilder.command")) {
            // Cleared by each of the twelve recognised branches as soon as the first word matches,
            // before that branch checks its own permission. A recognised word therefore yields
            // that branch's own permission or usage reply, and only a word matching no branch
            // reaches the unknown-command reply at the end.
            boolean unknown = true;
            if (args.length == 0) {
                // With no words given, the command prints its intro lines, filling
                // {pvpbuilder_version} from the version in the plugin description.
                for (String message : Language.call.getStringList("player.pvpbuilder.command.message")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_version}", PvPBuilder.call.getDescription().getVersion())));
                }
            } else {
                if (args[0].equalsIgnoreCase("help")) {
                    unknown = false;
                    // help needs its own node on top of the base one; the whole help text comes
                    // from a single language key.
                    if (player.hasPermission("pvpbuilder.command.help")) {
                        PvPBuilder.call.language(player,"player.pvpbuilder.help.message");
                    }else {
                        PvPBuilder.call.language(player,"player.pvpbuilder.help.permission");
                    }
                }else if (args[0].equalsIgnoreCase("reload")) {
                    unknown = false;
                    if (player.hasPermission("pvpbuilder.command.reload")) {
                        // The three files are reloaded before the confirmation is sent. The reply
                        // therefore already comes from the freshly read Language file, so a key
                        // changed on disk shows its new text in this very message.
                        Config.reload();
                        Language.reload();
                        Chests.reload();
                        PvPBuilder.call.language(player,"player.pvpbuilder.reload.reloaded");
                    }else {
                        PvPBuilder.call.language(player,"player.pvpbuilder.reload.permission");
                    }
                }else if (args[0].equalsIgnoreCase("wand")) {
                    unknown = false;
                    if (player.hasPermission("pvpbuilder.command.wand")) {
                        // Gives the player the static PvPBuilder.wand item, then confirms with a
                        // fixed language key.
                        player.getInventory().addItem(PvPBuilder.wand);
                        PvPBuilder.call.language(player,"player.pvpbuilder.wand.add");
                    }else {
                        PvPBuilder.call.language(player,"player.pvpbuilder.wand.permission");
                    }
                }else if (args[0].equalsIgnoreCase("spawn")) {
                    unknown = false;
                    if (player.hasPermission("pvpbuilder.command.spawn")) {
                        // Parsing and checks beyond the permission are left to
                        // CommandHandle.spawn, which gets the full argument array, so args[0] is
                        // still "spawn" there.
                        CommandHandle.call().spawn(args, player,  false);
                    }else {
                        PvPBuilder.call.language(player,"player.pvpbuilder.spawn.permission");
                    }
                }else if (args[0].equalsIgnoreCase("chest")) {
                    unknown = false;
                    if (player.hasPermission("pvpbuilder.command.chest")) {
                        // A chest action word is required; "chest" alone and an unmatched action
                        // word both get the same chest usage reply.
                        if (args.length > 1) {
                            if (args[1].equalsIgnoreCase("create")) {
                                // Exactly three arguments are needed: chest, create and the name.
                                // A name with spaces, extra words or a dot gets the usage message.
                                if (args.length == 3 && !args[2].contains(".")) {
                                    // Only a name not yet stored under chests in the Chests file
                                    // is accepted, so create cannot overwrite an existing chest; a
                                    // clash gets the found reply.
                                    if (!Chests.call.contains("chests." + args[2])) {
                                        // The chest name is stored under the player's UUID string
                                        // before the GUI opens, in the same map and under the same
                                        // key the edit branch fills. A player therefore has one
                                        // pending chest name at a time, and a later create or edit
                                        // replaces it.
                                        CreateChest.call().players.put(player.getUniqueId().toString(), args[2]);
                                        CreateChest.call().createGUI(player);
                                    }else {
                                        PvPBuilder.call.language(player,"player.pvpbuilder.chest.create.found");
                                    }
                                }else {
                                    PvPBuilder.call.language(player,"player.pvpbuilder.chest.create.usage");
                                }
                            }else if (args[1].equalsIgnoreCase("delete")) {
                                // Only the exact form "chest delete <name>" is accepted; extra
                                // words give the usage reply rather than being joined into the
                                // name.
                                if (args.length == 3) {
                                    if (Chests.call.contains("chests." + args[2])) {
                                        // Setting the path to null removes the whole chest
                                        // section, and the file is saved next. Only then is the
                                        // cached copy in CreateChest dropped through
                                        // removeItemStack, so one command clears both the file and
                                        // the in-memory chest contents.
                                        Chests.call.set("chests." + args[2], null);
                                        Chests.save();
                                        CreateChest.call().removeItemStack(args[2]);
                                        // The deleted message is a list of lines, each with
                                        // {pvpbuilder_chest_name} replaced by the name as typed.
                                        for (String message : Language.call.getStringList("player.pvpbuilder.chest.delete.deleted")) {
                                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_chest_name}", args[2])));
                                        }
                                    }else {
                                        PvPBuilder.call.language(player,"player.pvpbuilder.chest.delete.found");
                                    }
                                }else {
                                    PvPBuilder.call.language(player,"player.pvpbuilder.chest.delete.usage");
                                }
                            }else if (args[1].equalsIgnoreCase("edit")) {
                                if (args.length == 3) {
                                    // Existence is checked in the Chests file, but the slot
                                    // contents are read from CreateChest.chestArray. This branch
                                    // therefore relies on the in-memory map holding an entry for
                                    // each chest the file lists.
                                    if (Chests.call.contains("chests." + args[2])) {
                                        // Recording the name for the player ties the opened edit
                                        // inventory to this chest, as in create.
                                        CreateChest.call().players.put(player.getUniqueId().toString(), args[2]);
                                        // 54 slots is the six-row maximum, so any saved slot index
                                        // from 0 to 53 fits. The title comes from gui.edit.name in
                                        // the Chests file with '&' codes translated, and the
                                        // inventory has no holder.
                                        Inventory inventory = PvPBuilder.call.getServer().createInventory(null,54, ChatColor.translateAlternateColorCodes('&', Chests.call.getString("gui.edit.name")));
                                        // chestArray maps each chest name to a slot-to-item map,
                                        // and items are put back at their saved slot, so slots
                                        // without an entry stay empty. Example: a chest saved with
                                        // items at 0 and 8 shows them in the first and ninth slots
                                        // of the top row.
                                        for (Integer place : CreateChest.call().chestArray.get(args[2]).keySet()) {
                                            inventory.setItem(place, CreateChest.call().chestArray.get(args[2]).get(place));
                                        }
                                        player.openInventory(inventory);
                                    }else {
                                        PvPBuilder.call.language(player,"player.pvpbuilder.chest.edit.found");
                                    }
                                }else {
                                    PvPBuilder.call.language(player,"player.pvpbuilder.chest.edit.usage");
                                }
                            }else if (args[1].equalsIgnoreCase("view")) {
                                if (args.length == 3) {
                                    if (Chests.call.contains("chests." + args[2])) {
                                        // Unlike edit, the size here comes from CreateChest.size
                                        // for this chest rather than a fixed 54, and the title
                                        // comes from gui.view.name. Nothing is recorded in
                                        // CreateChest.players, so viewing does not mark the player
                                        // as editing this chest.
                                        Inventory inventory = PvPBuilder.call.getServer().createInventory(null,CreateChest.call().size(args[2]), ChatColor.translateAlternateColorCodes('&', Chests.call.getString("gui.view.name")));
                                        for (Integer place : CreateChest.call().chestArray.get(args[2]).keySet()) {
                                            inventory.setItem(place, CreateChest.call().chestArray.get(args[2]).get(place));
                                        }
                                        player.openInventory(inventory);
                                    }else {
                                        PvPBuilder.call.language(player,"player.pvpbuilder.chest.view.found");
                                    }
                                }else {
                                    PvPBuilder.call.language(player,"player.pvpbuilder.chest.view.usage");
                                }
                            }else if (args[1].equalsIgnoreCase("list")) {
                                // Lists only the top-level names under chests; when the section is
                                // absent, the list stays empty and the placeholder becomes an
                                // empty string.
                                ArrayList<String> list = new ArrayList<>();
                                if (Chests.call.contains("chests")) {
                                    for (String name : Chests.call.getConfigurationSection("chests").getKeys(false)) {
                                        list.add(name);
                                    }
                                }
                                for (String message : Language.call.getStringList("player.pvpbuilder.chest.list")) {
                                    // ArrayList.toString gives "[a, b]", and stripping the
                                    // brackets leaves "a, b" for the placeholder. Example: chests
                                    // named "loot" and "kit" become "loot, kit", in the order the
                                    // file section returns its keys. The other list replies below
                                    // join their names the same way.
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_chest_list}", list.toString().replace("[", "").replace("]", ""))));
                                }
                            }else {
                                PvPBuilder.call.language(player,"player.pvpbuilder.chest.usage");
                            }
                        }else {
                            PvPBuilder.call.language(player,"player.pvpbuilder.chest.usage");
                        }
                    }else {
                        PvPBuilder.call.language(player,"player.pvpbuilder.chest.permission");
                    }
                }else if (args[0].equalsIgnoreCase("info")) {
                    unknown = false;
                    if (player.hasPermission("pvpbuilder.command.info")) {
                        // Only "info item" is accepted; any other word count or second word gets
                        // the usage reply.
                        if (args.length == 2) {
                            if (args[1].equalsIgnoreCase("item")) {
                                // The held item is checked against null, a null type and AIR, so
                                // an empty hand gets the air reply instead of writing an empty
                                // entry to info.yml.
                                ItemStack itemStack = player.getItemInHand();
                                if (itemStack != null && itemStack.getType() != null && !itemStack.getType().equals(Material.AIR)) {
                                    // createInfoFile stores the item under the "item" section of
                                    // info.yml. A false result, for example from a second call
                                    // within the same second, turns into the failed reply.
                                    if (createInfoFile(itemStack, "item")) {
                                        PvPBuilder.call.language(player,"player.pvpbuilder.info.item.info");
                                    }else {
                                        PvPBuilder.call.language(player,"player.pvpbuilder.info.item.failed");
                                    }
                                }else {
                                    PvPBuilder.call.language(player,"player.pvpbuilder.info.item.air");
                                }
                            }else {
                                PvPBuilder.call.language(player,"player.pvpbuilder.info.usage");
                            }
                        }else {
                            PvPBuilder.call.language(player,"player.pvpbuilder.info.usage");
                        }
                    }else {
                        PvPBuilder.call.language(player,"player.pvpbuilder.info.permission");
                    }
                }else if (args[0].equalsIgnoreCase("delete")) {
                    unknown = false;
                    if (player.hasPermission("pvpbuilder.command.delete")) {
                        // Only the exact form "delete <name>" is accepted, where the name is a key
                        // under blocks in Config.
                        if (args.length == 2) {
                            if (Config.call.contains("blocks." + args[1])) {
                                // The stored hand item is rebuilt before the config entry is
                                // cleared, because after the set to null below the hand section
                                // can no longer be read. The rebuilt stack serves as the lookup
                                // key into PvPBuilder.blocks, where the block is registered by its
                                // item.
                                ItemStack itemStack = ItemStack.deserialize(Config.call.getConfigurationSection("blocks." + args[1] + ".hand").getValues(false));
                                if (PvPBuilder.blocks.containsKey(itemStack)) {
                                    PvPBuilder.blocks.remove(itemStack);
                                }
                                // itemArray is keyed by the block name instead. Both in-memory
                                // registrations are dropped before the config entry is removed and
                                // the change is saved.
                                if (PvPBuilder.itemArray.containsKey(args[1])) {
                                    PvPBuilder.itemArray.remove(args[1]);
                                }
                                // Removes the whole blocks.<name> section, then writes the file so
                                // the deletion survives a reload.
                                Config.call.set("blocks." + args[1] ,null);
                                Config.save();
                                for (String message : Language.call.getStringList("player.pvpbuilder.delete.deleted")) {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_block_name}", args[1])));
                                }
                            }else {
                                PvPBuilder.call.language(player,"player.pvpbuilder.delete.found");
                            }
                        }else {
                            PvPBuilder.call.language(player,"player.pvpbuilder.delete.usage");
                        }
                    }else {
                        PvPBuilder.call.language(player,"player.pvpbuilder.delete.permission");
                    }
                }else if (args[0].equalsIgnoreCase("list")) {
                    unknown = false;
                    if (player.hasPermission("pvpbuilder.command.list")) {
                        ArrayList<String> blocks = new ArrayList<>();
                        // Collects the top-level block names under blocks in Config, in the order
                        // the section returns them, and joins them for {pvpbuilder_blocks}.
                        for (String block : Config.call.getConfigurationSection("blocks").getKeys(false)) {
                            blocks.add(block);
                        }
                        for (String message : Language.call.getStringList("player.pvpbuilder.list.list")) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_blocks}", blocks.toString().replace("[", "").replace("]", ""))));
                        }
                    }else {
                        PvPBuilder.call.language(player,"player.pvpbuilder.list.permission");
                    }
                }else if (args[0].equalsIgnoreCase("zone")) {
                    unknown = false;
                    // Zone commands need this node plus one per action: create, list, info, remove
                    // and pos. A player holding only the base zone node therefore reaches just the
                    // usage and per-action permission replies.
                    if (player.hasPermission("pvpbuilder.command.zone")) {
                        if (args.length > 1) {
                            if (args[1].equalsIgnoreCase("create")) {
                                if (player.hasPermission("pvpbuilder.command.zone.create")) {
                                    // The zone name must be a single word without a dot, which
                                    // would split its config path. The wand positions must
                                    // already exist for both pos1 and pos2.
                                    if (args.length == 3 && !args[2].contains(".")) {
                                        // Both wand positions must exist for this player's UUID
                                        // string; if either one is missing, the player gets the
                                        // wand reply.
                                        if (PvPBuilder.pos1.containsKey(player.getUniqueId().toString()) && PvPBuilder.pos2.containsKey(player.getUniqueId().toString())) {
                                            // A zone name already under zones.list is refused, so
                                            // create never overwrites a zone; zone pos is the way
                                            // to move an existing one.
                                            if (!Config.call.contains("zones.list." + args[2])) {
                                                // Positions are saved as block coordinates joined by
                                                // spaces. Example: a pos1 at x 10.7, y 64.0, z -3.2
                                                // is stored as "10 64 -4", since getBlockX and
                                                // getBlockZ floor towards negative infinity. The
                                                // world saved is the player's current one, taken
                                                // from the player rather than from the stored
                                                // locations.
                                                Location loc1 = PvPBuilder.pos1.get(player.getUniqueId().toString());
                                                Location loc2 = PvPBuilder.pos2.get(player.getUniqueId().toString());
                                                Config.call.set("zones.list." + args[2] + ".world", player.getWorld().getName());
                                                Config.call.set("zones.list." + args[2] + ".start", loc1.getBlockX() + " " + loc1.getBlockY() + " " + loc1.getBlockZ());
                                                Config.call.set("zones.list." + args[2] + ".end", loc2.getBlockX() + " " + loc2.getBlockY() + " " + loc2.getBlockZ());
                                                // New zones start with eight block names, each
                                                // mapped to the permission node
                                                // "pvpbuilder.zone.build"; block names outside this
                                                // set have no entry in a fresh zone.
                                                Config.call.set("zones.list." + args[2] + ".blocks.tutorial", "pvpbuilder.zone.build");
                                                Config.call.set("zones.list." + args[2] + ".blocks.small_wall", "pvpbuilder.zone.build");
                                                Config.call.set("zones.list." + args[2] + ".blocks.small_staircase", "pvpbuilder.zone.build");
                                                Config.call.set("zones.list." + args[2] + ".blocks.huge_wall", "pvpbuilder.zone.build");
                                                Config.call.set("zones.list." + args[2] + ".blocks.huge_staircase", "pvpbuilder.zone.build");
                                                Config.call.set("zones.list." + args[2] + ".blocks.tiny_staircase", "pvpbuilder.zone.build");
                                                Config.call.set("zones.list." + args[2] + ".blocks.huge_tower", "pvpbuilder.zone.build");
                                                Config.call.set("zones.list." + args[2] + ".blocks.glass_sphere", "pvpbuilder.zone.build");
                                                // Two default command lists are written, one under
                                                // commands.permission and one under commands.build,
                                                // each holding a single command line. The
                                                // {pvpbuilder_player} token is stored as is and not
                                                // replaced here.
                                                ArrayList<String> permissionCommands = new ArrayList<>();
                                                permissionCommands.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &cYou dont have permission to use that block here");
                                                Config.call.set("zones.list." + args[2] + ".commands.permission", permissionCommands);
                                                ArrayList<String> buildCommands = new ArrayList<>();
                                                buildCommands.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &cSorry you cannot build with that block here");
                                                Config.call.set("zones.list." + args[2] + ".commands.build", buildCommands);
                                                // All the sets above change only the loaded
                                                // configuration; this single save writes the new
                                                // zone to disk.
                                                Config.save();
                                                // The add message lines carry {pvpbuilder_zone},
                                                // filled with the zone name as typed.
                                                for (String message : Language.call.getStringList("player.pvpbuilder.zone.create.add")) {
                                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_zone}", args[2])));
                                                }
                                            }else {
                                                PvPBuilder.call.language(player,"player.pvpbuilder.zone.create.name");
                                            }
                                        }else {
                                            PvPBuilder.call.language(player,"player.pvpbuilder.zone.create.wand");
                                        }
                                    }else {
                                        PvPBuilder.call.language(player,"player.pvpbuilder.zone.create.usage");
                                    }
                                }else {
                                    PvPBuilder.call.language(player,"player.pvpbuilder.zone.create.permission");
                                }
                            }else if (args[1].equalsIgnoreCase("list")) {
                                if (player.hasPermission("pvpbuilder.command.zone.list")) {
                                    ArrayList<String> zones = new ArrayList<>();
                                    // A missing zones.list yields an empty list rather than
                                    // reading an absent section; the names are joined as in the
                                    // chest list.
                                    if (Config.call.contains("zones.list")) {
                                        for (String zone : Config.call.getConfigurationSection("zones.list").getKeys(false)) {
                                            zones.add(zone);
                                        }
                                    }
                                    for (String message : Language.call.getStringList("player.pvpbuilder.zone.list.message")) {
                                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_zones}", zones.toString().replace("[", "").replace("]", ""))));
                                    }
                                }else {
                                    PvPBuilder.call.language(player,"player.pvpbuilder.zone.list.permission");
                                }
                            }else if (args[1].equalsIgnoreCase("info")) {
                                if (player.hasPermission("pvpbuilder.command.zone.info")) {
                                    if (args.length == 3) {
                                        if (Config.call.contains("zones.list." + args[2])) {
                                            // The trailing dot lets the lines below append
                                            // "blocks", "world", "start" and "end" directly to
                                            // form full keys.
                                            String path = "zones.list." + args[2] + ".";
                                            ArrayList<String> blocks = new ArrayList<>();
                                            // Only the block names under blocks are listed, not
                                            // the permission node each one maps to.
                                            for (String block : Config.call.getConfigurationSection(path + "blocks").getKeys(false)) {
                                                blocks.add(block);
                                            }
                                            for (String message : Language.call.getStringList("player.pvpbuilder.zone.info.info")) {
                                                // Fills five placeholders on each line: the zone
                                                // name, the saved world, the start and end
                                                // coordinate strings exactly as stored (such as "10
                                                // 64 -4"), and the joined block names.
                                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_zone}", args[2]).replace("{pvpbuilder_world}",Config.call.getString(path + "world")).replace("{pvpbuilder_start}",Config.call.getString(path + "start")).replace("{pvpbuilder_end}",Config.call.getString(path + "end")).replace("{pvpbuilder_blocks}",blocks.toString().replace("[", "").replace("]", ""))));
                                            }
                                        }else {
                                            PvPBuilder.call.language(player,"player.pvpbuilder.zone.info.name");
                                        }
                                    }else {
                                        PvPBuilder.call.language(player,"player.pvpbuilder.zone.info.usage");
                                    }
                                }else {
                                    PvPBuilder.call.language(player,"player.pvpbuilder.zone.info.permission");
                                }
                            }else if (args[1].equalsIgnoreCase("remove")) {
                                if (player.hasPermission("pvpbuilder.command.zone.remove")) {
                                    if (args.length == 3) {
                                        if (Config.call.contains("zones.list." + args[2])) {
                                            // Nulling the zone path drops its world, coordinates,
                                            // block permissions and commands together, and the
                                            // file is saved straight after.
                                            Config.call.set("zones.list." + args[2], null);
                                            Config.save();
                                            for (String message : Language.call.getStringList("player.pvpbuilder.zone.remove.removed")) {
                                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_zone}", args[2])));
                                            }
                                        }else {
                                            PvPBuilder.call.language(player,"player.pvpbuilder.zone.remove.name");
                                        }
                                    }else {
                                        PvPBuilder.call.language(player,"player.pvpbuilder.zone.remove.usage");
                                    }
                                }else {
                                    PvPBuilder.call.language(player,"player.pvpbuilder.zone.remove.permission");
                                }
                            }else if (args[1].equalsIgnoreCase("pos")) {
                                if (player.hasPermission("pvpbuilder.command.zone.pos")) {
                                    if (args.length == 3) {
                                        // The wand check comes before the name check, so a player
                                        // without both positions gets the wand reply even for a
                                        // name that does not exist.
                                        if (PvPBuilder.pos1.containsKey(player.getUniqueId().toString()) && PvPBuilder.pos2.containsKey(player.getUniqueId().toString())) {
                                            // Unlike create, the zone must already exist. Only
                                            // world, start and end are overwritten, so its block
                                            // permissions and command lists stay as they were.
                                            if (Config.call.contains("zones.list." + args[2])) {
                                                Location loc1 = PvPBuilder.pos1.get(player.getUniqueId().toString());
                                                Location loc2 = PvPBuilder.pos2.get(player.getUniqueId().toString());
                                                // As in create, the world comes from the player and
                                                // the corners are floored to block coordinates.
                                                Config.call.set("zones.list." + args[2] + ".world", player.getWorld().getName());
                                                Config.call.set("zones.list." + args[2] + ".start", loc1.getBlockX() + " " +  loc1.getBlockY() + " " + loc1.getBlockZ());
                                                Config.call.set("zones.list." + args[2] + ".end", loc2.getBlockX() + " " + loc2.getBlockY() + " " + loc2.getBlockZ());
                                                Config.save();
                                                for (String message : Language.call.getStringList("player.pvpbuilder.zone.pos.change")) {
                                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_zone}", args[2])));
                                                }
                                            }else {
                                                PvPBuilder.call.language(player,"player.pvpbuilder.zone.pos.name");
                                            }
                                        }else {
                                            PvPBuilder.call.language(player,"player.pvpbuilder.zone.pos.wand");
                                        }
                                    }else {
                                        PvPBuilder.call.language(player,"player.pvpbuilder.zone.pos.usage");
                                    }
                                }else {
                                    PvPBuilder.call.language(player,"player.pvpbuilder.zone.pos.permission");
                                }
                            }else {
                                PvPBuilder.call.language(player,"player.pvpbuilder.zone.usage");
                            }
                        }else {
                            PvPBuilder.call.language(player,"player.pvpbuilder.zone.usage");
                        }
                    }else {
                        PvPBuilder.call.language(player,"player.pvpbuilder.zone.permission");
                    }
                }else if (args[0].equalsIgnoreCase("give")) {
                    unknown = false;
                    if (player.hasPermission("pvpbuilder.command.give")) {
                        if (args.length > 1) {
                            if (args[1].equalsIgnoreCase("block")) {
                                // Expects exactly "give block <player> <block> <amount>", five
                                // words in all.
                                if (args.length == 5) {
                                    // The target is looked up among online players by name; a null
                                    // result gets the online reply.
                                    Player target = PvPBuilder.call.getServer().getPlayer(args[2]);
                                    if (target != null) {
                                        if (Config.call.contains("blocks." + args[3])) {
                                            // The amount must pass ControlModule.isInt and be
                                            // above zero, so "0" and "-3" get the number reply;
                                            // the same string is parsed again on the next lines.
                                            if (ControlModule.call().isInt(args[4]) && Integer.valueOf(args[4]) > 0) {
                                                // A fresh stack is built from the stored hand
                                                // section on every give, so changing its amount
                                                // leaves the saved block in Config untouched.
                                                ItemStack itemStack = ItemStack.deserialize(Config.call.getConfigurationSection("blocks." + args[3] + ".hand").getValues(false));
                                                itemStack.setAmount(Integer.valueOf(args[4]));
                                                target.getInventory().addItem(itemStack);
                                                for (String message : Language.call.getStringList("player.pvpbuilder.give.block.block")) {
                                                    // The confirmation goes to the sender only; the
                                                    // target gets the items without any message from
                                                    // this code.
                                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_block}", args[3]).replace("{pvpbuilder_amount}", args[4]).replace("{pvpbuilder_target}", target.getName()).replace("{pvpbuilder_player}", player.getName())));
                                                }
                                            }else {
                                                PvPBuilder.call.language(player,"player.pvpbuilder.give.block.number");
                                            }
                                        }else {
                                            PvPBuilder.call.language(player,"player.pvpbuilder.give.block.find");
                                        }
                                    }else {
                                        PvPBuilder.call.language(player,"player.pvpbuilder.give.block.online");
                                    }
                                }else {
                                    PvPBuilder.call.language(player,"player.pvpbuilder.give.block.usage");
                                }
                            }else {
                                PvPBuilder.call.language(player,"player.pvpbuilder.give.usage");
                            }
                        }else {
                            PvPBuilder.call.language(player,"player.pvpbuilder.give.usage");
                        }
                    }else {
                        PvPBuilder.call.language(player,"player.pvpbuilder.give.permission");
                    }
                }else if (args[0].equalsIgnoreCase("set")) {
                    unknown = false;
                    if (player.hasPermission("pvpbuilder.command.set")) {
                        if (args.length > 1) {
                            if (args[1].equalsIgnoreCase("name")) {
                                if (player.hasPermission("pvpbuilder.command.set.name")) {
                                    // At least one word of name is needed after "set name", and
                                    // all further words form part of the name.
                                    if (args.length > 2) {
                                        ItemStack itemStack = player.getItemInHand();
                                        if (itemStack != null && itemStack.getType() != null && !itemStack.getType().equals(Material.AIR)) {
                                            // Words from args[2] on are joined with single spaces,
                                            // and the trailing space is trimmed. Example: "set
                                            // name &cFire Wall" gives "&cFire Wall", which becomes
                                            // red text after translation.
                                            StringBuilder sb = new StringBuilder();
                                            for (int i = 2; i < args.length; i++) {
                                                sb.append(args[i]).append(" ");
                                            }
                                            // getItemMeta returns a copy, so the changed meta only
                                            // takes effect once it is written back with
                                            // setItemMeta on the held stack.
                                            ItemMeta itemMeta = itemStack.getItemMeta();
                                            String name = ChatColor.translateAlternateColorCodes('&',sb.toString().trim());
                                            itemMeta.setDisplayName(name);
                                            itemStack.setItemMeta(itemMeta);
                                            for (String message : Language.call.getStringList("player.pvpbuilder.set.name.set")) {
                                                // The reply shows the already translated name, so
                                                // the player sees it in its colours.
                                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_name}", name)));
                                            }
                                        }else {
                                            PvPBuilder.call.language(player,"player.pvpbuilder.set.name.air");
                                        }
                                    }else {
                                        PvPBuilder.call.language(player,"player.pvpbuilder.set.name.usage");
                                    }
                                }else {
                                    PvPBuilder.call.language(player,"player.pvpbuilder.set.name.permission");
                                }
                            }else if (args[1].equalsIgnoreCase("lore")) {
                                if (player.hasPermission("pvpbuilder.command.set.lore")) {
                                    if (args.length > 2) {
                                        // Three lore actions follow: add, remove and set. Each has
                                        // its own permission node below set.lore.
                                        if (args[2].equalsIgnoreCase("add")) {
                                            if (player.hasPermission("pvpbuilder.command.set.lore.add")) {
                                                if (args.length > 3) {
                                                    ItemStack itemStack = player.getItemInHand();
                                                    if (itemStack != null && itemStack.getType() != null && !itemStack.getType().equals(Material.AIR)) {
                                                        StringBuilder sb = new StringBuilder();
                                                        for (int i = 3; i < args.length; i++) {
                                                            sb.append(args[i]).append(" ");
                                                        }
                                                        ItemMeta itemMeta = itemStack.getItemMeta();
                                                        // Starts from the item's existing lore when it has
                                                        // any, otherwise from an empty list, so the new line
                                                        // is appended after the current ones. Example: lore
                                                        // ["Fast"] plus "add &7Strong" ends as two lines,
                                                        // "Fast" and a grey "Strong".
                                                        List<String> lores = new ArrayList<>();
                                                        if (itemMeta.hasLore()) {
                                                            lores = itemMeta.getLore();
                                                        }
                                                        // As with the name, the words from args[3] on are
                                                        // joined, trimmed and colour-translated.
                                                        String lore = ChatColor.translateAlternateColorCodes('&',sb.toString().trim());
                                                        lores.add(lore);
                                                        itemMeta.setLore(lores);
                                                        itemStack.setItemMeta(itemMeta);
                                                        for (String message : Language.call.getStringList("player.pvpbuilder.set.lore.add.added")) {
                                                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_lore}", lore)));
                                                        }
                                                    }else {
                                                        PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.add.air");
                                                    }
                                                }else {
                                                    PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.add.usage");
                                                }
                                            }else {
                                                PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.add.permission");
                                            }
                                        }else if (args[2].equalsIgnoreCase("remove")) {
                                            if (player.hasPermission("pvpbuilder.command.set.lore.remove")) {
                                                // Only the exact form "set lore remove <line>" is
                                                // accepted, so the line number must be a single
                                                // word.
                                                if (args.length == 4) {
                                                    ItemStack itemStack = player.getItemInHand();
                                                    if (itemStack != null && itemStack.getType() != null && !itemStack.getType().equals(Material.AIR)) {
                                                        if (ControlModule.call().isInt(args[3]) && Integer.valueOf(args[3]) > 0) {
                                                            int index = Integer.valueOf(args[3]) - 1;
                                                            ItemMeta itemMeta = itemStack.getItemMeta();
                                                            List<String> lores = new ArrayList<>();
                                                            if (itemMeta.hasLore()) {
                                                                lores = itemMeta.getLore();
                                                            }
                                                            if (lores.size() > index) {
                                                                lores.remove(index);
                                                                itemMeta.setLore(lores);
                                                                itemStack.setItemMeta(itemMeta);
                                                                for (String message : Language.call.getStringList("player.pvpbuilder.set.lore.remove.remove")) {
                                                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_line}", args[3])));
                                                                }
                                                            }else {
                                                                PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.remove.line");
                                                            }
                                                        }else {
                                                            PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.remove.number");
                                                        }
                                                    }else {
                                                        PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.remove.air");
                                                    }
                                                }else {
                                                    PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.remove.usage");
                                                }
                                            }else {
                                                PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.remove.permission");
                                            }
                                        }else if (args[2].equalsIgnoreCase("set")) {
                                            if (player.hasPermission("pvpbuilder.command.set.lore.set")) {
                                                // Needs at least the line number and one word of
                                                // text, as in "set lore set <line> <text...>".
                                                if (args.length > 4) {
                                                    ItemStack itemStack = player.getItemInHand();
                                                    if (itemStack != null && itemStack.getType() != null && !itemStack.getType().equals(Material.AIR)) {
                                                        if (ControlModule.call().isInt(args[3]) && Integer.valueOf(args[3]) > 0) {
                                                            int index = Integer.valueOf(args[3]) - 1;
                                                            ItemMeta itemMeta = itemStack.getItemMeta();
                                                            List<String> lores = new ArrayList<>();
                                                            if (itemMeta.hasLore()) {
                                                                lores = itemMeta.getLore();
                                                            }
                                                            // Only an existing line can be replaced; this action
                                                            // never grows the lore, which is left to add.
                                                            if (lores.size() > index) {
                                                                StringBuilder sb = new StringBuilder();
                                                                // The text words start at args[4], after the line
                                                                // number. Example: "set lore set 1 &aGood item"
                                                                // replaces index 0 with "Good item" in green.
                                                                for (int i = 4; i < args.length; i++) {
                                                                    sb.append(args[i]).append(" ");
                                                                }
                                                                String lore = ChatColor.translateAlternateColorCodes('&',sb.toString().trim());
                                                                lores.set(index,lore);
                                                                itemMeta.setLore(lores);
                                                                itemStack.setItemMeta(itemMeta);
                                                                for (String message : Language.call.getStringList("player.pvpbuilder.set.lore.set.set")) {
                                                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_line}", args[3]).replace("{pvpbuilder_lore}" , lore)));
                                                                }
                                                            }else {
                                                                PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.set.line");
                                                            }
                                                        }else {
                                                            PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.set.number");
                                                        }
                                                    }else {
                                                        PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.set.air");
                                                    }
                                                }else {
                                                    PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.set.usage");
                                                }
                                            }else {
                                                PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.set.permission");
                                            }
                                        }
                                        else {
                                            PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.usage");
                                        }
                                    }else {
                                        PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.usage");
                                    }
                                }else {
                                    PvPBuilder.call.language(player,"player.pvpbuilder.set.lore.permission");
                                }
                            }else {
                                PvPBuilder.call.language(player,"player.pvpbuilder.set.usage");
                            }
                        }else {
                            PvPBuilder.call.language(player,"player.pvpbuilder.set.usage");
                        }
                    }else {
                        PvPBuilder.call.language(player,"player.pvpbuilder.set.permission");
                    }
                }else if (args[0].equalsIgnoreCase("template")) {
                    unknown = false;
                    if (player.hasPermission("pvpbuilder.command.template")) {
                        // Only the exact form "template <name>" is accepted; the held item is
                        // passed to the chosen template.
                        if (args.length == 2) {
                            ItemStack itemStack = player.getInventory().getItemInHand();
                            // The item comes from the inventory's hand slot and must be non-air,
                            // or the player gets the air reply.
                            if (itemStack != null && itemStack.getType() != null && !itemStack.getType().equals(Material.AIR)) {
                                // Names match ignoring case, and each maps to one template class
                                // whose build receives the held stack. sendTemplate runs first and
                                // sets the stack's amount to 1, so build always sees a single
                                // item. The reply echoes the name as typed.
                                if (args[1].equalsIgnoreCase("small_wall")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    SmallWall.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("small_staircase")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    SmallStaircase.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("huge_wall")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    HugeWall.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("huge_staircase")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    HugeStaircase.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("tiny_staircase")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    TinyStaircase.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("huge_tower")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    HugeTower.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("glass_sphere")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    GlassSphere.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("tutorial")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    Tutorial.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("trampoline_small")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    TrampolineSmall.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("trampoline_big")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    TrampolineBig.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("lightning_strike")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    LightningStrike.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("firework_show")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    FireworkShow.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("iron_golem")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    IronGolem.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("chest")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    Chest.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("double_chest")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    DoubleChest.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("small_wall_sound")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    SmallWallSound.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("parkour")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    Parkour.call().build(itemStack);
                                }else if (args[1].equalsIgnoreCase("jump_boost")) {
                                    sendTemplate(player,itemStack,args[1]);
                                    JumpBoost.call().build(itemStack);
                                }else {
                                    PvPBuilder.call.language(player,"player.pvpbuilder.template.usage");
                                }
                            }else {
                                PvPBuilder.call.language(player,"player.pvpbuilder.template.air");
                            }
                        }else {
                            PvPBuilder.call.language(player,"player.pvpbuilder.template.usage");
                        }
                    }else {
                        PvPBuilder.call.language(player,"player.pvpbuilder.template.permission");
                    }
                }
                // Reached only when args[0] matched none of the twelve subcommands; the typed word
                // is echoed in {pvpbuilder_command}.
                if (unknown) {
                    for (String message : Language.call.getStringList("player.pvpbuilder.command.unknown")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_command}", args[0])));
                    }
                }
            }
        }else {
            // Without the base node, nothing else is checked.
            PvPBuilder.call.language(player,"player.pvpbuilder.command.permission");
        }
    }

    /**
     * Changes the amount of the passed stack itself to 1 before any message is sent, which is how
     * each template branch makes build receive a single item. It then sends the add lines with the
     * template name.
     */
    private void sendTemplate(Player player,ItemStack itemStack,String template) {
        itemStack.setAmount(1);
        for (String message : Language.call.getStringList("player.pvpbuilder.template.add")) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_template}", template)));
        }
    }

    // Saves the serialized item to info.yml under "<path>.<dd-MM-yyyy HH:mm:ss>"; false if saving fails or the key already exists
    private boolean createInfoFile(ItemStack itemStack,String path) {
        // Starts as success; a failure to create or save the file, or an existing key, turns it
        // false.
        boolean added = true;
        // The key holds the date and the time of day to the second.
        DateFormat time = new SimpleDateFormat("HH:mm:ss");
        // Neither pattern contains a dot, the separator in configuration paths, so the timestamp
        // forms a single key directly under path.
        DateFormat date = new SimpleDateFormat("dd-MM-yyyy");
        Date now = new Date();
        File file = new File(PvPBuilder.call.getDataFolder(), "info.yml");
        // A failure to create the file only marks the result false; loading and the save attempt
        // still go ahead.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                added = false;
            }
        }
        // The whole file is loaded on each call, so earlier entries are kept and the save below
        // writes them back along with the new one.
        FileConfiguration info = YamlConfiguration.loadConfiguration(file);
        String key = path + "." + date.format(now) + " " + time.format(now);
        // An existing key is never overwritten. A second call within the same second returns false
        // and writes nothing.
        if (!info.contains(key)) {
            // serialize gives the map form that ItemStack.deserialize reads back, the same shape
            // the delete and give branches rebuild from the hand section in Config.
            info.set(key,itemStack.serialize());
            try {
                info.save(file);
            } catch (IOException e) {
                added = false;
            }
        }else {
            added = false;
        }
        // The result is true only when the key was new and neither file step threw.
        return added;
    }
}
