/*
 * Writes the parkour template into the plugin configuration and registers the given item as its
 * trigger. build fills keys under blocks.parkour: a permission node, a world filter, the
 * serialized hand item, and 68 numbered list entries. Each entry pairs a serialized block stack
 * with a ten-field options string, and some entries also carry commands. After every key is
 * written, the config is saved and reloaded. Then ControlModule is given the "parkour" key and the
 * hand item is mapped to that key in the shared PvPBuilder.blocks map. The class keeps no instance
 * state, so the single shared instance only serves as an access point.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Parkour {

    /**
     * Created once when the class loads. Every caller of call() gets this same object back.
     */
    private final static Parkour call = new Parkour();

    public static Parkour call() {
        return call;
    }

    /**
     * itemStack must be non-null, because it is serialized for the hand key and later used as a
     * map key. Each call writes the same fixed set of keys with the same values. Only the hand
     * entry and the registry mapping depend on the argument.
     */
    public void build(ItemStack itemStack) {
        // Permission node stored for this template. It is only written here; nothing in this
        // method checks it.
        Config.call.set("blocks.parkour.permission", "pvpbuilder.parkour");
        // The world filter is written switched off. The three world names below are stored anyway,
        // so an admin only has to flip this flag to use them.
        Config.call.set("blocks.parkour.worlds.use", false);
        final ArrayList<String> worldlist = new ArrayList<>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        Config.call.set("blocks.parkour.worlds.list", worldlist);
        // ItemStack.serialize() turns the item into a map of its properties, so the trigger item
        // is stored in the same form as the block stacks below.
        Config.call.set("blocks.parkour.hand", itemStack.serialize());

        // One iron stack is created and serialized again for each entry that uses it. Every entry
        // therefore gets its own map while sharing the same content.
        final ItemStack iron = new ItemStack(Material.IRON_BLOCK);

        // Entry 1 is the only entry in the list whose seventh options field is true. It is also
        // the only entry besides 67 and 68 that carries a commands list, here a single start
        // message.
        Config.call.set("blocks.parkour.list.1.array", iron.serialize());
        final ArrayList<String> commandsstart = new ArrayList<>();

        // The command text includes the brace token {pvpbuilder_player} along with & colour codes
        // and is stored verbatim.
        commandsstart.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &aBuilding parkour with a random loot chest you have 50 seconds to get it!");

        Config.call.set("blocks.parkour.list.1.commands", commandsstart);
        // Options strings always have ten space-separated fields. The seventh is the only boolean
        // and is false in every entry after the first. Entry 1 has zeros in all its numeric fields
        // except the ninth, which is 900.
        Config.call.set("blocks.parkour.list.1.options", "0 0 0 0 0 0 true 0 900 0");

        Config.call.set("blocks.parkour.list.2.array", iron.serialize());
        // In entries 2 to 19 the eighth field rises by 5 with each entry number, from 5 at entry 2
        // to 90 at entry 19.
        Config.call.set("blocks.parkour.list.2.options", "0 1 0 0 0 3 false 5 900 0");

        Config.call.set("blocks.parkour.list.3.array", iron.serialize());
        Config.call.set("blocks.parkour.list.3.options", "2 2 0 0 0 7 false 10 900 0");

        Config.call.set("blocks.parkour.list.4.array", iron.serialize());
        Config.call.set("blocks.parkour.list.4.options", "2 3 0 0 0 12 false 15 900 0");

        // The ladder stack is used by entries 5, 8, 10 and 12 only.
        final ItemStack ladder = new ItemStack(Material.LADDER);

        Config.call.set("blocks.parkour.list.5.array", ladder.serialize());
        // Ladder entries are the only ones in the list with a ninth field below 900 (890, 880,
        // 870, 860 for entries 5, 8, 10, 12), and besides entry 67 the only ones with a nonzero
        // tenth field (1, 3, 1, 2).
        Config.call.set("blocks.parkour.list.5.options", "2 3 0 0 0 11 false 20 890 1");

        Config.call.set("blocks.parkour.list.6.array", iron.serialize());
        Config.call.set("blocks.parkour.list.6.options", "5 4 0 0 0 9 false 25 900 0");

        Config.call.set("blocks.parkour.list.7.array", iron.serialize());
        Config.call.set("blocks.parkour.list.7.options", "5 5 0 0 0 8 false 30 900 0");

        Config.call.set("blocks.parkour.list.8.array", ladder.serialize());
        Config.call.set("blocks.parkour.list.8.options", "6 5 0 0 0 8 false 35 880 3");

        Config.call.set("blocks.parkour.list.9.array", iron.serialize());
        Config.call.set("blocks.parkour.list.9.options", "5 6 0 0 0 8 false 40 900 0");

        Config.call.set("blocks.parkour.list.10.array", ladder.serialize());
        Config.call.set("blocks.parkour.list.10.options", "5 6 0 0 0 7 false 45 870 1");

        Config.call.set("blocks.parkour.list.11.array", iron.serialize());
        Config.call.set("blocks.parkour.list.11.options", "5 7 0 0 0 8 false 50 900 0");

        Config.call.set("blocks.parkour.list.12.array", ladder.serialize());
        Config.call.set("blocks.parkour.list.12.options", "4 7 0 0 0 8 false 55 860 2");

        Config.call.set("blocks.parkour.list.13.array", iron.serialize());
        Config.call.set("blocks.parkour.list.13.options", "5 8 0 0 0 8 false 60 900 0");

        Config.call.set("blocks.parkour.list.14.array", iron.serialize());
        Config.call.set("blocks.parkour.list.14.options", "2 8 0 0 0 12 false 65 900 0");

        Config.call.set("blocks.parkour.list.15.array", iron.serialize());
        Config.call.set("blocks.parkour.list.15.options", "1 8 0 0 0 16 false 70 900 0");

        Config.call.set("blocks.parkour.list.16.array", iron.serialize());
        Config.call.set("blocks.parkour.list.16.options", "0 8 0 0 0 16 false 75 900 0");

        Config.call.set("blocks.parkour.list.17.array", iron.serialize());
        // Entries 16 to 19 differ from one another only in the fourth field (0 to 3) and the
        // eighth field (75 to 90).
        Config.call.set("blocks.parkour.list.17.options", "0 8 0 1 0 16 false 80 900 0");

        Config.call.set("blocks.parkour.list.18.array", iron.serialize());
        Config.call.set("blocks.parkour.list.18.options", "0 8 0 2 0 16 false 85 900 0");

        Config.call.set("blocks.parkour.list.19.array", iron.serialize());
        Config.call.set("blocks.parkour.list.19.options", "0 8 0 3 0 16 false 90 900 0");

        // The glass stack is created here but first used by entry 21. Entry 20 just below still
        // takes the iron stack.
        final ItemStack glass = new ItemStack(Material.GLASS);

        Config.call.set("blocks.parkour.list.20.array", iron.serialize());
        // From entry 20 on, the eighth field no longer follows the entry number. It drops back to
        // 70 here after reaching 90 at entry 19. Entries 20 to 24 and 25 to 29 each repeat the 70,
        // 75, 80, 85, 90 run, with the sixth field set to 17 and then 18.
        Config.call.set("blocks.parkour.list.20.options", "1 8 0 0 0 17 false 70 900 0");

        Config.call.set("blocks.parkour.list.21.array", glass.serialize());
        Config.call.set("blocks.parkour.list.21.options", "0 8 0 0 0 17 false 75 900 0");

        Config.call.set("blocks.parkour.list.22.array", glass.serialize());
        Config.call.set("blocks.parkour.list.22.options", "0 8 0 1 0 17 false 80 900 0");

        Config.call.set("blocks.parkour.list.23.array", glass.serialize());
        Config.call.set("blocks.parkour.list.23.options", "0 8 0 2 0 17 false 85 900 0");

        Config.call.set("blocks.parkour.list.24.array", iron.serialize());
        Config.call.set("blocks.parkour.list.24.options", "0 8 0 3 0 17 false 90 900 0");

        Config.call.set("blocks.parkour.list.25.array", iron.serialize());
        Config.call.set("blocks.parkour.list.25.options", "1 8 0 0 0 18 false 70 900 0");

        Config.call.set("blocks.parkour.list.26.array", iron.serialize());
        Config.call.set("blocks.parkour.list.26.options", "0 8 0 0 0 18 false 75 900 0");

        Config.call.set("blocks.parkour.list.27.array", iron.serialize());
        Config.call.set("blocks.parkour.list.27.options", "0 8 0 1 0 18 false 80 900 0");

        Config.call.set("blocks.parkour.list.28.array", iron.serialize());
        Config.call.set("blocks.parkour.list.28.options", "0 8 0 2 0 18 false 85 900 0");

        Config.call.set("blocks.parkour.list.29.array", iron.serialize());
        Config.call.set("blocks.parkour.list.29.options", "0 8 0 3 0 18 false 90 900 0");

        Config.call.set("blocks.parkour.list.30.array", iron.serialize());
        // Entries 30 to 40 share a second field of 9. Their eighth field takes only the values 95,
        // 100, 105, 110 and 115, and each value follows the fourth field (0 to 3) except for 95
        // and 100, which both come with a fourth field of 0.
        Config.call.set("blocks.parkour.list.30.options", "1 9 0 0 0 16 false 95 900 0");

        Config.call.set("blocks.parkour.list.31.array", glass.serialize());
        Config.call.set("blocks.parkour.list.31.options", "0 9 0 1 0 16 false 105 900 0");

        Config.call.set("blocks.parkour.list.32.array", glass.serialize());
        Config.call.set("blocks.parkour.list.32.options", "0 9 0 2 0 16 false 110 900 0");

        Config.call.set("blocks.parkour.list.33.array", iron.serialize());
        Config.call.set("blocks.parkour.list.33.options", "0 9 0 3 0 16 false 115 900 0");

        Config.call.set("blocks.parkour.list.34.array", glass.serialize());
        // Entries 34 and 35 are the only ones with a sixth field of 17 in the second-field-9
        // group. Their fourth fields are 0 and 3, which leaves the 1 and 2 combinations for that
        // row unfilled.
        Config.call.set("blocks.parkour.list.34.options", "1 9 0 0 0 17 false 95 900 0");

        Config.call.set("blocks.parkour.list.35.array", glass.serialize());
        Config.call.set("blocks.parkour.list.35.options", "0 9 0 3 0 17 false 115 900 0");

        Config.call.set("blocks.parkour.list.36.array", iron.serialize());
        Config.call.set("blocks.parkour.list.36.options", "1 9 0 0 0 18 false 95 900 0");

        Config.call.set("blocks.parkour.list.37.array", glass.serialize());
        Config.call.set("blocks.parkour.list.37.options", "0 9 0 0 0 18 false 100 900 0");

        Config.call.set("blocks.parkour.list.38.array", glass.serialize());
        Config.call.set("blocks.parkour.list.38.options", "0 9 0 1 0 18 false 105 900 0");

        Config.call.set("blocks.parkour.list.39.array", glass.serialize());
        Config.call.set("blocks.parkour.list.39.options", "0 9 0 2 0 18 false 110 900 0");

        Config.call.set("blocks.parkour.list.40.array", iron.serialize());
        Config.call.set("blocks.parkour.list.40.options", "0 9 0 3 0 18 false 115 900 0");

        Config.call.set("blocks.parkour.list.41.array", iron.serialize());
        // Entries 41 to 51 repeat the layout of entries 30 to 40 field for field, with the second
        // field changed from 9 to 10 and the same block type at each step.
        Config.call.set("blocks.parkour.list.41.options", "1 10 0 0 0 16 false 95 900 0");

        Config.call.set("blocks.parkour.list.42.array", glass.serialize());
        Config.call.set("blocks.parkour.list.42.options", "0 10 0 1 0 16 false 105 900 0");

        Config.call.set("blocks.parkour.list.43.array", glass.serialize());
        Config.call.set("blocks.parkour.list.43.options", "0 10 0 2 0 16 false 110 900 0");

        Config.call.set("blocks.parkour.list.44.array", iron.serialize());
        Config.call.set("blocks.parkour.list.44.options", "0 10 0 3 0 16 false 115 900 0");

        Config.call.set("blocks.parkour.list.45.array", glass.serialize());
        Config.call.set("blocks.parkour.list.45.options", "1 10 0 0 0 17 false 95 900 0");

        Config.call.set("blocks.parkour.list.46.array", glass.serialize());
        Config.call.set("blocks.parkour.list.46.options", "0 10 0 3 0 17 false 115 900 0");

        Config.call.set("blocks.parkour.list.47.array", iron.serialize());
        Config.call.set("blocks.parkour.list.47.options", "1 10 0 0 0 18 false 95 900 0");

        Config.call.set("blocks.parkour.list.48.array", glass.serialize());
        Config.call.set("blocks.parkour.list.48.options", "0 10 0 0 0 18 false 100 900 0");

        Config.call.set("blocks.parkour.list.49.array", glass.serialize());
        Config.call.set("blocks.parkour.list.49.options", "0 10 0 1 0 18 false 105 900 0");

        Config.call.set("blocks.parkour.list.50.array", glass.serialize());
        Config.call.set("blocks.parkour.list.50.options", "0 10 0 2 0 18 false 110 900 0");

        Config.call.set("blocks.parkour.list.51.array", iron.serialize());
        Config.call.set("blocks.parkour.list.51.options", "0 10 0 3 0 18 false 115 900 0");

        Config.call.set("blocks.parkour.list.52.array", iron.serialize());
        // Entries 52 to 66 have a second field of 11 and the highest regular eighth fields, 120 to
        // 140. Unlike the previous two groups, the rows with sixth fields 16 and 18 are all iron,
        // and only entries 58 to 60 use glass.
        Config.call.set("blocks.parkour.list.52.options", "1 11 0 0 0 16 false 120 900 0");

        Config.call.set("blocks.parkour.list.53.array", iron.serialize());
        Config.call.set("blocks.parkour.list.53.options", "0 11 0 0 0 16 false 125 900 0");

        Config.call.set("blocks.parkour.list.54.array", iron.serialize());
        Config.call.set("blocks.parkour.list.54.options", "0 11 0 1 0 16 false 130 900 0");

        Config.call.set("blocks.parkour.list.55.array", iron.serialize());
        Config.call.set("blocks.parkour.list.55.options", "0 11 0 2 0 16 false 135 900 0");

        Config.call.set("blocks.parkour.list.56.array", iron.serialize());
        Config.call.set("blocks.parkour.list.56.options", "0 11 0 3 0 16 false 140 900 0");

        Config.call.set("blocks.parkour.list.57.array", iron.serialize());
        Config.call.set("blocks.parkour.list.57.options", "1 11 0 0 0 17 false 120 900 0");

        Config.call.set("blocks.parkour.list.58.array", glass.serialize());
        Config.call.set("blocks.parkour.list.58.options", "0 11 0 0 0 17 false 125 900 0");

        Config.call.set("blocks.parkour.list.59.array", glass.serialize());
        Config.call.set("blocks.parkour.list.59.options", "0 11 0 1 0 17 false 130 900 0");

        Config.call.set("blocks.parkour.list.60.array", glass.serialize());
        Config.call.set("blocks.parkour.list.60.options", "0 11 0 2 0 17 false 135 900 0");

        Config.call.set("blocks.parkour.list.61.array", iron.serialize());
        Config.call.set("blocks.parkour.list.61.options", "0 11 0 3 0 17 false 140 900 0");

        Config.call.set("blocks.parkour.list.62.array", iron.serialize());
        Config.call.set("blocks.parkour.list.62.options", "1 11 0 0 0 18 false 120 900 0");

        Config.call.set("blocks.parkour.list.63.array", iron.serialize());
        Config.call.set("blocks.parkour.list.63.options", "0 11 0 0 0 18 false 125 900 0");

        Config.call.set("blocks.parkour.list.64.array", iron.serialize());
        Config.call.set("blocks.parkour.list.64.options", "0 11 0 1 0 18 false 130 900 0");

        Config.call.set("blocks.parkour.list.65.array", iron.serialize());
        Config.call.set("blocks.parkour.list.65.options", "0 11 0 2 0 18 false 135 900 0");

        Config.call.set("blocks.parkour.list.66.array", iron.serialize());
        Config.call.set("blocks.parkour.list.66.options", "0 11 0 3 0 18 false 140 900 0");

        // The air stack is used only by entries 67 and 68, the two entries that exist to carry
        // commands.
        final ItemStack air = new ItemStack(Material.AIR);

        Config.call.set("blocks.parkour.list.67.array", air.serialize());
        final ArrayList<String> commandsstart1 = new ArrayList<>();

        // The stored message text states a fixed number of seconds. Nothing in this file derives
        // it from the options values.
        commandsstart1.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &cYou have 23 seconds left to get the loot chest...");

        Config.call.set("blocks.parkour.list.67.commands", commandsstart1);
        // Entry 67 is the only entry with a ninth field of 0, and its eighth field of 440 is far
        // above every other entry's maximum of 140. Its first six fields match no other entry in
        // the list.
        Config.call.set("blocks.parkour.list.67.options", "0 9 0 0 0 17 false 440 0 0");

        Config.call.set("blocks.parkour.list.68.array", air.serialize());
        // random.commands is set only on this entry, with the value 1, next to a list of four
        // commands.
        Config.call.set("blocks.parkour.list.68.random.commands", 1);
        final ArrayList<String> commandsstart2 = new ArrayList<>();

        // The four chest commands differ only in the item word after "chest". They share the world
        // and x, y, z brace tokens and the trailing "null null 850" arguments.
        commandsstart2.add("pvpbuilder spawn custom chest iron_ingot {pvpbuilder_world} {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} null null 850");
        commandsstart2.add("pvpbuilder spawn custom chest diamond {pvpbuilder_world} {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} null null 850");
        commandsstart2.add("pvpbuilder spawn custom chest apple {pvpbuilder_world} {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} null null 850");
        commandsstart2.add("pvpbuilder spawn custom chest leather_armor {pvpbuilder_world} {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} null null 850");

        Config.call.set("blocks.parkour.list.68.commands", commandsstart2);
        // The first six fields of entry 68 match no other entry. Its eighth field of 110 equals
        // that of entries 32 and 39, which sit in the same second-field-9 group.
        Config.call.set("blocks.parkour.list.68.options", "0 9 0 2 0 17 false 110 900 0");

        // Every set call above happens before the save, so the saved file holds the complete
        // template. The reload follows the save, and ControlModule is only told about "parkour"
        // after both have run.
        Config.save();
        Config.reload();
        ControlModule.call().addItemStacks("parkour");

        // The guard leaves any existing mapping for an equal ItemStack untouched, so the key it
        // already points to wins over "parkour". Without it, put would replace that mapping.
        if (!PvPBuilder.blocks.containsKey(itemStack)) {
            PvPBuilder.blocks.put(itemStack, "parkour");
        }
    }
}
