/*
 * Writes a fixed nine-entry wood template under blocks.small_wall_sound in the plugin config, then
 * saves it, reloads it and registers it so that the given hand item triggers it. build sets the
 * permission, the world settings and the serialized hand item. It then writes the nine entries,
 * puts a sound command on the first entry of each group of three, and gives every entry an options
 * string. Last, it tells ControlModule about the key and maps the item in PvPBuilder.blocks.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class SmallWallSound {

    /**
     * Created once when the class loads. The class has no fields, so every caller of call() gets
     * the same stateless object.
     */
    private static final SmallWallSound call = new SmallWallSound();
    public static SmallWallSound call() {
        return call;
    }

    /**
     * Build SmallWallSound premade file
     *
     * @param itemStack the item in hand that places this template.
     */
    public void build(ItemStack itemStack) {
        Config.call.set("blocks.small_wall_sound.permission", "pvpbuilder.small.wall.sound");
        Config.call.set("blocks.small_wall_sound.worlds.use", false);
        ArrayList<String> worldlist = new ArrayList<>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        // The three world names are written whatever the use flag is set to above.
        Config.call.set("blocks.small_wall_sound.worlds.list", worldlist);
        // A null itemStack throws here. By then the permission and world keys are already set in
        // memory, but Config.save is never reached.
        Config.call.set("blocks.small_wall_sound.hand", itemStack.serialize());
        ItemStack wood = new ItemStack(Material.WOOD);
        // Entries run from 1 to 9 inclusive, and the same wood block fills every one. Only the
        // options and commands written below differ from entry to entry.
        for (int i = 1; i <= 9; i++) {
            Config.call.set("blocks.small_wall_sound.list." + i + ".array", wood.serialize());
        }

        /*
        1.
         */
        ArrayList<String> commandsstart = new ArrayList<>();
        // Only entries 1, 4 and 7 get a command. All three use this same sound line, with the
        // world and coordinate placeholders left for the plugin to fill.
        commandsstart.add("pvpbuilder spawn sound dig_wood {pvpbuilder_world} {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} 0.5 1");
        Config.call.set("blocks.small_wall_sound.list.1.commands", commandsstart);
        // Each options string has ten space-separated fields, and the seventh is true only on
        // entry 1. Within a group, the first and fourth fields go (0,0), (1,0), (0,1). The second
        // field is 0, 1 and 2 for the three groups, and the eighth is 0, 3 and 7.
        Config.call.set("blocks.small_wall_sound.list.1.options", "0 0 0 0 0 0 true 0 100 0");
        Config.call.set("blocks.small_wall_sound.list.2.options", "1 0 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.small_wall_sound.list.3.options", "0 0 0 1 0 0 false 0 100 0");
        /*
        2.
         */
        ArrayList<String> commandsstart1 = new ArrayList<>();
        commandsstart1.add("pvpbuilder spawn sound dig_wood {pvpbuilder_world} {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} 0.5 1");
        Config.call.set("blocks.small_wall_sound.list.4.commands", commandsstart1);
        Config.call.set("blocks.small_wall_sound.list.4.options", "0 1 0 0 0 0 false 3 100 0");
        Config.call.set("blocks.small_wall_sound.list.5.options", "1 1 0 0 0 0 false 3 100 0");
        Config.call.set("blocks.small_wall_sound.list.6.options", "0 1 0 1 0 0 false 3 100 0");
        /*
        3.
         */
        ArrayList<String> commandsstart2 = new ArrayList<>();
        commandsstart2.add("pvpbuilder spawn sound dig_wood {pvpbuilder_world} {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} 0.5 1");
        Config.call.set("blocks.small_wall_sound.list.7.commands", commandsstart2);
        Config.call.set("blocks.small_wall_sound.list.7.options", "0 2 0 0 0 0 false 7 100 0");
        Config.call.set("blocks.small_wall_sound.list.8.options", "1 2 0 0 0 0 false 7 100 0");
        Config.call.set("blocks.small_wall_sound.list.9.options", "0 2 0 1 0 0 false 7 100 0");

        // Save runs first, then reload, and only then addItemStacks. The module hears about the
        // key only after the whole section has been written.
        Config.save();
        Config.reload();
        ControlModule.call().addItemStacks("small_wall_sound");
        /**
         * Add the itemstack to PvPBuilder "blocks" map
         */
        if (!PvPBuilder.blocks.containsKey(itemStack)) {
            // An item already present in the map keeps its existing value, even when that value is
            // a different template name. In that case this template is not bound to the item.
            PvPBuilder.blocks.put(itemStack, "small_wall_sound");
        }
    }
}
