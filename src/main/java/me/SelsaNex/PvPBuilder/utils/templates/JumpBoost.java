/*
 * Writes a default "jump_boost" template: one air entry whose commands message the player and
 * apply a jump effect. The data flows through Config.call, which is saved and reloaded, then
 * through ControlModule and the PvPBuilder.blocks map, in the same order as the other templates.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class JumpBoost {

    private static final JumpBoost call = new JumpBoost();

    public static JumpBoost call() {
        return call;
    }

    public void build(final ItemStack itemStack) {
        Config.call.set("blocks.jump_boost.permission", "pvpbuilder.jump.boost");
        Config.call.set("blocks.jump_boost.worlds.use", false);
        ArrayList<String> worldlist = new ArrayList<>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        Config.call.set("blocks.jump_boost.worlds.list", worldlist);

        // The stored hand is the serialized form of the item passed in, and the same item becomes
        // the key in PvPBuilder.blocks.
        Config.call.set("blocks.jump_boost.hand", itemStack.serialize());

        ItemStack air = new ItemStack(Material.AIR);
        Config.call.set("blocks.jump_boost.list.1.array", air.serialize());
        // The message is added before the effect command, and the list keeps that order.
        ArrayList<String> commandsstart = new ArrayList<>();
        commandsstart.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &aYou have got jump boost for 25 seconds");
        commandsstart.add("pvpbuilder spawn effect jump {pvpbuilder_player} 26 4 false false true");
        Config.call.set("blocks.jump_boost.list.1.commands", commandsstart);
        // These options match the single entry of the iron golem template, with only the seventh
        // field true.
        Config.call.set("blocks.jump_boost.list.1.options", "0 0 0 0 0 0 true 0 0 0");

        Config.save();
        Config.reload();

        ControlModule.call().addItemStacks("jump_boost");

        // The guard leaves an existing binding for an equal item untouched.
        if (!PvPBuilder.blocks.containsKey(itemStack)) {
            PvPBuilder.blocks.put(itemStack, "jump_boost");
        }
    }
}
