/*
 * Writes a twelve-entry staircase template under blocks.small_staircase and registers the given
 * item as its trigger. Entries 1 to 9 are wooden stairs and entries 10 to 12 are wood blocks, each
 * with a ten-field options string. The config is then saved and reloaded, ControlModule gets the
 * key, and the item is mapped in PvPBuilder.blocks unless an equal item is already there.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class SmallStaircase {

    private final static SmallStaircase call = new SmallStaircase();

    public static SmallStaircase call() {
        return call;
    }

    /**
     * itemStack must be non-null, since it is serialized and used as a map key.
     */
    public void build(ItemStack itemStack) {
        Config.call.set("blocks.small_staircase.permission", "pvpbuilder.small.staircase");
        Config.call.set("blocks.small_staircase.worlds.use", false);
        final ArrayList<String> worldlist = new ArrayList<>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        Config.call.set("blocks.small_staircase.worlds.list", worldlist);
        final ItemStack woodstairs = new ItemStack(Material.WOOD_STAIRS);
        Config.call.set("blocks.small_staircase.hand", itemStack.serialize());
        // The loop writes only the array key for entries 1 to 9. Their options strings are written
        // one by one below.
        for (int i = 1; i <= 9; i++) {
            Config.call.set("blocks.small_staircase.list." + i + ".array", woodstairs.serialize());
        }
        // The entries come in groups of three that share their sixth and eighth fields (0/0, 1/3,
        // 2/7, then 3/10 for the wood group). Within a group they differ only in the first and
        // fourth fields.
        Config.call.set("blocks.small_staircase.list.1.options", "0 0 0 0 0 0 true 0 100 1");
        Config.call.set("blocks.small_staircase.list.2.options", "0 0 0 1 0 0 false 0 100 1");
        Config.call.set("blocks.small_staircase.list.3.options", "1 0 0 0 0 0 false 0 100 1");
        Config.call.set("blocks.small_staircase.list.4.options", "0 1 0 0 0 1 false 3 100 1");
        Config.call.set("blocks.small_staircase.list.5.options", "0 1 0 1 0 1 false 3 100 1");
        Config.call.set("blocks.small_staircase.list.6.options", "1 1 0 0 0 1 false 3 100 1");
        Config.call.set("blocks.small_staircase.list.7.options", "0 2 0 0 0 2 false 7 100 1");
        Config.call.set("blocks.small_staircase.list.8.options", "0 2 0 1 0 2 false 7 100 1");
        Config.call.set("blocks.small_staircase.list.9.options", "1 2 0 0 0 2 false 7 100 1");

        final ItemStack wood = new ItemStack(Material.WOOD);
        Config.call.set("blocks.small_staircase.list.10.array", wood.serialize());
        Config.call.set("blocks.small_staircase.list.11.array", wood.serialize());
        Config.call.set("blocks.small_staircase.list.12.array", wood.serialize());

        // The wood entries reuse the first four fields of entries 7 to 9 but have a sixth field of
        // 3 and an eighth field of 10.
        Config.call.set("blocks.small_staircase.list.10.options", "0 2 0 0 0 3 false 10 100 1");
        Config.call.set("blocks.small_staircase.list.11.options", "0 2 0 1 0 3 false 10 100 1");
        Config.call.set("blocks.small_staircase.list.12.options", "1 2 0 0 0 3 false 10 100 1");

        Config.save();
        Config.reload();
        ControlModule.call().addItemStacks("small_staircase");

        // An existing mapping for an equal item is kept unchanged.
        if (!PvPBuilder.blocks.containsKey(itemStack)) {
            PvPBuilder.blocks.put(itemStack, "small_staircase");
        }
    }
}
