/*
 * Loads language.yml into the static call field, creating the file when it is missing, and fills
 * in every message key that the file lacks. add writes each key on its own and raises the change
 * flag, and update saves and logs once at the end, only if add wrote anything. Keys under
 * player.pvpbuilder hold messages for players and keys under console.pvpbuilder hold the plain
 * replies to the console. Placeholders in braces, such as {pvpbuilder_value}, are replaced by the
 * code that sends each message.
 */
package me.SelsaNex.PvPBuilder.files;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import me.SelsaNex.PvPBuilder.PvPBuilder;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.FileConfigurationOptions;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds language.yml in the same way as Chests holds chests.yml. Every message is a list of
 * lines with & colours.
 */
public class Language {

    /**
     * Every sender of messages reads through Language.call; reload replaces it rather than
     * changing it.
     */
    public static FileConfiguration call;
    /**
     * Set in the constructor and kept for reload and save.
     */
    private static File file;
    /**
     * Set by add when a key was missing and read once at the end of update; it belongs to one
     * instance, so each construction starts at false.
     */
    private boolean change = false;

    /**
     * The plugin runs this once at enable, after Config and before Chests.
     */
    public Language() {
        file = new File(PvPBuilder.call.getDataFolder(), "language.yml");
        // A new empty file still goes through load, so update writes every default into it.
        if (!file.exists()) {
            try {
                file.createNewFile();
                load(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            load(false);
        }
    }

    /**
     * Parses the file first, then update adds defaults into that parsed copy before saving.
     */
    private void load(boolean create) {
        call = YamlConfiguration.loadConfiguration(file);
        update(create);
    }

    /**
     * Only rereads the file; keys removed by hand are not put back until the constructor runs
     * again.
     */
    public static void reload() {
        call = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * An IOException is printed, and the keys in memory stay as they are.
     */
    public static void save() {
        try {
            call.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Each message is checked on its own, so a message missing from an older file is added
    private void add(String path, String... lines) {
        // A key that exists keeps its text, even if it was edited; a missing one gets the given
        // lines as a list, so add("x", "a", "b") writes a two-line message.
        if (!call.contains(path)) {
            call.set(path, Arrays.asList(lines));
            change = true;
        }
    }

    private void update(boolean create) {
        FileConfigurationOptions options = call.options();
        options.header("                                        #\n              PvPBuilder                #\n                  by                    #\n               PluginDev                #\n Any ideas for the plugin or need help? #\n          contact me on spigot          #\n                                        #");
        // copyHeader makes save write the header above the keys.
        options.copyHeader(true);
        // Every player message starts with this coloured tag; the console keys at the end use
        // none.
        String prefix = "&7[&bPvPBuilder&7] ";
        String p = "player.pvpbuilder.";
        // permission and air are reused by many keys, so changing them here changes all those
        // defaults at once, but not keys already in the file.
        String permission = prefix + "&cYou dont have permission to do that";
        String air = prefix + "&cYou need to hold an item";
        // {pvpbuilder_version} is filled with the plugin version; the console also reads this key
        // when it runs /pvpbuilder with no arguments.
        add(p + "command.message", prefix + "&aPvPBuilder version &e{pvpbuilder_version}", prefix + "&aType &e/pvpbuilder help &afor the commands");
        add(p + "command.unknown", prefix + "&cUnknown command &e{pvpbuilder_command}&c, type &e/pvpbuilder help");
        add(p + "command.permission", permission);
        // The help text is one key of sixteen lines, sent as a single list.
        add(p + "help.message", "&7&m-----&r &bPvPBuilder &7&m-----",
                "&e/pvpbuilder &7- the version",
                "&e/pvpbuilder reload &7- reload the files",
                "&e/pvpbuilder wand &7- get the zone wand",
                "&e/pvpbuilder zone <create|info|remove|pos> <name> &7- manage zones",
                "&e/pvpbuilder zone list &7- list the zones",
                "&e/pvpbuilder template <template> &7- bind the held item to a template",
                "&e/pvpbuilder list &7- list the blocks",
                "&e/pvpbuilder delete <block> &7- delete a block",
                "&e/pvpbuilder give block <player> <block> <amount> &7- give a block",
                "&e/pvpbuilder set name <text> &7- name the held item",
                "&e/pvpbuilder set lore <add|remove|set> ... &7- change the held item's lore",
                "&e/pvpbuilder info item &7- save the held item to info.yml",
                "&e/pvpbuilder chest <create|edit|view|delete> <name> &7- manage chests",
                "&e/pvpbuilder chest list &7- list the chests",
                "&e/pvpbuilder spawn ... &7- spawn an effect, sound or custom thing");
        add(p + "help.permission", permission);
        add(p + "reload.reloaded", prefix + "&aReloaded config.yml, language.yml and chests.yml");
        add(p + "reload.permission", permission);
        add(p + "wand.add", prefix + "&aYou got the wand: break a block to set corner 1, sneak and break a block to set corner 2");
        add(p + "wand.permission", permission);
        // BlockBreak sends this with the corner number and the block's whole coordinates filled
        // in.
        add(p + "wand.corner", prefix + "&aCorner {pvpbuilder_corner} set at &e{pvpbuilder_location}");
        add(p + "list.list", prefix + "&aBlocks: &e{pvpbuilder_blocks}");
        add(p + "list.permission", permission);
        add(p + "delete.deleted", prefix + "&aDeleted the block &e{pvpbuilder_block_name}");
        add(p + "delete.found", prefix + "&cThere is no block with that name");
        add(p + "delete.usage", prefix + "&cUse /pvpbuilder delete <block>");
        add(p + "delete.permission", permission);
        // The give.block message takes the amount, the block name and the target player.
        add(p + "give.block.block", prefix + "&aGave &e{pvpbuilder_amount} {pvpbuilder_block} &ato &e{pvpbuilder_target}");
        add(p + "give.block.find", prefix + "&cThere is no block with that name");
        add(p + "give.block.number", prefix + "&cThe amount must be a number above 0");
        add(p + "give.block.online", prefix + "&cThat player is not online");
        add(p + "give.block.usage", prefix + "&cUse /pvpbuilder give block <player> <block> <amount>");
        add(p + "give.usage", prefix + "&cUse /pvpbuilder give block <player> <block> <amount>");
        add(p + "give.permission", permission);
        add(p + "set.name.set", prefix + "&aThe item is now named {pvpbuilder_name}");
        add(p + "set.name.air", air);
        add(p + "set.name.usage", prefix + "&cUse /pvpbuilder set name <text>");
        add(p + "set.name.permission", permission);
        // The lore messages put a line number in {pvpbuilder_line} and the line text in
        // {pvpbuilder_lore}.
        add(p + "set.lore.add.added", prefix + "&aAdded the lore line {pvpbuilder_lore}");
        add(p + "set.lore.add.air", air);
        add(p + "set.lore.add.usage", prefix + "&cUse /pvpbuilder set lore add <text>");
        add(p + "set.lore.add.permission", permission);
        add(p + "set.lore.remove.remove", prefix + "&aRemoved lore line &e{pvpbuilder_line}");
        add(p + "set.lore.remove.air", air);
        add(p + "set.lore.remove.line", prefix + "&cThe item has no such lore line");
        // The number keys cover a line that is not a number above 0, and the line keys cover a
        // line the item lacks.
        add(p + "set.lore.remove.number", prefix + "&cThe line must be a number above 0");
        add(p + "set.lore.remove.usage", prefix + "&cUse /pvpbuilder set lore remove <line>");
        add(p + "set.lore.remove.permission", permission);
        add(p + "set.lore.set.set", prefix + "&aLore line &e{pvpbuilder_line} &ais now {pvpbuilder_lore}");
        add(p + "set.lore.set.air", air);
        add(p + "set.lore.set.line", prefix + "&cThe item has no such lore line");
        add(p + "set.lore.set.number", prefix + "&cThe line must be a number above 0");
        add(p + "set.lore.set.usage", prefix + "&cUse /pvpbuilder set lore set <line> <text>");
        add(p + "set.lore.set.permission", permission);
        add(p + "set.lore.usage", prefix + "&cUse /pvpbuilder set lore <add|remove|set>");
        add(p + "set.lore.permission", permission);
        add(p + "set.usage", prefix + "&cUse /pvpbuilder set <name|lore>");
        add(p + "set.permission", permission);
        add(p + "info.item.info", prefix + "&aThe item was saved to info.yml");
        // info.item has a failed message for when saving the held item to info.yml does not work.
        add(p + "info.item.failed", prefix + "&cThe item could not be saved, try again");
        add(p + "info.item.air", air);
        add(p + "info.usage", prefix + "&cUse /pvpbuilder info item");
        add(p + "info.permission", permission);
        add(p + "template.add", prefix + "&aThe item is now bound to the template &e{pvpbuilder_template}");
        add(p + "template.air", air);
        // The usage text names eighteen templates on one line; editing it changes only the
        // message.
        add(p + "template.usage", prefix + "&cUse /pvpbuilder template <small_wall|small_staircase|huge_wall|huge_staircase|tiny_staircase|huge_tower|glass_sphere|tutorial|trampoline_small|trampoline_big|lightning_strike|firework_show|iron_golem|chest|double_chest|small_wall_sound|parkour|jump_boost>");
        add(p + "template.permission", permission);
        add(p + "zone.create.add", prefix + "&aCreated the zone &e{pvpbuilder_zone}");
        add(p + "zone.create.name", prefix + "&cA zone with that name already exists");
        // Zone create and pos both need both wand corners, and they share the same hint.
        add(p + "zone.create.wand", prefix + "&cSet both corners with the wand first (/pvpbuilder wand)");
        add(p + "zone.create.usage", prefix + "&cUse /pvpbuilder zone create <name>");
        add(p + "zone.create.permission", permission);
        add(p + "zone.list.message", prefix + "&aZones: &e{pvpbuilder_zones}");
        add(p + "zone.list.permission", permission);
        // zone.info is three lines: name and world, start and end corners, then its blocks.
        add(p + "zone.info.info", prefix + "&aZone &e{pvpbuilder_zone} &ain &e{pvpbuilder_world}", prefix + "&aFrom &e{pvpbuilder_start} &ato &e{pvpbuilder_end}", prefix + "&aBlocks: &e{pvpbuilder_blocks}");
        add(p + "zone.info.name", prefix + "&cThere is no zone with that name");
        add(p + "zone.info.usage", prefix + "&cUse /pvpbuilder zone info <name>");
        add(p + "zone.info.permission", permission);
        add(p + "zone.remove.removed", prefix + "&aRemoved the zone &e{pvpbuilder_zone}");
        add(p + "zone.remove.name", prefix + "&cThere is no zone with that name");
        add(p + "zone.remove.usage", prefix + "&cUse /pvpbuilder zone remove <name>");
        add(p + "zone.remove.permission", permission);
        add(p + "zone.pos.change", prefix + "&aMoved the zone &e{pvpbuilder_zone} &ato the wand corners");
        add(p + "zone.pos.name", prefix + "&cThere is no zone with that name");
        add(p + "zone.pos.wand", prefix + "&cSet both corners with the wand first (/pvpbuilder wand)");
        add(p + "zone.pos.usage", prefix + "&cUse /pvpbuilder zone pos <name>");
        add(p + "zone.pos.permission", permission);
        add(p + "zone.usage", prefix + "&cUse /pvpbuilder zone <create|list|info|remove|pos>");
        add(p + "zone.permission", permission);
        // The top-level chest keys report saving, emptying and listing, using
        // {pvpbuilder_chest_name} or {pvpbuilder_chest_list}.
        add(p + "chest.chest", prefix + "&aSaved the chest &e{pvpbuilder_chest_name}");
        add(p + "chest.empty", prefix + "&cThe chest &e{pvpbuilder_chest_name} &cwas emptied and removed");
        add(p + "chest.cancel", prefix + "&cThe chest was empty, nothing was created");
        add(p + "chest.error", prefix + "&cThis chest menu belongs to no chest, nothing was saved");
        add(p + "chest.list", prefix + "&aChests: &e{pvpbuilder_chest_list}");
        add(p + "chest.create.found", prefix + "&cA chest with that name already exists");
        add(p + "chest.create.usage", prefix + "&cUse /pvpbuilder chest create <name>");
        add(p + "chest.delete.deleted", prefix + "&aDeleted the chest &e{pvpbuilder_chest_name}");
        add(p + "chest.delete.found", prefix + "&cThere is no chest with that name");
        add(p + "chest.delete.usage", prefix + "&cUse /pvpbuilder chest delete <name>");
        add(p + "chest.edit.found", prefix + "&cThere is no chest with that name");
        add(p + "chest.edit.usage", prefix + "&cUse /pvpbuilder chest edit <name>");
        add(p + "chest.view.found", prefix + "&cThere is no chest with that name");
        add(p + "chest.view.usage", prefix + "&cUse /pvpbuilder chest view <name>");
        add(p + "chest.usage", prefix + "&cUse /pvpbuilder chest <create|edit|view|delete|list>");
        add(p + "chest.permission", permission);
        add(p + "spawn.permission", permission);
        // These are the spawn keys that CommandHandle sends; each usage line follows the argument
        // order that its handler checks.
        add(p + "spawn.usage", prefix + "&cUse /pvpbuilder spawn <effect|sound|custom> ...");
        add(p + "spawn.custom.usage", prefix + "&cUse /pvpbuilder spawn custom <lightning_strike|firework|chest|iron_golem> ...");
        add(p + "spawn.effect.usage", prefix + "&cUse /pvpbuilder spawn effect <effect> <player> <seconds> <amplifier> <ambient> <particles> <force>");
        add(p + "spawn.effect.effect", prefix + "&cThere is no effect &e{pvpbuilder_value}");
        add(p + "spawn.sound.usage", prefix + "&cUse /pvpbuilder spawn sound <sound> <world> <x> <y> <z> <volume> <pitch>");
        add(p + "spawn.sound.sound", prefix + "&cThere is no sound &e{pvpbuilder_value}");
        add(p + "spawn.lightning_strike.usage", prefix + "&cUse /pvpbuilder spawn custom lightning_strike <world> <x> <y> <z>");
        add(p + "spawn.firework.usage", prefix + "&cUse /pvpbuilder spawn custom firework <world> <x> <y> <z> <power> <r,g,b> <fade r,g,b> <type> <flicker> <trail>");
        add(p + "spawn.firework.type", prefix + "&cThere is no firework type &e{pvpbuilder_value}");
        add(p + "spawn.chest.usage", prefix + "&cUse /pvpbuilder spawn custom chest <chest> <world> <x> <y> <z> <spawn commands> <remove commands> <ticks>");
        add(p + "spawn.chest.found", prefix + "&cThere is no chest &e{pvpbuilder_value}");
        // The player,monster,animal,death field is a single argument of four comma-separated
        // commands, which CommandHandle splits into four settings fields.
        add(p + "spawn.iron_golem.usage", prefix + "&cUse /pvpbuilder spawn custom iron_golem <world> <x> <y> <z> <owner> <radius> <leash> <ticks> <health> <remove on death> <target players> <target animals> <player,monster,animal,death commands> <name>");
        // spawn.number is shared by bad numbers, bad r,g,b colours and a golem health of zero or
        // less, with the rejected text in {pvpbuilder_value}.
        add(p + "spawn.number", prefix + "&e{pvpbuilder_value} &cis not a valid number");
        add(p + "spawn.world", prefix + "&cThere is no world &e{pvpbuilder_value}");
        add(p + "spawn.player", prefix + "&cThe player &e{pvpbuilder_value} &cis not online");
        // The console keys use no prefix and no colour codes.
        add("console.pvpbuilder.message.usage", "Use pvpbuilder message <player> <text>");
        add("console.pvpbuilder.message.online", "The player {pvpbuilder_player} is not online");
        add("console.pvpbuilder.command.unknown", "Unknown command {pvpbuilder_command}, the console can use message and spawn");
        // A new file always takes every key, so it logs created; an older file logs a change only
        // when add filled a gap.
        if (change) {
            save();
            if (create) {
                PvPBuilder.call.info("Created default language.yml");
            } else {
                PvPBuilder.call.warning("A change was made to language.yml");
            }
        } else {
            PvPBuilder.call.info("Loaded language.yml");
        }
    }
}
