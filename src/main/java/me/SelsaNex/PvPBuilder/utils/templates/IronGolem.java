/*
 * Writes a default "iron_golem" template with one air entry whose start commands spawn a custom
 * iron golem and message the player. It sets the permission, the world list, the hand item, the
 * entry's array, commands and options, then saves and reloads the config. After that it registers
 * the name with ControlModule and maps the item in PvPBuilder.blocks only when no mapping exists.
 * State is shared only through Config.call and PvPBuilder.blocks.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class IronGolem {

    private static final IronGolem call = new IronGolem();

    public static IronGolem call() {
        return call;
    }

    public void build(final ItemStack itemStack) {
        Config.call.set("blocks.iron_golem.permission", "pvpbuilder.iron.golem");
        Config.call.set("blocks.iron_golem.worlds.use", false);
        ArrayList<String> worldlist = new ArrayList<>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        Config.call.set("blocks.iron_golem.worlds.list", worldlist);

        Config.call.set("blocks.iron_golem.hand", itemStack.serialize());

        ItemStack air = new ItemStack(Material.AIR);
        // The long argument without spaces holds further pvpbuilder message and spawn effect
        // commands. Their words are joined by %s% and groups are separated by commas, and it is
        // kept as one string passed to the spawn command.
        String spawncommand = "pvpbuilder spawn custom iron_golem {pvpbuilder_world} {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} {pvpbuilder_player} 20 20 400 20 true true true pvpbuilder%s%message%s%{pvpbuilder_player}%s%&7[&bPvPBuilder&7]%s%&eYour%s%iron%s%golem%s%has%s%killed%s%{pvpbuilder_target}%s%+3%s%seconds%s%speed:pvpbuilder%s%spawn%s%effect%s%speed%s%{pvpbuilder_player}%s%4%s%0%s%false%s%false%s%true,pvpbuilder%s%message%s%{pvpbuilder_player}%s%&7[&bPvPBuilder&7]%s%&eYour%s%iron%s%golem%s%has%s%killed%s%a%s%mob%s%+5%s%seconds%s%jump:pvpbuilder%s%spawn%s%effect%s%jump%s%{pvpbuilder_player}%s%6%s%0%s%false%s%false%s%true,pvpbuilder%s%message%s%{pvpbuilder_player}%s%&7[&bPvPBuilder&7]%s%&eYour%s%iron%s%golem%s%has%s%killed%s%an%s%animal%s%+5%s%seconds%s%regeneration:pvpbuilder%s%spawn%s%effect%s%regeneration%s%{pvpbuilder_player}%s%6%s%0%s%false%s%false%s%true,pvpbuilder%s%message%s%{pvpbuilder_player}%s%&7[&bPvPBuilder&7]%s%&cYour%s%iron%s%golem%s%has%s%been%s%removed%s%because%s%you%s%were%s%killed &e{pvpbuilder_player} : Iron Golem";
        Config.call.set("blocks.iron_golem.list.1.array", air.serialize());
        // The list keeps insertion order, so the spawn command comes before the confirmation
        // message.
        ArrayList<String> commandsstart = new ArrayList<>();
        commandsstart.add(spawncommand);
        commandsstart.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &aYou have spawned a iron golem that will follow you and protect you from players within 20 blocks, and it will last 20 seconds");
        Config.call.set("blocks.iron_golem.list.1.commands", commandsstart);
        // Only the seventh field is true, and the rest of the options are zero.
        Config.call.set("blocks.iron_golem.list.1.options", "0 0 0 0 0 0 true 0 0 0");

        Config.save();
        Config.reload();

        // This runs only after the save and reload above.
        ControlModule.call().addItemStacks("iron_golem");

        // An item already present in the map keeps its earlier template name.
        if (!PvPBuilder.blocks.containsKey(itemStack)) {
            PvPBuilder.blocks.put(itemStack, "iron_golem");
        }
    }
}
