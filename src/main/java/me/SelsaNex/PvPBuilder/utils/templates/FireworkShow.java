package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Writes the default "firework_show" template. Entry 1 sends the message, and entries 2 to 9
 * each launch a firework around the block, one after another.
 */
public class FireworkShow {

    /**
     * A single shared instance: build keeps no state of its own, so call() always returns this
     * one.
     */
    private static final FireworkShow call = new FireworkShow();

    public static FireworkShow call() {
        return call;
    }

    /**
     * Writes the whole template under blocks.firework_show, replacing keys already there, then
     * saves, reloads and registers it. The held item is stored as the hand item of the template.
     */
    public void build(final ItemStack itemStack) {
        Config.call.set("blocks.firework_show.permission", "pvpbuilder.firework.show");
        Config.call.set("blocks.firework_show.worlds.use", false);
        ArrayList<String> worldlist = new ArrayList<>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        Config.call.set("blocks.firework_show.worlds.list", worldlist);

        Config.call.set("blocks.firework_show.hand", itemStack.serialize());

        // All entries store AIR, so the template places no visible blocks and acts only through
        // its commands.
        ItemStack air = new ItemStack(Material.AIR);
        Config.call.set("blocks.firework_show.list.1.array", air.serialize());
        ArrayList<String> commands1 = new ArrayList<>();
        commands1.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &aA firework show is starting...");
        Config.call.set("blocks.firework_show.list.1.commands", commands1);
        Config.call.set("blocks.firework_show.list.1.options", "0 0 0 0 0 0 true 0 0 0");

        // Offsets, delay, power, colour, fade colour and type of each firework. Every firework
        // goes up 20 ticks after the one before it.
        String[] offsets = {"3 1 0 0 0 0", "0 1 3 0 0 0", "0 1 0 3 0 0", "0 1 0 0 0 3", "5 2 5 0 0 0", "0 2 5 5 0 0", "0 2 0 5 0 5", "5 2 0 0 0 5"};
        String[] powers = {"1", "1", "1", "1", "2", "2", "2", "2"};
        String[] colors = {"255,0,0 255,255,0", "0,255,0 0,200,255", "0,0,255 255,0,255", "255,255,0 255,0,0", "255,0,255 255,255,255", "0,200,255 0,255,0", "255,128,0 255,255,0", "255,255,255 0,0,255"};
        String[] types = {"ball", "star", "ball_large", "burst", "ball", "star", "ball_large", "burst"};
        // The loop runs over offsets.length, so powers, colors and types need at least as many
        // entries, in the same order.
        for (int i = 0; i < offsets.length; i++) {
            // Entry 1 holds the message, so firework i goes to entry i + 2, giving entries 2 to 9.
            int entry = i + 2;
            Config.call.set("blocks.firework_show.list." + entry + ".array", air.serialize());
            ArrayList<String> commands = new ArrayList<>();
            commands.add("pvpbuilder spawn custom firework {pvpbuilder_world} {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} " + powers[i] + " " + colors[i] + " " + types[i] + " true true");
            Config.call.set("blocks.firework_show.list." + entry + ".commands", commands);
            // The delay is 20 * (i + 1) ticks: entry 2 gets "3 1 0 0 0 0 false 20 0 0", and entry
            // 9 gets a delay of 160.
            Config.call.set("blocks.firework_show.list." + entry + ".options", offsets[i] + " false " + (20 * (i + 1)) + " 0 0");
        }

        // Order kept: the entries are saved, then reloaded, and only then is the template
        // registered by name.
        Config.save();
        Config.reload();

        ControlModule.call().addItemStacks("firework_show");

        // An item that is already bound keeps its block name. Only an unbound item is mapped to
        // firework_show.
        if (!PvPBuilder.blocks.containsKey(itemStack)) {
            PvPBuilder.blocks.put(itemStack, "firework_show");
        }
    }
}
