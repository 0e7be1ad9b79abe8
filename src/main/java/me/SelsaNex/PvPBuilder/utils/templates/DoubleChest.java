/*
 * Writes a default "double_chest" block definition into the Config file and registers the given
 * item for that block. build sets a permission, a world filter turned off with three world names
 * listed, the serialized hand item and three numbered steps under blocks.double_chest.list. It
 * then saves, reloads, calls ControlModule.addItemStacks for the double_chest key and records the
 * item in PvPBuilder.blocks. Each call overwrites the same keys, so running it again restores
 * these defaults.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class DoubleChest {

    private static final DoubleChest call = new DoubleChest();

    public static DoubleChest call() {
        return call;
    }

    public void build(ItemStack itemStack) {
        // Every key is under blocks.double_chest, the same name later passed to addItemStacks and
        // stored in PvPBuilder.blocks.
        Config.call.set("blocks.double_chest.permission", "pvpbuilder.double.chest");
        // Doesn't have permission? / wrong world
        Config.call.set("blocks.double_chest.worlds.use", false);
        ArrayList<String> worldlist = new ArrayList<>();
        {
            worldlist.add("world");
            worldlist.add("world_nether");
            worldlist.add("world_the_end");
        }
        Config.call.set("blocks.double_chest.worlds.list", worldlist);
        // The hand item is stored as its serialized map, so its type, amount and meta are kept.
        Config.call.set("blocks.double_chest.hand", itemStack.serialize());
        /* Start */
        {
            // One AIR stack is serialized into the array slot of all three steps.
            ItemStack air = new ItemStack(Material.AIR);
            // Start block
            {
                // Array item
                {
                    Config.call.set("blocks.double_chest.list."+1+".array", air.serialize());
                }
                // Commands
                {
                    ArrayList<String> commandsstart = new ArrayList<>();
                    {
                        // Placeholders and & colour codes are written as plain text; nothing is
                        // substituted here.
                        commandsstart.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &aA double chest with random loot is coming soon...");
                        commandsstart.add("pvpbuilder spawn effect blindness {pvpbuilder_player} 5 0 false false true");
                        commandsstart.add("pvpbuilder spawn effect speed {pvpbuilder_player} 3 0 false false true");
                        commandsstart.add("pvpbuilder spawn effect slow {pvpbuilder_player} 3 0 false false true");
                    }
                    Config.call.set("blocks.double_chest.list."+1+".commands", commandsstart);
                }
                // Remove Commands
                {
                    ArrayList<String> removecommandsstart = new ArrayList<>();
                    {
                        removecommandsstart.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &aA double chest has spawned with some loot! and it will be removed in about 10 seconds");
                    }
                    Config.call.set("blocks.double_chest.list."+1+".remove-commands", removecommandsstart);
                }
                // Block options
                {
                    // The three steps' option strings differ only in their last three fields: 0
                    // 100 0 here, 110 0 0 in step 2, 310 0 0 in step 3.
                    Config.call.set("blocks.double_chest.list."+1+".options","0 0 0 0 0 0 true 0 100 0");
                }
            }
            // Random block
            {
                // Array item
                {
                    Config.call.set("blocks.double_chest.list."+2+".array", air.serialize());
                }
                // Random Select
                {
                    // Written only for step 2, next to its three spawn custom chest commands.
                    Config.call.set("blocks.double_chest.list."+2+".random.commands", 1);
                }
                // Commands
                {
                    ArrayList<String> commandsstart1 = new ArrayList<>();
                    {
                        // The three candidates differ only in the chest name (wood, stone or iron
                        // tools variant); the world and position placeholders are passed through
                        // unchanged.
                        commandsstart1.add("pvpbuilder spawn custom chest double_chest_wood_tools {pvpbuilder_world} {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} null null 190");
                        commandsstart1.add("pvpbuilder spawn custom chest double_chest_stone_tools {pvpbuilder_world} {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} null null 190");
                        commandsstart1.add("pvpbuilder spawn custom chest double_chest_iron_tools {pvpbuilder_world} {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} null null 190");
                    }
                    Config.call.set("blocks.double_chest.list."+2+".commands", commandsstart1);
                }
                // Block options
                {
                    Config.call.set("blocks.double_chest.list."+2+".options","0 0 0 0 0 0 true 110 0 0");
                }
            }
            // THE END
            {
                // Array item
                {
                    // Step 3 has no commands, only its array item and options.
                    Config.call.set("blocks.double_chest.list."+3+".array", air.serialize());
                }
                // Block options
                {
                    Config.call.set("blocks.double_chest.list."+3+".options","0 0 0 0 0 0 true 310 0 0");
                }
            }
        }
        // Order: save, then reload, then addItemStacks("double_chest"), so registration runs after
        // the new entry has been written and the config reloaded.
        Config.save();
        Config.reload();
        ControlModule.call().addItemStacks("double_chest");
        // An item already in PvPBuilder.blocks keeps its existing block name; for example, one
        // mapped to chest stays so, though the double_chest config entry is still written.
        if (!PvPBuilder.blocks.containsKey(itemStack)) {
            PvPBuilder.blocks.put(itemStack, "double_chest");
        }
    }
}
