/*
 * Writes a default "huge_wall" template into the shared plugin config and binds the given item to
 * it. build stores a permission, a three-world list with worlds.use set to false, the serialized
 * hand item, and 25 cobblestone entries that each carry an options string. It then saves and
 * reloads the config, passes the template name to ControlModule, and maps the item in
 * PvPBuilder.blocks. The class holds no fields of its own, and call() returns one eagerly created
 * instance.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class HugeWall {

    private static final HugeWall call = new HugeWall();

    public static HugeWall call() {
        return call;
    }

    public void build(final ItemStack itemStack) {
        // Each set overwrites whatever is already at that path, so calling build again resets this
        // template to these defaults.
        Config.call.set("blocks.huge_wall.permission", "pvpbuilder.huge.wall");
        Config.call.set("blocks.huge_wall.worlds.use", false);
        ArrayList<String> worldlist = new ArrayList<>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        Config.call.set("blocks.huge_wall.worlds.list", worldlist);

        ItemStack cobblestone = new ItemStack(Material.COBBLESTONE);

        // The trigger item is stored under hand as the map returned by ItemStack.serialize().
        Config.call.set("blocks.huge_wall.hand", itemStack.serialize());

        // The same cobblestone stack is serialized once for each entry, so every one of the 25
        // entries holds an identical block.
        for (int i = 1; i <= 25;i++) {
            Config.call.set("blocks.huge_wall.list." + i + ".array", cobblestone.serialize());
        }

        // The first, second and fourth fields form a 5×5 pattern. The second field steps from 0 to
        // 4 in groups of five. Within each group the first field takes 0, 1 and 2, then the fourth
        // field takes 1 and 2, so entry 17 starts 1 3 0 0. Only entry 1 has true in the seventh
        // field, and the last three fields are 0 100 0 throughout.
        Config.call.set("blocks.huge_wall.list.1.options", "0 0 0 0 0 0 true 0 100 0");
        Config.call.set("blocks.huge_wall.list.2.options", "1 0 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.3.options", "2 0 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.4.options", "0 0 0 1 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.5.options", "0 0 0 2 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.6.options", "0 1 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.7.options", "1 1 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.8.options", "2 1 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.9.options", "0 1 0 1 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.10.options", "0 1 0 2 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.11.options", "0 2 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.12.options", "1 2 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.13.options", "2 2 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.14.options", "0 2 0 1 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.15.options", "0 2 0 2 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.16.options", "0 3 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.17.options", "1 3 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.18.options", "2 3 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.19.options", "0 3 0 1 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.20.options", "0 3 0 2 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.21.options", "0 4 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.22.options", "1 4 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.23.options", "2 4 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.24.options", "0 4 0 1 0 0 false 0 100 0");
        Config.call.set("blocks.huge_wall.list.25.options", "0 4 0 2 0 0 false 0 100 0");

        // The config is saved before it is reloaded, so the reread file contains the new keys, and
        // ControlModule is called only after both steps.
        Config.save();
        Config.reload();

        ControlModule.call().addItemStacks("huge_wall");

        // The guard keeps any existing mapping for an equal ItemStack, so an item already bound to
        // another template name is not rebound.
        if (!PvPBuilder.blocks.containsKey(itemStack)) {
            PvPBuilder.blocks.put(itemStack, "huge_wall");
        }
    }
}
