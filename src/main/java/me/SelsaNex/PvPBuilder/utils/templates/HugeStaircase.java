/*
 * Writes a fixed "huge staircase" template into the plugin configuration under
 * blocks.huge_staircase, then registers a given hand item as the trigger for it. The single build
 * method sets a permission node, a world filter, the serialized hand item and 42 numbered list
 * entries. Each entry pairs a serialized block item with a ten-token options string. Once all
 * values are set it saves and reloads the configuration, asks ControlModule to add item stacks for
 * the huge_staircase name, and finally records the hand item in PvPBuilder.blocks. The class holds
 * no state of its own beyond its shared instance.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class HugeStaircase {

    /**
     * Single shared instance, created when the class loads; call() returns this same object every
     * time.
     */
    private final static HugeStaircase call = new HugeStaircase();

    public static HugeStaircase call() {
        return call;
    }

    /**
     * The item must be non-null because its serialize() is called. It becomes both the stored hand
     * entry and the key in PvPBuilder.blocks. Calling build again writes the same keys with the
     * same values, except the hand entry, which takes the new item.
     */
    public void build(ItemStack item) {
        Config.call.set("blocks.huge_staircase.permission", "pvpbuilder.huge.staircase");
        // The world filter is written as switched off, while the list below still receives three
        // world names.
        Config.call.set("blocks.huge_staircase.worlds.use", false);
        ArrayList<String> worldlist = new ArrayList<String>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        Config.call.set("blocks.huge_staircase.worlds.list", worldlist);
        // Each of the four stacks built here is serialized several times below, so one stack
        // object backs every entry of its material.
        ItemStack cobblestone = new ItemStack(Material.COBBLESTONE);
        Config.call.set("blocks.huge_staircase.hand", item.serialize());
        ItemStack woodStair = new ItemStack(Material.WOOD_STAIRS);
        ItemStack woodfence = new ItemStack(Material.FENCE);
        ItemStack wood = new ItemStack(Material.WOOD);
        // Entries are numbered 1 to 42 with no gaps, and each number also gets an options key
        // further down. Changing the count means adding or removing both keys for a number.
        Config.call.set("blocks.huge_staircase.list.1.array", woodStair.serialize());
        Config.call.set("blocks.huge_staircase.list.2.array", woodStair.serialize());
        Config.call.set("blocks.huge_staircase.list.3.array", woodStair.serialize());
        Config.call.set("blocks.huge_staircase.list.4.array", cobblestone.serialize());
        Config.call.set("blocks.huge_staircase.list.5.array", cobblestone.serialize());
        Config.call.set("blocks.huge_staircase.list.6.array", woodfence.serialize());
        Config.call.set("blocks.huge_staircase.list.7.array", woodfence.serialize());
        Config.call.set("blocks.huge_staircase.list.8.array", woodfence.serialize());
        Config.call.set("blocks.huge_staircase.list.9.array", woodfence.serialize());
        Config.call.set("blocks.huge_staircase.list.10.array", wood.serialize());
        Config.call.set("blocks.huge_staircase.list.11.array", wood.serialize());
        Config.call.set("blocks.huge_staircase.list.12.array", wood.serialize());
        Config.call.set("blocks.huge_staircase.list.13.array", cobblestone.serialize());
        Config.call.set("blocks.huge_staircase.list.14.array", cobblestone.serialize());
        Config.call.set("blocks.huge_staircase.list.15.array", woodfence.serialize());
        Config.call.set("blocks.huge_staircase.list.16.array", woodfence.serialize());
        Config.call.set("blocks.huge_staircase.list.17.array", woodStair.serialize());
        Config.call.set("blocks.huge_staircase.list.18.array", woodStair.serialize());
        Config.call.set("blocks.huge_staircase.list.19.array", woodStair.serialize());
        Config.call.set("blocks.huge_staircase.list.20.array", cobblestone.serialize());
        Config.call.set("blocks.huge_staircase.list.21.array", cobblestone.serialize());
        Config.call.set("blocks.huge_staircase.list.22.array", woodfence.serialize());
        Config.call.set("blocks.huge_staircase.list.23.array", woodfence.serialize());
        Config.call.set("blocks.huge_staircase.list.24.array", wood.serialize());
        Config.call.set("blocks.huge_staircase.list.25.array", wood.serialize());
        Config.call.set("blocks.huge_staircase.list.26.array", wood.serialize());
        Config.call.set("blocks.huge_staircase.list.27.array", cobblestone.serialize());
        Config.call.set("blocks.huge_staircase.list.28.array", cobblestone.serialize());
        Config.call.set("blocks.huge_staircase.list.29.array", woodfence.serialize());
        Config.call.set("blocks.huge_staircase.list.30.array", woodfence.serialize());
        Config.call.set("blocks.huge_staircase.list.31.array", woodStair.serialize());
        Config.call.set("blocks.huge_staircase.list.32.array", woodStair.serialize());
        Config.call.set("blocks.huge_staircase.list.33.array", woodStair.serialize());
        Config.call.set("blocks.huge_staircase.list.34.array", cobblestone.serialize());
        Config.call.set("blocks.huge_staircase.list.35.array", cobblestone.serialize());
        Config.call.set("blocks.huge_staircase.list.36.array", woodfence.serialize());
        Config.call.set("blocks.huge_staircase.list.37.array", woodfence.serialize());
        Config.call.set("blocks.huge_staircase.list.38.array", cobblestone.serialize());
        Config.call.set("blocks.huge_staircase.list.39.array", cobblestone.serialize());
        Config.call.set("blocks.huge_staircase.list.40.array", cobblestone.serialize());
        Config.call.set("blocks.huge_staircase.list.41.array", cobblestone.serialize());
        Config.call.set("blocks.huge_staircase.list.42.array", cobblestone.serialize());
        // Each options value is ten space-separated tokens. Across all 42 entries the seventh
        // token is true only here, and the eighth and ninth are always 0 and 100. The last token
        // is 1 only for entries 1-3, 17-19, 31-33 and 40-42, and 0 for every other entry.
        Config.call.set("blocks.huge_staircase.list.1.options", "0 0 0 0 0 0 true 0 100 1");
        Config.call.set("blocks.huge_staircase.list.2.options", "1 0 0 0 0 0 false 0 100 1");
        Config.call.set("blocks.huge_staircase.list.3.options", "0 0 0 1 0 0 false 0 100 1");
        Config.call.set("blocks.huge_staircase.list.4.options", "2 0 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.5.options", "0 0 0 2 0 0 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.6.options", "2 0 1 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.7.options", "0 0 1 2 0 0 false 0 100 0");
        // The sixth token never decreases with entry number: it is 0 for entries 1-7, 1 for 8-16,
        // 2 for 17-23, 3 for 24-30, 4 for 31-37 and 5 for 38-42. The fifth token is 0 in every
        // entry, and the third is 1 only in entries 6-9.
        Config.call.set("blocks.huge_staircase.list.8.options", "2 1 1 0 0 1 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.9.options", "0 1 1 2 0 1 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.10.options", "0 0 0 0 0 1 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.11.options", "1 0 0 0 0 1 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.12.options", "0 0 0 1 0 1 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.13.options", "2 1 0 0 0 1 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.14.options", "0 1 0 2 0 1 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.15.options", "2 2 0 0 0 1 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.16.options", "0 2 0 2 0 1 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.17.options", "0 1 0 0 0 2 false 0 100 1");
        Config.call.set("blocks.huge_staircase.list.18.options", "1 1 0 0 0 2 false 0 100 1");
        Config.call.set("blocks.huge_staircase.list.19.options", "0 1 0 1 0 2 false 0 100 1");
        Config.call.set("blocks.huge_staircase.list.20.options", "2 1 0 0 0 2 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.21.options", "0 1 0 2 0 2 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.22.options", "2 2 0 0 0 2 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.23.options", "0 2 0 2 0 2 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.24.options", "0 1 0 0 0 3 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.25.options", "1 1 0 0 0 3 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.26.options", "0 1 0 1 0 3 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.27.options", "2 2 0 0 0 3 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.28.options", "0 2 0 2 0 3 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.29.options", "2 3 0 0 0 3 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.30.options", "0 3 0 2 0 3 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.31.options", "0 2 0 0 0 4 false 0 100 1");
        Config.call.set("blocks.huge_staircase.list.32.options", "1 2 0 0 0 4 false 0 100 1");
        Config.call.set("blocks.huge_staircase.list.33.options", "0 2 0 1 0 4 false 0 100 1");
        Config.call.set("blocks.huge_staircase.list.34.options", "2 2 0 0 0 4 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.35.options", "0 2 0 2 0 4 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.36.options", "2 3 0 0 0 4 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.37.options", "0 3 0 2 0 4 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.38.options", "2 2 0 0 0 5 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.39.options", "0 2 0 2 0 5 false 0 100 0");
        Config.call.set("blocks.huge_staircase.list.40.options", "0 2 0 0 0 5 false 0 100 1");
        Config.call.set("blocks.huge_staircase.list.41.options", "1 2 0 0 0 5 false 0 100 1");
        Config.call.set("blocks.huge_staircase.list.42.options", "0 2 0 1 0 5 false 0 100 1");
        // Saving comes after every set call, so the whole template is in place before both this
        // save and the reload that follows.
        Config.save();
        Config.reload();
        // Only the section name is passed here, not the item. The call comes after the save and
        // reload of the new entries.
        ControlModule.call().addItemStacks("huge_staircase");
        // If the item is already a key, its existing mapping is kept rather than replaced with
        // huge_staircase; otherwise it is mapped to that name. Lookup uses ItemStack equality, so
        // an equal stack registered earlier counts as present.
        if (!PvPBuilder.blocks.containsKey(item)) {
            PvPBuilder.blocks.put(item, "huge_staircase");
        }
    }
}
