/*
 * Writes a complete default configuration for a small trampoline under the blocks.trampoline_small
 * section, then saves it and registers the given item with the plugin. The build method sets
 * permission, world, hand-item and area-group values, followed by twenty numbered list entries
 * that each pair a serialized block item with a ten-field options string. Once every key is set it
 * saves and reloads the config, calls ControlModule with the template name, and maps the item to
 * that name in PvPBuilder.blocks. The string "trampoline_small" links the config section, the
 * module call and the map value.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class TrampolineSmall {

    /**
     * Single eagerly created instance handed out by call(); the class has no fields, so this
     * instance carries no state between build calls.
     */
    private final static TrampolineSmall call = new TrampolineSmall();

    public static TrampolineSmall call() {
        return call;
    }

    /**
     * Every value is set unconditionally, so calling build again overwrites any edits under
     * blocks.trampoline_small with these defaults. A null itemStack fails at the serialize call,
     * after the permission and world keys have already been set.
     */
    public void build(final ItemStack itemStack) {
        Config.call.set("blocks.trampoline_small.permission", "pvpbuilder.trampoline.small");
        Config.call.set("blocks.trampoline_small.worlds.use", false);
        // The world list is written whatever worlds.use holds, and here that flag was just set to
        // false.
        final ArrayList<String> worldlist = new ArrayList<>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        Config.call.set("blocks.trampoline_small.worlds.list", worldlist);
        Config.call.set("blocks.trampoline_small.hand", itemStack.serialize());
        // The values 19 and 20 equal the keys of the last two list entries below, both air items;
        // renumbering the list changes which entries those numbers match.
        Config.call.set("blocks.trampoline_small.area.start", 19);
        Config.call.set("blocks.trampoline_small.area.end", 20);
        Config.call.set("blocks.trampoline_small.area.delay", 25);
        Config.call.set("blocks.trampoline_small.area.delay-disappear", 140);
        Config.call.set("blocks.trampoline_small.area.groups.default.permission", "pvpbuilder.trampoline.small.area.default.effect");
        Config.call.set("blocks.trampoline_small.area.groups.default.all-players", false);
        Config.call.set("blocks.trampoline_small.area.groups.default.time", 5);
        // The default and vip groups get identical command lists apart from their permission
        // strings, but each group has its own ArrayList, so editing one group's defaults here
        // leaves the other unchanged.
        final ArrayList<String> areaCommandListDefault = new ArrayList<>();
        areaCommandListDefault.add("pvpbuilder spawn effect jump {pvpbuilder_player} 1 10 false false true");
        areaCommandListDefault.add("pvpbuilder spawn effect health_boost {pvpbuilder_player} 5 1 false false true");
        areaCommandListDefault.add("pvpbuilder spawn effect heal {pvpbuilder_player} 1 1 false false true");
        areaCommandListDefault.add("particle portal {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} 1 1 1 0.1 25");
        Config.call.set("blocks.trampoline_small.area.groups.default.commands", areaCommandListDefault);
        final ArrayList<String> areaCommandListDefaultLast = new ArrayList<>();
        // Each group's commands-last list is separate from its commands list, and both groups use
        // the same message text.
        areaCommandListDefaultLast.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &cSorry all the jump boost in this area is used");
        Config.call.set("blocks.trampoline_small.area.groups.default.commands-last", areaCommandListDefaultLast);
        Config.call.set("blocks.trampoline_small.area.groups.vip.permission", "pvpbuilder.trampoline.small.area.vip.effect");
        Config.call.set("blocks.trampoline_small.area.groups.vip.all-players", false);
        Config.call.set("blocks.trampoline_small.area.groups.vip.time", 5);
        final ArrayList<String> areaCommandListVIP = new ArrayList<>();
        areaCommandListVIP.add("pvpbuilder spawn effect jump {pvpbuilder_player} 1 10 false false true");
        areaCommandListVIP.add("pvpbuilder spawn effect health_boost {pvpbuilder_player} 5 1 false false true");
        areaCommandListVIP.add("pvpbuilder spawn effect heal {pvpbuilder_player} 1 1 false false true");
        areaCommandListVIP.add("particle portal {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} 1 1 1 0.1 25");
        Config.call.set("blocks.trampoline_small.area.groups.vip.commands", areaCommandListVIP);
        final ArrayList<String> areaCommandListVIPLast = new ArrayList<>();
        areaCommandListVIPLast.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &cSorry all the jump boost in this area is used");
        Config.call.set("blocks.trampoline_small.area.groups.vip.commands-last", areaCommandListVIPLast);
        // One AIR stack is serialized into entries 1, 19 and 20, and each serialize call produces
        // its own map for the config.
        final ItemStack air = new ItemStack(Material.AIR);
        Config.call.set("blocks.trampoline_small.list.1.array", air.serialize());
        final ArrayList<String> startcommands = new ArrayList<>();
        // Entry 1 is the only entry given a commands list and the only one whose options string
        // has true as its seventh field.
        startcommands.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &aBuilding a small trampoline for you and it will last 5 seconds");
        Config.call.set("blocks.trampoline_small.list.1.commands", startcommands);
        Config.call.set("blocks.trampoline_small.list.1.options", "0 0 0 0 0 0 true 0 0 0");
        // Entries 2 to 5 share the same fence item and differ only in the first, fourth and sixth
        // option fields, which take the combinations of 0 or 1 and 0 or 2.
        final ItemStack fence = new ItemStack(Material.FENCE);
        Config.call.set("blocks.trampoline_small.list.2.array", fence.serialize());
        Config.call.set("blocks.trampoline_small.list.2.options", "1 0 0 0 0 0 false 0 125 0");
        Config.call.set("blocks.trampoline_small.list.3.array", fence.serialize());
        Config.call.set("blocks.trampoline_small.list.3.options", "0 0 0 1 0 0 false 0 125 0");
        Config.call.set("blocks.trampoline_small.list.4.array", fence.serialize());
        Config.call.set("blocks.trampoline_small.list.4.options", "1 0 0 0 0 2 false 0 125 0");
        Config.call.set("blocks.trampoline_small.list.5.array", fence.serialize());
        Config.call.set("blocks.trampoline_small.list.5.options", "0 0 0 1 0 2 false 0 125 0");
        // Eight lapis entries (6 to 13) follow, and their eighth options field steps from 10 to
        // 20; entry 14 (coal) and the ladders 15 to 18 use 25 there.
        final ItemStack lapis = new ItemStack(Material.LAPIS_BLOCK);
        Config.call.set("blocks.trampoline_small.list.6.array", lapis.serialize());
        Config.call.set("blocks.trampoline_small.list.6.options", "1 1 0 0 0 0 false 10 125 0");
        Config.call.set("blocks.trampoline_small.list.7.array", lapis.serialize());
        Config.call.set("blocks.trampoline_small.list.7.options", "0 1 0 1 0 0 false 10 125 0");
        Config.call.set("blocks.trampoline_small.list.8.array", lapis.serialize());
        Config.call.set("blocks.trampoline_small.list.8.options", "1 1 0 0 0 2 false 10 125 0");
        Config.call.set("blocks.trampoline_small.list.9.array", lapis.serialize());
        Config.call.set("blocks.trampoline_small.list.9.options", "0 1 0 1 0 2 false 10 125 0");
        Config.call.set("blocks.trampoline_small.list.10.array", lapis.serialize());
        Config.call.set("blocks.trampoline_small.list.10.options", "0 1 0 0 0 0 false 20 125 0");
        Config.call.set("blocks.trampoline_small.list.11.array", lapis.serialize());
        Config.call.set("blocks.trampoline_small.list.11.options", "0 1 0 0 0 2 false 20 125 0");
        Config.call.set("blocks.trampoline_small.list.12.array", lapis.serialize());
        Config.call.set("blocks.trampoline_small.list.12.options", "1 1 0 0 0 1 false 20 125 0");
        Config.call.set("blocks.trampoline_small.list.13.array", lapis.serialize());
        Config.call.set("blocks.trampoline_small.list.13.options", "0 1 0 1 0 1 false 20 125 0");
        final ItemStack coal = new ItemStack(Material.COAL_BLOCK);
        Config.call.set("blocks.trampoline_small.list.14.array", coal.serialize());
        Config.call.set("blocks.trampoline_small.list.14.options", "0 1 0 0 0 1 false 25 125 0");
        // The four ladder entries are the only ones with a nonzero last options field, each a
        // different value from 1 to 4, and their ninth field is 100 instead of 125.
        final ItemStack ladder = new ItemStack(Material.LADDER);
        Config.call.set("blocks.trampoline_small.list.15.array", ladder.serialize());
        Config.call.set("blocks.trampoline_small.list.15.options", "0 1 1 0 0 0 false 25 100 1");
        Config.call.set("blocks.trampoline_small.list.16.array", ladder.serialize());
        Config.call.set("blocks.trampoline_small.list.16.options", "0 1 0 0 0 3 false 25 100 4");
        Config.call.set("blocks.trampoline_small.list.17.array", ladder.serialize());
        Config.call.set("blocks.trampoline_small.list.17.options", "2 1 0 0 0 1 false 25 100 3");
        Config.call.set("blocks.trampoline_small.list.18.array", ladder.serialize());
        Config.call.set("blocks.trampoline_small.list.18.options", "0 1 0 2 0 1 false 25 100 2");
        Config.call.set("blocks.trampoline_small.list.19.array", air.serialize());
        Config.call.set("blocks.trampoline_small.list.19.options", "0 2 0 0 0 1 false 0 0 0");
        Config.call.set("blocks.trampoline_small.list.20.array", air.serialize());
        Config.call.set("blocks.trampoline_small.list.20.options", "0 4 0 0 0 1 false 0 0 0");
        // Saving comes before reloading so the values set above are written out before the config
        // is read back.
        Config.save();
        Config.reload();
        // Called with the same section name used in every key above, and only after the reload.
        ControlModule.call().addItemStacks("trampoline_small");
        // The put happens only when the item is not already a key, so an existing mapping for an
        // equal item is kept, even if it points to another template name.
        if (!PvPBuilder.blocks.containsKey(itemStack)) PvPBuilder.blocks.put(itemStack, "trampoline_small");
    }
}
