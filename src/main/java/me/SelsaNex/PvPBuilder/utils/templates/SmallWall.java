/*
 * Writes a nine-entry wall template of wood blocks under blocks.small_wall and registers the given
 * item as its trigger. It follows the same steps as the other templates: permission, world filter,
 * hand item, numbered entries, then save, reload, ControlModule registration, and a
 * PvPBuilder.blocks mapping added only when absent.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class SmallWall {

    private final static SmallWall call = new SmallWall();

    public static SmallWall call() {
        return call;
    }

    public void build(ItemStack itemStack) {

        Config.call.set("blocks.small_wall.permission", "pvpbuilder.small.wall");
        Config.call.set("blocks.small_wall.worlds.use", false);
        final ArrayList<String> worldlist = new ArrayList<>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        Config.call.set("blocks.small_wall.worlds.list", worldlist);
        Config.call.set("blocks.small_wall.hand", itemStack.serialize());
        final ItemStack wood = new ItemStack(Material.WOOD);
        // All nine entries use the same wood stack, so only the options strings tell them apart.
        for (int i = 1; i <= 9; i++) {
            Config.call.set("blocks.small_wall.list." + i + ".array", wood.serialize());
        }
        // Every options string has a sixth field and tenth field of 0. Entries form three groups
        // of three whose second field is 0, 1, 2 and whose eighth field is 0, 3, 7. Only entry 1
        // has a seventh field of true.
        Config.call.set("blocks.small_wall.list.1.options", "0 0 0 0 0 0 true 0 100 0");
        Config.call.set("blocks.small_wall.list.2.options", "1 0 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.small_wall.list.3.options", "0 0 0 1 0 0 false 0 100 0");
        Config.call.set("blocks.small_wall.list.4.options", "0 1 0 0 0 0 false 3 100 0");
        Config.call.set("blocks.small_wall.list.5.options", "1 1 0 0 0 0 false 3 100 0");
        Config.call.set("blocks.small_wall.list.6.options", "0 1 0 1 0 0 false 3 100 0");
        Config.call.set("blocks.small_wall.list.7.options", "0 2 0 0 0 0 false 7 100 0");
        Config.call.set("blocks.small_wall.list.8.options", "1 2 0 0 0 0 false 7 100 0");
        Config.call.set("blocks.small_wall.list.9.options", "0 2 0 1 0 0 false 7 100 0");

        // The save and reload run after every entry is written, so ControlModule is registered
        // against a complete template.
        Config.save();
        Config.reload();
        ControlModule.call().addItemStacks("small_wall");

        if (!PvPBuilder.blocks.containsKey(itemStack)) {
            PvPBuilder.blocks.put(itemStack, "small_wall");
        }
    }
}
