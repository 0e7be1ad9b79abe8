/*
 * Writes a complete set of entries under blocks.huge_tower into the shared Config and registers
 * the given item for that key. One build call sets a permission node, a world list with its use
 * flag off, the serialized hand item, and numbered list entries 1 to 155, each holding a
 * serialized block under array and a ten-field options string, with command lists only on entries
 * 1 and 149. It then saves and reloads Config, has ControlModule add item stacks for huge_tower,
 * and maps the item to huge_tower in PvPBuilder.blocks. The class keeps no state beyond one shared
 * instance.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Each call to build rewrites the same keys, so running it again overwrites the earlier values
 * instead of adding a second tower definition.
 */
public class HugeTower {

    /**
     * The single instance is created when the class loads; the class has no fields to share, so
     * callers reach build through this instance only for a uniform call style.
     */
    private final static HugeTower call = new HugeTower();

    /**
     * Returns the same instance every time and never null.
     */
    public static HugeTower call() {
        return call;
    }

    /**
     * Every write goes through Config.call, so this must run once Config is ready to accept set
     * calls. If itemStack is null, the hand write below throws after the permission and world keys
     * have already been set, and nothing is saved or registered.
     */
    public void build(ItemStack itemStack) {
        Config.call.set("blocks.huge_tower.permission", "pvpbuilder.huge.tower");
        // The world list is written even though the use flag is false, so switching the flag on
        // later finds the three default names ready to edit.
        Config.call.set("blocks.huge_tower.worlds.use", false);
        ArrayList<String> worldlist = new ArrayList<>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        Config.call.set("blocks.huge_tower.worlds.list", worldlist);
        // Stores the serialized map form of the caller's item rather than the object, so the
        // config holds plain values that can be saved.
        Config.call.set("blocks.huge_tower.hand", itemStack.serialize());
        // The wood and air stacks are built once and serialized again for each key that uses them.
        ItemStack wood = new ItemStack(Material.WOOD);
        ItemStack air = new ItemStack(Material.AIR);
        // Entries 1 and 2 start as air; entry 1 is one of only two entries that also get a command
        // list.
        Config.call.set("blocks.huge_tower.list.1.array", air.serialize());
        Config.call.set("blocks.huge_tower.list.2.array", air.serialize());
        // Fills entries 3 to 149 inclusive, which is 147 keys, with wood; entry 149 is overwritten
        // with air further down, so this loop must stay before that write or entry 149 would end
        // up as wood.
        for (int i = 3; i <= 149; i++) {
            Config.call.set("blocks.huge_tower.list." + i + ".array", wood.serialize());
        }
        // Entry 1 and entry 149 are the only options strings whose seventh field is true, and they
        // are also the only entries given commands.
        Config.call.set("blocks.huge_tower.list.1.options", "0 0 0 0 0 0 true 0 300 0");
        ArrayList<String> commands1 = new ArrayList<>();
        // Tokens in braces are stored as literal text here; nothing in this method substitutes
        // them.
        commands1.add("particle portal {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} 1 1 1 0.1 25");
        commands1.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &aBuilding Huge Tower...");
        Config.call.set("blocks.huge_tower.list.1.commands", commands1);
        // Entry 2 has the same first and third-to-sixth fields as entry 25, but with second field
        // 1 and eighth field 0 instead of 2 and 10.
        Config.call.set("blocks.huge_tower.list.2.options", "0 1 0 0 0 0 false 0 300 0");
        // Entries 3 to 13 share eighth field 0. Their first and third-to-sixth fields form an
        // eleven-position pattern that entries 14 to 24 and 26 to 36 repeat exactly.
        Config.call.set("blocks.huge_tower.list.3.options", "0 0 0 1 0 0 false 0 300 0");
        Config.call.set("blocks.huge_tower.list.4.options", "1 0 0 0 0 0 false 0 300 0");
        Config.call.set("blocks.huge_tower.list.5.options", "2 0 0 0 0 1 false 0 300 0");
        Config.call.set("blocks.huge_tower.list.6.options", "0 0 0 2 0 1 false 0 300 0");
        Config.call.set("blocks.huge_tower.list.7.options", "2 0 0 0 0 2 false 0 300 0");
        Config.call.set("blocks.huge_tower.list.8.options", "0 0 0 2 0 2 false 0 300 0");
        Config.call.set("blocks.huge_tower.list.9.options", "2 0 0 0 0 3 false 0 300 0");
        Config.call.set("blocks.huge_tower.list.10.options", "0 0 0 2 0 3 false 0 300 0");
        Config.call.set("blocks.huge_tower.list.11.options", "0 0 0 1 0 4 false 0 300 0");
        Config.call.set("blocks.huge_tower.list.12.options", "1 0 0 0 0 4 false 0 300 0");
        Config.call.set("blocks.huge_tower.list.13.options", "0 0 0 0 0 4 false 0 300 0");
        // Entries 14 to 24 repeat the pattern of entries 3 to 13, with the second field raised to
        // 1 and the eighth field to 5. Entry 14 matches entry 3 and entry 24 matches entry 13.
        Config.call.set("blocks.huge_tower.list.14.options", "0 1 0 1 0 0 false 5 300 0");
        Config.call.set("blocks.huge_tower.list.15.options", "1 1 0 0 0 0 false 5 300 0");
        Config.call.set("blocks.huge_tower.list.16.options", "2 1 0 0 0 1 false 5 300 0");
        Config.call.set("blocks.huge_tower.list.17.options", "0 1 0 2 0 1 false 5 300 0");
        Config.call.set("blocks.huge_tower.list.18.options", "2 1 0 0 0 2 false 5 300 0");
        Config.call.set("blocks.huge_tower.list.19.options", "0 1 0 2 0 2 false 5 300 0");
        Config.call.set("blocks.huge_tower.list.20.options", "2 1 0 0 0 3 false 5 300 0");
        Config.call.set("blocks.huge_tower.list.21.options", "0 1 0 2 0 3 false 5 300 0");
        Config.call.set("blocks.huge_tower.list.22.options", "0 1 0 1 0 4 false 5 300 0");
        Config.call.set("blocks.huge_tower.list.23.options", "1 1 0 0 0 4 false 5 300 0");
        Config.call.set("blocks.huge_tower.list.24.options", "0 1 0 0 0 4 false 5 300 0");
        // From here, each block of 12 entries adds an all-zero position in front of the
        // eleven-position pattern and raises the second field by 1 and the eighth field by 5. That
        // gives 25 to 36 at 2 and 10, 37 to 48 at 3 and 15, 49 to 60 at 4 and 20, and 61 to 72 at
        // 5 and 25.
        Config.call.set("blocks.huge_tower.list.25.options", "0 2 0 0 0 0 false 10 300 0");
        Config.call.set("blocks.huge_tower.list.26.options", "0 2 0 1 0 0 false 10 300 0");
        Config.call.set("blocks.huge_tower.list.27.options", "1 2 0 0 0 0 false 10 300 0");
        Config.call.set("blocks.huge_tower.list.28.options", "2 2 0 0 0 1 false 10 300 0");
        Config.call.set("blocks.huge_tower.list.29.options", "0 2 0 2 0 1 false 10 300 0");
        Config.call.set("blocks.huge_tower.list.30.options", "2 2 0 0 0 2 false 10 300 0");
        Config.call.set("blocks.huge_tower.list.31.options", "0 2 0 2 0 2 false 10 300 0");
        Config.call.set("blocks.huge_tower.list.32.options", "2 2 0 0 0 3 false 10 300 0");
        Config.call.set("blocks.huge_tower.list.33.options", "0 2 0 2 0 3 false 10 300 0");
        Config.call.set("blocks.huge_tower.list.34.options", "0 2 0 1 0 4 false 10 300 0");
        Config.call.set("blocks.huge_tower.list.35.options", "1 2 0 0 0 4 false 10 300 0");
        Config.call.set("blocks.huge_tower.list.36.options", "0 2 0 0 0 4 false 10 300 0");
        Config.call.set("blocks.huge_tower.list.37.options", "0 3 0 0 0 0 false 15 300 0");
        Config.call.set("blocks.huge_tower.list.38.options", "0 3 0 1 0 0 false 15 300 0");
        Config.call.set("blocks.huge_tower.list.39.options", "1 3 0 0 0 0 false 15 300 0");
        Config.call.set("blocks.huge_tower.list.40.options", "2 3 0 0 0 1 false 15 300 0");
        Config.call.set("blocks.huge_tower.list.41.options", "0 3 0 2 0 1 false 15 300 0");
        Config.call.set("blocks.huge_tower.list.42.options", "2 3 0 0 0 2 false 15 300 0");
        Config.call.set("blocks.huge_tower.list.43.options", "0 3 0 2 0 2 false 15 300 0");
        Config.call.set("blocks.huge_tower.list.44.options", "2 3 0 0 0 3 false 15 300 0");
        Config.call.set("blocks.huge_tower.list.45.options", "0 3 0 2 0 3 false 15 300 0");
        Config.call.set("blocks.huge_tower.list.46.options", "0 3 0 1 0 4 false 15 300 0");
        Config.call.set("blocks.huge_tower.list.47.options", "1 3 0 0 0 4 false 15 300 0");
        Config.call.set("blocks.huge_tower.list.48.options", "0 3 0 0 0 4 false 15 300 0");
        Config.call.set("blocks.huge_tower.list.49.options", "0 4 0 0 0 0 false 20 300 0");
        Config.call.set("blocks.huge_tower.list.50.options", "0 4 0 1 0 0 false 20 300 0");
        Config.call.set("blocks.huge_tower.list.51.options", "1 4 0 0 0 0 false 20 300 0");
        Config.call.set("blocks.huge_tower.list.52.options", "2 4 0 0 0 1 false 20 300 0");
        Config.call.set("blocks.huge_tower.list.53.options", "0 4 0 2 0 1 false 20 300 0");
        Config.call.set("blocks.huge_tower.list.54.options", "2 4 0 0 0 2 false 20 300 0");
        Config.call.set("blocks.huge_tower.list.55.options", "0 4 0 2 0 2 false 20 300 0");
        Config.call.set("blocks.huge_tower.list.56.options", "2 4 0 0 0 3 false 20 300 0");
        Config.call.set("blocks.huge_tower.list.57.options", "0 4 0 2 0 3 false 20 300 0");
        Config.call.set("blocks.huge_tower.list.58.options", "0 4 0 1 0 4 false 20 300 0");
        Config.call.set("blocks.huge_tower.list.59.options", "1 4 0 0 0 4 false 20 300 0");
        Config.call.set("blocks.huge_tower.list.60.options", "0 4 0 0 0 4 false 20 300 0");
        Config.call.set("blocks.huge_tower.list.61.options", "0 5 0 0 0 0 false 25 300 0");
        Config.call.set("blocks.huge_tower.list.62.options", "0 5 0 1 0 0 false 25 300 0");
        Config.call.set("blocks.huge_tower.list.63.options", "1 5 0 0 0 0 false 25 300 0");
        Config.call.set("blocks.huge_tower.list.64.options", "2 5 0 0 0 1 false 25 300 0");
        Config.call.set("blocks.huge_tower.list.65.options", "0 5 0 2 0 1 false 25 300 0");
        Config.call.set("blocks.huge_tower.list.66.options", "2 5 0 0 0 2 false 25 300 0");
        Config.call.set("blocks.huge_tower.list.67.options", "0 5 0 2 0 2 false 25 300 0");
        Config.call.set("blocks.huge_tower.list.68.options", "2 5 0 0 0 3 false 25 300 0");
        Config.call.set("blocks.huge_tower.list.69.options", "0 5 0 2 0 3 false 25 300 0");
        Config.call.set("blocks.huge_tower.list.70.options", "0 5 0 1 0 4 false 25 300 0");
        Config.call.set("blocks.huge_tower.list.71.options", "1 5 0 0 0 4 false 25 300 0");
        Config.call.set("blocks.huge_tower.list.72.options", "0 5 0 0 0 4 false 25 300 0");
        // Entries 73 to 100 break the repeated pattern: all have second field 6 and eighth field
        // 30, and they use third-field values 1 and 2 and sixth-field values 5 and 6. First and
        // fourth fields reach 4, which no earlier entry uses.
        Config.call.set("blocks.huge_tower.list.73.options", "0 6 1 0 0 0 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.74.options", "0 6 1 1 0 0 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.75.options", "1 6 1 0 0 0 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.76.options", "0 6 2 0 0 0 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.77.options", "0 6 2 1 0 0 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.78.options", "1 6 2 0 0 0 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.79.options", "0 6 0 0 0 5 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.80.options", "0 6 0 1 0 5 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.81.options", "1 6 0 0 0 5 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.82.options", "0 6 0 0 0 6 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.83.options", "0 6 0 1 0 6 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.84.options", "1 6 0 0 0 6 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.85.options", "3 6 0 0 0 1 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.86.options", "0 6 0 3 0 1 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.87.options", "3 6 0 0 0 2 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.88.options", "4 6 0 0 0 1 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.89.options", "0 6 0 4 0 1 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.90.options", "4 6 0 0 0 2 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.91.options", "0 6 0 3 0 2 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.92.options", "3 6 0 0 0 3 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.93.options", "0 6 0 3 0 3 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.94.options", "0 6 0 4 0 2 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.95.options", "4 6 0 0 0 3 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.96.options", "0 6 0 4 0 3 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.97.options", "2 6 0 0 0 0 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.98.options", "0 6 0 2 0 0 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.99.options", "2 6 0 0 0 4 false 30 300 0");
        Config.call.set("blocks.huge_tower.list.100.options", "0 6 0 2 0 4 false 30 300 0");
        // Entries 101 to 120 keep second field 6 but move to eighth field 35, the next step of 5
        // after the 73 to 100 block.
        Config.call.set("blocks.huge_tower.list.101.options", "0 6 1 2 0 0 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.102.options", "0 6 2 2 0 0 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.103.options", "2 6 1 0 0 0 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.104.options", "2 6 2 0 0 0 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.105.options", "0 6 0 2 0 5 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.106.options", "0 6 0 2 0 6 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.107.options", "2 6 0 0 0 5 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.108.options", "2 6 0 0 0 6 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.109.options", "0 6 0 3 0 0 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.110.options", "0 6 0 4 0 0 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.111.options", "0 6 0 3 0 4 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.112.options", "0 6 0 4 0 4 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.113.options", "3 6 0 0 0 0 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.114.options", "4 6 0 0 0 0 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.115.options", "3 6 0 0 0 4 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.116.options", "4 6 0 0 0 4 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.117.options", "0 6 1 3 0 0 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.118.options", "3 6 1 0 0 0 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.119.options", "0 6 0 3 0 5 false 35 300 0");
        Config.call.set("blocks.huge_tower.list.120.options", "3 6 0 0 0 5 false 35 300 0");
        // Entries 121 to 140 use second field 7 and eighth field 40. They include 5 in the first
        // or fourth field and 7 or 3 in the sixth or third field, beyond any earlier entry.
        Config.call.set("blocks.huge_tower.list.121.options", "2 7 0 0 0 7 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.122.options", "1 7 0 0 0 7 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.123.options", "0 7 0 0 0 7 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.124.options", "0 7 0 1 0 7 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.125.options", "0 7 0 2 0 7 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.126.options", "2 7 3 0 0 0 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.127.options", "1 7 3 0 0 0 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.128.options", "0 7 3 0 0 0 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.129.options", "0 7 3 1 0 0 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.130.options", "0 7 3 2 0 0 false 40 300 0");
        // Entries 131 to 135 differ only in the sixth field, 0 through 4 with first field 5;
        // entries 136 to 140 mirror them with 5 in the fourth field instead.
        Config.call.set("blocks.huge_tower.list.131.options", "5 7 0 0 0 0 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.132.options", "5 7 0 0 0 1 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.133.options", "5 7 0 0 0 2 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.134.options", "5 7 0 0 0 3 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.135.options", "5 7 0 0 0 4 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.136.options", "0 7 0 5 0 0 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.137.options", "0 7 0 5 0 1 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.138.options", "0 7 0 5 0 2 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.139.options", "0 7 0 5 0 3 false 40 300 0");
        Config.call.set("blocks.huge_tower.list.140.options", "0 7 0 5 0 4 false 40 300 0");
        // Entries 141 to 148 close the numbered wood range with eighth field 45, the highest step
        // used by any entry.
        Config.call.set("blocks.huge_tower.list.141.options", "0 7 1 4 0 0 false 45 300 0");
        Config.call.set("blocks.huge_tower.list.142.options", "0 7 2 3 0 0 false 45 300 0");
        Config.call.set("blocks.huge_tower.list.143.options", "4 7 1 0 0 0 false 45 300 0");
        Config.call.set("blocks.huge_tower.list.144.options", "3 7 2 0 0 0 false 45 300 0");
        Config.call.set("blocks.huge_tower.list.145.options", "0 7 0 4 0 5 false 45 300 0");
        Config.call.set("blocks.huge_tower.list.146.options", "0 7 0 3 0 6 false 45 300 0");
        Config.call.set("blocks.huge_tower.list.147.options", "4 7 0 0 0 5 false 45 300 0");
        Config.call.set("blocks.huge_tower.list.148.options", "3 7 0 0 0 6 false 45 300 0");
        // This overwrites the wood that the loop put at entry 149; if this line ran before the
        // loop, entry 149 would stay wood.
        Config.call.set("blocks.huge_tower.list.149.array", air.serialize());
        ArrayList<String> commandsfirework = new ArrayList<>();
        // The firework command packs its settings after the coordinate placeholders into one
        // string; changing the number or order of those tokens changes what the pvpbuilder spawn
        // command receives.
        commandsfirework.add("pvpbuilder spawn custom firework {pvpbuilder_world} {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} 1 255,0,0 0,200,255 ball true false");
        commandsfirework.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &bRemoving your tower in about 15 seconds");
        Config.call.set("blocks.huge_tower.list.149.commands", commandsfirework);
        // Entry 149 is the only entry with ninth field 0 and the only one whose second field is
        // lower than entry 148's; its eighth field 35 is also below the 45 of entries 141 to 148.
        Config.call.set("blocks.huge_tower.list.149.options", "0 1 0 0 0 2 true 35 0 0");
        // Entries 150 to 155 fall outside the loop's range, so each one sets its array explicitly
        // here along with its options.
        ItemStack ladder = new ItemStack(Material.LADDER);
        Config.call.set("blocks.huge_tower.list.150.array", ladder.serialize());
        // Across the ladder entries the second field steps 0 to 5 while the eighth field steps 5
        // to 30. For example, entry 153 has second field 3 and eighth field 20. All six share
        // sixth field 3, ninth field 250 and tenth field 1, which no wood entry uses.
        Config.call.set("blocks.huge_tower.list.150.options", "0 0 0 0 0 3 false 5 250 1");
        Config.call.set("blocks.huge_tower.list.151.array", ladder.serialize());
        Config.call.set("blocks.huge_tower.list.151.options", "0 1 0 0 0 3 false 10 250 1");
        Config.call.set("blocks.huge_tower.list.152.array", ladder.serialize());
        Config.call.set("blocks.huge_tower.list.152.options", "0 2 0 0 0 3 false 15 250 1");
        Config.call.set("blocks.huge_tower.list.153.array", ladder.serialize());
        Config.call.set("blocks.huge_tower.list.153.options", "0 3 0 0 0 3 false 20 250 1");
        Config.call.set("blocks.huge_tower.list.154.array", ladder.serialize());
        Config.call.set("blocks.huge_tower.list.154.options", "0 4 0 0 0 3 false 25 250 1");
        Config.call.set("blocks.huge_tower.list.155.array", ladder.serialize());
        Config.call.set("blocks.huge_tower.list.155.options", "0 5 0 0 0 3 false 30 250 1");
        // Save runs only after every key above has been set, and reload and the ControlModule call
        // both come after it, so they run with all huge_tower keys already written.
        Config.save();
        Config.reload();
        // Only the key name huge_tower is passed; ControlModule gets nothing from this method
        // except that string.
        ControlModule.call().addItemStacks("huge_tower");
        // An entry is put only when no key equal to itemStack is present, so an item already
        // mapped to another name keeps that mapping. Equality here follows ItemStack.equals, not
        // object identity.
        if (!PvPBuilder.blocks.containsKey(itemStack)) PvPBuilder.blocks.put(itemStack, "huge_tower");
    }
}
