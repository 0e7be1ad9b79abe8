/*
 * Writes a 36-entry trampoline template under blocks.trampoline_big. Air, fences, lapis, coal and
 * ladder blocks are laid out with per-entry option strings. An area section sets effect commands
 * for two permission groups, and its start and end point at the last two air entries. The first
 * entry holds the opening chat message, and its seventh option field is true, unlike every other
 * entry's. As in the other templates, the keys are saved, reloaded and registered with
 * ControlModule, and the hand item is mapped in PvPBuilder.blocks if it is not yet present.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class TrampolineBig {

    /**
     * Eagerly created shared instance with no state. call() always returns it.
     */
    private final static TrampolineBig call = new TrampolineBig();
    public static TrampolineBig call() {
        return call;
    }

    /**
     * Build TrampolineBig premade file
     *
     * @param itemStack the item in hand that places this template.
     */
    public void build(ItemStack itemStack) {
        Config.call.set("blocks.trampoline_big.permission", "pvpbuilder.trampoline.big");
        Config.call.set("blocks.trampoline_big.worlds.use", false);
        ArrayList<String> worldlist = new ArrayList<>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        Config.call.set("blocks.trampoline_big.worlds.list", worldlist);
        // A null itemStack throws here, after the permission and world keys are set in memory but
        // before any save.
        Config.call.set("blocks.trampoline_big.hand", itemStack.serialize());
        /**
         * Area settings
         */
        Config.call.set("blocks.trampoline_big.area.start", 35);
        Config.call.set("blocks.trampoline_big.area.end", 36);
        Config.call.set("blocks.trampoline_big.area.delay", 45);
        Config.call.set("blocks.trampoline_big.area.delay-disappear", 230);
        // The default and vip groups use the same keys and identical command lists. They differ
        // only in their names and permission nodes.
        Config.call.set("blocks.trampoline_big.area.groups.default.permission", "pvpbuilder.trampoline.big.area.default.effect");
        Config.call.set("blocks.trampoline_big.area.groups.default.all-players", false);
        Config.call.set("blocks.trampoline_big.area.groups.default.time", 5);
        ArrayList<String> areaCommandListDefault = new ArrayList<>();
        // Of the four commands, the first three are pvpbuilder effect commands aimed at the
        // {pvpbuilder_player} placeholder. The fourth is a plain particle command at the
        // coordinate placeholders.
        areaCommandListDefault.add("pvpbuilder spawn effect jump {pvpbuilder_player} 1 20 false false true");
        areaCommandListDefault.add("pvpbuilder spawn effect health_boost {pvpbuilder_player} 5 4 false false true");
        areaCommandListDefault.add("pvpbuilder spawn effect heal {pvpbuilder_player} 1 2 false false true");
        areaCommandListDefault.add("particle portal {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} 1 1 1 0.1 25");
        Config.call.set("blocks.trampoline_big.area.groups.default.commands", areaCommandListDefault);
        ArrayList<String> areaCommandListDefaultLast = new ArrayList<>();
        // commands-last is a separate list from commands, holding a single chat message for this
        // group.
        areaCommandListDefaultLast.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &cSorry all the jump boost in this area is used");
        Config.call.set("blocks.trampoline_big.area.groups.default.commands-last", areaCommandListDefaultLast);
        Config.call.set("blocks.trampoline_big.area.groups.vip.permission", "pvpbuilder.trampoline.big.area.vip.effect");
        Config.call.set("blocks.trampoline_big.area.groups.vip.all-players", false);
        Config.call.set("blocks.trampoline_big.area.groups.vip.time", 5);
        ArrayList<String> areaCommandListVIP = new ArrayList<>();
        areaCommandListVIP.add("pvpbuilder spawn effect jump {pvpbuilder_player} 1 20 false false true");
        areaCommandListVIP.add("pvpbuilder spawn effect health_boost {pvpbuilder_player} 5 4 false false true");
        areaCommandListVIP.add("pvpbuilder spawn effect heal {pvpbuilder_player} 1 2 false false true");
        areaCommandListVIP.add("particle portal {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} 1 1 1 0.1 25");
        Config.call.set("blocks.trampoline_big.area.groups.vip.commands", areaCommandListVIP);
        ArrayList<String> areaCommandListVIPLast = new ArrayList<>();
        areaCommandListVIPLast.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &cSorry all the jump boost in this area is used");
        Config.call.set("blocks.trampoline_big.area.groups.vip.commands-last", areaCommandListVIPLast);
        /**
         * Blocks
         */
        ItemStack air = new ItemStack(Material.AIR);
        // Entry 1 is air and carries the opening message. Its options are the only ones with the
        // seventh field true, and both its eighth and ninth fields are 0.
        Config.call.set("blocks.trampoline_big.list.1.array", air.serialize());
        ArrayList<String> startcommands = new ArrayList<>();
        startcommands.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &aBuilding a big trampoline for you and it will last 10 seconds");
        Config.call.set("blocks.trampoline_big.list.1.commands", startcommands);
        Config.call.set("blocks.trampoline_big.list.1.options", "0 0 0 0 0 0 true 0 0 0");
        /**
         * Fences
         */
        ItemStack fence = new ItemStack(Material.FENCE);
        // The four fences pair the first and fourth fields as (2,0) or (0,2) with a sixth field of
        // 0 or 4. All share an eighth field of 0 and a ninth of 200.
        Config.call.set("blocks.trampoline_big.list.2.array", fence.serialize());
        Config.call.set("blocks.trampoline_big.list.2.options", "2 0 0 0 0 0 false 0 200 0");
        Config.call.set("blocks.trampoline_big.list.3.array", fence.serialize());
        Config.call.set("blocks.trampoline_big.list.3.options", "0 0 0 2 0 0 false 0 200 0");
        Config.call.set("blocks.trampoline_big.list.4.array", fence.serialize());
        Config.call.set("blocks.trampoline_big.list.4.options", "2 0 0 0 0 4 false 0 200 0");
        Config.call.set("blocks.trampoline_big.list.5.array", fence.serialize());
        Config.call.set("blocks.trampoline_big.list.5.options", "0 0 0 2 0 4 false 0 200 0");
        /**
         * lapis
         */
        ItemStack lapis = new ItemStack(Material.LAPIS_BLOCK);
        // Every lapis, coal and ladder entry has its second field set to 1. For lapis, the eighth
        // field is 10 on entries 6 to 9, 20 on entries 10 to 17, and 25 on entries 18 to 21.
        Config.call.set("blocks.trampoline_big.list.6.array", lapis.serialize());
        Config.call.set("blocks.trampoline_big.list.6.options", "2 1 0 0 0 0 false 10 200 0");
        Config.call.set("blocks.trampoline_big.list.7.array", lapis.serialize());
        Config.call.set("blocks.trampoline_big.list.7.options", "0 1 0 2 0 0 false 10 200 0");
        Config.call.set("blocks.trampoline_big.list.8.array", lapis.serialize());
        Config.call.set("blocks.trampoline_big.list.8.options", "2 1 0 0 0 4 false 10 200 0");
        Config.call.set("blocks.trampoline_big.list.9.array", lapis.serialize());
        Config.call.set("blocks.trampoline_big.list.9.options", "0 1 0 2 0 4 false 10 200 0");
        Config.call.set("blocks.trampoline_big.list.10.array", lapis.serialize());
        Config.call.set("blocks.trampoline_big.list.10.options", "2 1 0 1 0 0 false 20 200 0");
        Config.call.set("blocks.trampoline_big.list.11.array", lapis.serialize());
        Config.call.set("blocks.trampoline_big.list.11.options", "3 1 0 1 0 1 false 20 200 0");
        Config.call.set("blocks.trampoline_big.list.12.array", lapis.serialize());
        Config.call.set("blocks.trampoline_big.list.12.options", "0 1 0 1 0 0 false 20 200 0");
        Config.call.set("blocks.trampoline_big.list.13.array", lapis.serialize());
        Config.call.set("blocks.trampoline_big.list.13.options", "0 1 0 2 0 1 false 20 200 0");
        Config.call.set("blocks.trampoline_big.list.14.array", lapis.serialize());
        Config.call.set("blocks.trampoline_big.list.14.options", "2 1 0 1 0 4 false 20 200 0");
        Config.call.set("blocks.trampoline_big.list.15.array", lapis.serialize());
        Config.call.set("blocks.trampoline_big.list.15.options", "3 1 0 1 0 3 false 20 200 0");
        Config.call.set("blocks.trampoline_big.list.16.array", lapis.serialize());
        Config.call.set("blocks.trampoline_big.list.16.options", "0 1 0 1 0 4 false 20 200 0");
        Config.call.set("blocks.trampoline_big.list.17.array", lapis.serialize());
        Config.call.set("blocks.trampoline_big.list.17.options", "0 1 0 2 0 3 false 20 200 0");
        Config.call.set("blocks.trampoline_big.list.18.array", lapis.serialize());
        // From entry 1 to entry 34 the eighth field never decreases: 0, 10, 20, 25, 30, 35, 40 and
        // then 45. New entries should keep that order.
        Config.call.set("blocks.trampoline_big.list.18.options", "0 1 0 0 0 0 false 25 200 0");
        Config.call.set("blocks.trampoline_big.list.19.array", lapis.serialize());
        Config.call.set("blocks.trampoline_big.list.19.options", "0 1 0 0 0 4 false 25 200 0");
        Config.call.set("blocks.trampoline_big.list.20.array", lapis.serialize());
        Config.call.set("blocks.trampoline_big.list.20.options", "2 1 0 0 0 2 false 25 200 0");
        Config.call.set("blocks.trampoline_big.list.21.array", lapis.serialize());
        Config.call.set("blocks.trampoline_big.list.21.options", "0 1 0 2 0 2 false 25 200 0");
        /**
         * coals
         */
        ItemStack coal = new ItemStack(Material.COAL_BLOCK);
        Config.call.set("blocks.trampoline_big.list.22.array", coal.serialize());
        // The coal entries take eighth-field values 30 on entries 22 to 25, 35 on entries 26 to
        // 29, and 40 on entry 30. Their first and fourth fields are 0 or 1, so they sit inside the
        // lapis ring's range of 0 to 3.
        Config.call.set("blocks.trampoline_big.list.22.options", "1 1 0 0 0 1 false 30 200 0");
        Config.call.set("blocks.trampoline_big.list.23.array", coal.serialize());
        Config.call.set("blocks.trampoline_big.list.23.options", "0 1 0 1 0 1 false 30 200 0");
        Config.call.set("blocks.trampoline_big.list.24.array", coal.serialize());
        Config.call.set("blocks.trampoline_big.list.24.options", "1 1 0 0 0 3 false 30 200 0");
        Config.call.set("blocks.trampoline_big.list.25.array", coal.serialize());
        Config.call.set("blocks.trampoline_big.list.25.options", "0 1 0 1 0 3 false 30 200 0");
        Config.call.set("blocks.trampoline_big.list.26.array", coal.serialize());
        Config.call.set("blocks.trampoline_big.list.26.options", "0 1 0 0 0 1 false 35 200 0");
        Config.call.set("blocks.trampoline_big.list.27.array", coal.serialize());
        Config.call.set("blocks.trampoline_big.list.27.options", "0 1 0 0 0 3 false 35 200 0");
        Config.call.set("blocks.trampoline_big.list.28.array", coal.serialize());
        Config.call.set("blocks.trampoline_big.list.28.options", "1 1 0 0 0 2 false 35 200 0");
        Config.call.set("blocks.trampoline_big.list.29.array", coal.serialize());
        Config.call.set("blocks.trampoline_big.list.29.options", "0 1 0 1 0 2 false 35 200 0");
        Config.call.set("blocks.trampoline_big.list.30.array", coal.serialize());
        Config.call.set("blocks.trampoline_big.list.30.options", "0 1 0 0 0 2 false 40 200 0");
        /**
         * Ladders
         */
        ItemStack ladder = new ItemStack(Material.LADDER);
        Config.call.set("blocks.trampoline_big.list.31.array", ladder.serialize());
        // The ladders are the only entries with a nonzero tenth field, with values 1, 4, 3 and 2.
        // They are also the only ones whose ninth field is 175 rather than 200. Entry 31 is the
        // only entry with a nonzero third field, and entry 32 has the largest sixth field, 5.
        Config.call.set("blocks.trampoline_big.list.31.options", "0 1 1 0 0 0 false 45 175 1");
        Config.call.set("blocks.trampoline_big.list.32.array", ladder.serialize());
        Config.call.set("blocks.trampoline_big.list.32.options", "0 1 0 0 0 5 false 45 175 4");
        Config.call.set("blocks.trampoline_big.list.33.array", ladder.serialize());
        Config.call.set("blocks.trampoline_big.list.33.options", "3 1 0 0 0 2 false 45 175 3");
        Config.call.set("blocks.trampoline_big.list.34.array", ladder.serialize());
        Config.call.set("blocks.trampoline_big.list.34.options", "0 1 0 3 0 2 false 45 175 2");
        /**
         * Area
         */
        Config.call.set("blocks.trampoline_big.list.35.array", air.serialize());
        // The two area entries are air with eighth and ninth fields of 0, like entry 1. Their
        // second fields are 2 and 4, so they stand above the lapis and coal layer, which has a
        // second field of 1.
        Config.call.set("blocks.trampoline_big.list.35.options", "1 2 0 0 0 1 false 0 0 0");
        Config.call.set("blocks.trampoline_big.list.36.array", air.serialize());
        Config.call.set("blocks.trampoline_big.list.36.options", "0 4 0 1 0 3 false 0 0 0");

        // Save is called before reload, and ControlModule.addItemStacks runs only after both have
        // finished.
        Config.save();
        Config.reload();
        ControlModule.call().addItemStacks("trampoline_big");
        /**
         * Add the itemstack to PvPBuilder "blocks" map
         */
        if (!PvPBuilder.blocks.containsKey(itemStack)) {
            // The map keeps any earlier binding. An item equal to one already registered is not
            // rebound to trampoline_big.
            PvPBuilder.blocks.put(itemStack, "trampoline_big");
        }
    }
}
