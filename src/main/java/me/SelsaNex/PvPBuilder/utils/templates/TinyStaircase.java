/*
 * Writes a six-entry cobblestone staircase template under blocks.tiny_staircase, then saves,
 * reloads and registers it for the given hand item. Stairs and full blocks alternate up the list.
 * The last entry carries both a chat message for building and one for removal.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class TinyStaircase {

    /**
     * A single instance is created when the class loads. call() always returns that same stateless
     * object.
     */
    private final static TinyStaircase call = new TinyStaircase();
    public static TinyStaircase call() {
        return call;
    }

    /**
     * Build TinyStaircase premade file
     *
     * @param itemStack the item in hand that places this template.
     */
    public void build(ItemStack itemStack) {
        Config.call.set("blocks.tiny_staircase.permission", "pvpbuilder.tiny.staircase");
        Config.call.set("blocks.tiny_staircase.worlds.use", false);
        ArrayList<String> worldlist = new ArrayList<>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        // The world list is stored even though use is false.
        Config.call.set("blocks.tiny_staircase.worlds.list", worldlist);
        ItemStack cobblestone = new ItemStack(Material.COBBLESTONE);
        ItemStack cobblestoneStairs = new ItemStack(Material.COBBLESTONE_STAIRS);
        // A null itemStack throws at serialize, after the permission and world keys are set but
        // before anything is saved.
        Config.call.set("blocks.tiny_staircase.hand", itemStack.serialize());
        // Stairs fill odd entries 1, 3 and 5, and plain cobblestone fills even entries 2, 4 and 6.
        // Each is serialized from the stack built above.
        Config.call.set("blocks.tiny_staircase.list.1.array", cobblestoneStairs.serialize());
        Config.call.set("blocks.tiny_staircase.list.2.array", cobblestone.serialize());
        Config.call.set("blocks.tiny_staircase.list.3.array", cobblestoneStairs.serialize());
        Config.call.set("blocks.tiny_staircase.list.4.array", cobblestone.serialize());
        Config.call.set("blocks.tiny_staircase.list.5.array", cobblestoneStairs.serialize());
        Config.call.set("blocks.tiny_staircase.list.6.array", cobblestone.serialize());
        // The second and sixth fields step up together. Stairs use (0,0), (1,1), (2,2) and
        // cobblestone uses (0,1), (1,2), (2,3). The tenth field is 1 for stairs and 0 for
        // cobblestone, and the seventh is true only on entry 1.
        Config.call.set("blocks.tiny_staircase.list.1.options", "0 0 0 0 0 0 true 0 100 1");
        Config.call.set("blocks.tiny_staircase.list.2.options", "0 0 0 0 0 1 false 0 100 0");
        Config.call.set("blocks.tiny_staircase.list.3.options", "0 1 0 0 0 1 false 0 100 1");
        Config.call.set("blocks.tiny_staircase.list.4.options", "0 1 0 0 0 2 false 0 100 0");
        Config.call.set("blocks.tiny_staircase.list.5.options", "0 2 0 0 0 2 false 0 100 1");
        Config.call.set("blocks.tiny_staircase.list.6.options", "0 2 0 0 0 3 false 0 100 0");
        ArrayList<String> commands = new ArrayList<>();
        commands.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &aBuilding staircase");
        // Entry 6 is the only one with commands, and it holds both lists. The {pvpbuilder_player}
        // placeholder and the colour codes are passed through as written.
        Config.call.set("blocks.tiny_staircase.list.6.commands", commands);
        ArrayList<String> removecommands = new ArrayList<>();
        removecommands.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &cRemoved staircase");
        Config.call.set("blocks.tiny_staircase.list.6.remove-commands", removecommands);
        // Save runs before reload, and both run before ControlModule is told about tiny_staircase.
        Config.save();
        Config.reload();
        ControlModule.call().addItemStacks("tiny_staircase");
        /**
         * Add the itemstack to PvPBuilder "blocks" map
         */
        if (!PvPBuilder.blocks.containsKey(itemStack)) {
            // The put happens only if the map has no equal item yet. An existing binding, even to
            // a different template, is left as it is.
            PvPBuilder.blocks.put(itemStack, "tiny_staircase");
        }
    }
}
