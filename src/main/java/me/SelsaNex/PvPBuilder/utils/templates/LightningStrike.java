/*
 * Writes a default "lightning_strike" template of seven air entries. Entry 1 only messages the
 * player. Entries 2 to 7 each run the same custom lightning_strike spawn command in both commands
 * and remove-commands, and differ only in their options strings. After the keys are written, build
 * saves and reloads the config, registers the name with ControlModule, and adds the item to
 * PvPBuilder.blocks unless an equal item is already mapped. Repeated calls overwrite the same
 * config paths.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class LightningStrike {

    private static final LightningStrike call = new LightningStrike();

    public static LightningStrike call() {
        return call;
    }

    public void build(final ItemStack itemStack) {
        Config.call.set("blocks.lightning_strike.permission", "pvpbuilder.lightning.strike");
        Config.call.set("blocks.lightning_strike.worlds.use", false);
        ArrayList<String> worldlist = new ArrayList<>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        Config.call.set("blocks.lightning_strike.worlds.list", worldlist);

        Config.call.set("blocks.lightning_strike.hand", itemStack.serialize());

        ItemStack air = new ItemStack(Material.AIR);
        // The single command string is reused by entries 2 to 7, and its placeholders carry world
        // and block coordinates.
        String lightning = "pvpbuilder spawn custom lightning_strike {pvpbuilder_world} {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z}";

        Config.call.set("blocks.lightning_strike.list.1.array", air.serialize());
        // Entry 1 has no remove-commands key; only entries 2 to 7 set one.
        ArrayList<String> commands1 = new ArrayList<>();
        commands1.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &aMultiple lightning strikes incoming...");
        Config.call.set("blocks.lightning_strike.list.1.commands", commands1);
        // As in the other templates, true in the seventh field appears only on the first entry.
        Config.call.set("blocks.lightning_strike.list.1.options", "0 0 0 0 0 0 true 0 0 0");

        Config.call.set("blocks.lightning_strike.list.2.array", air.serialize());
        ArrayList<String> commands2 = new ArrayList<>();
        commands2.add(lightning);
        Config.call.set("blocks.lightning_strike.list.2.commands", commands2);
        // remove-commands gets its own list holding the same lightning string, so entries 2 to 7
        // issue the strike from both their commands and remove-commands.
        ArrayList<String> removecommands2 = new ArrayList<>();
        removecommands2.add(lightning);
        Config.call.set("blocks.lightning_strike.list.2.remove-commands", removecommands2);
        // Entry 2's options are 5 0 2 0 0 0. Across entries 2 to 7 the eighth field rises 60, 70,
        // 80, 90, 110, 130, while the ninth stays 150 and the last stays 0.
        Config.call.set("blocks.lightning_strike.list.2.options", "5 0 2 0 0 0 false 60 150 0");

        Config.call.set("blocks.lightning_strike.list.3.array", air.serialize());
        ArrayList<String> commands3 = new ArrayList<>();
        commands3.add(lightning);
        Config.call.set("blocks.lightning_strike.list.3.commands", commands3);
        ArrayList<String> removecommands3 = new ArrayList<>();
        removecommands3.add(lightning);
        Config.call.set("blocks.lightning_strike.list.3.remove-commands", removecommands3);
        // Entry 3's first six fields, 0 0 0 8 0 2, place nonzero values only in the fourth and
        // sixth positions.
        Config.call.set("blocks.lightning_strike.list.3.options", "0 0 0 8 0 2 false 70 150 0");

        Config.call.set("blocks.lightning_strike.list.4.array", air.serialize());
        ArrayList<String> commands4 = new ArrayList<>();
        commands4.add(lightning);
        Config.call.set("blocks.lightning_strike.list.4.commands", commands4);
        ArrayList<String> removecommands4 = new ArrayList<>();
        removecommands4.add(lightning);
        Config.call.set("blocks.lightning_strike.list.4.remove-commands", removecommands4);
        Config.call.set("blocks.lightning_strike.list.4.options", "0 0 7 2 0 0 false 80 150 0");

        Config.call.set("blocks.lightning_strike.list.5.array", air.serialize());
        ArrayList<String> commands5 = new ArrayList<>();
        commands5.add(lightning);
        Config.call.set("blocks.lightning_strike.list.5.commands", commands5);
        ArrayList<String> removecommands5 = new ArrayList<>();
        removecommands5.add(lightning);
        Config.call.set("blocks.lightning_strike.list.5.remove-commands", removecommands5);
        Config.call.set("blocks.lightning_strike.list.5.options", "0 0 12 4 0 0 false 90 150 0");

        Config.call.set("blocks.lightning_strike.list.6.array", air.serialize());
        ArrayList<String> commands6 = new ArrayList<>();
        commands6.add(lightning);
        Config.call.set("blocks.lightning_strike.list.6.commands", commands6);
        ArrayList<String> removecommands6 = new ArrayList<>();
        removecommands6.add(lightning);
        Config.call.set("blocks.lightning_strike.list.6.remove-commands", removecommands6);
        // Entry 6 is the one with the largest values in the first and third fields, 13 and 18.
        Config.call.set("blocks.lightning_strike.list.6.options", "13 0 18 9 0 0 false 110 150 0");

        Config.call.set("blocks.lightning_strike.list.7.array", air.serialize());
        ArrayList<String> commands7 = new ArrayList<>();
        commands7.add(lightning);
        Config.call.set("blocks.lightning_strike.list.7.commands", commands7);
        ArrayList<String> removecommands7 = new ArrayList<>();
        removecommands7.add(lightning);
        Config.call.set("blocks.lightning_strike.list.7.remove-commands", removecommands7);
        // Entry 7 has the largest fourth and sixth values, 15 and 18, and the highest eighth
        // field, 130.
        Config.call.set("blocks.lightning_strike.list.7.options", "7 0 4 15 0 18 false 130 150 0");

        // Saving comes first so the reload reads back the seven entries just written.
        Config.save();
        Config.reload();

        // ControlModule receives only the template name; the entries themselves are carried by the
        // reloaded config.
        ControlModule.call().addItemStacks("lightning_strike");

        // If an equal ItemStack is already mapped, it keeps its earlier name, even though its
        // config section was just rewritten here.
        if (!PvPBuilder.blocks.containsKey(itemStack)) {
            PvPBuilder.blocks.put(itemStack, "lightning_strike");
        }
    }
}
