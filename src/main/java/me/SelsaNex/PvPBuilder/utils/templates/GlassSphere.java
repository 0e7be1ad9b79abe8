/*
 * Writes a complete default template under the blocks.glass_sphere config path and binds the given
 * item to it. One shared instance is reached through call(). Its build method writes permissions,
 * world settings, the serialized item, two permission-gated area groups with their command lists,
 * and a numbered list of 156 entries that each pair a serialized item with an options string. Once
 * every key is set it saves and reloads the config, hands the template name to ControlModule, and
 * finally records the item in the plugin-wide PvPBuilder.blocks map.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no instance state: everything build produces goes into Config and the PvPBuilder.blocks
 * map, so repeated calls rewrite the same keys rather than accumulating anything here.
 */
public class GlassSphere {

    /**
     * Created eagerly when the class loads and returned by call(); since build reads no fields,
     * this instance and any other behave the same.
     */
    private static final GlassSphere call = new GlassSphere();

    /**
     * Returns the same instance on every call, so callers can chain call().build(item) without
     * keeping a reference.
     */
    public static GlassSphere call() {
        return call;
    }

    // Writes the default glass sphere template to the config and registers the given item for it.
    public void build(final ItemStack itemStack) {
        // Every key in this method sits under blocks.glass_sphere, the same name later passed to
        // addItemStacks and stored as the map value. Renaming the template means changing all of
        // these together.
        Config.call.set("blocks.glass_sphere.permission", "pvpbuilder.glass.sphere");
        // World filtering is written as off, yet the list below is still stored under worlds.list,
        // so the three names are present if the flag is later set to true.
        Config.call.set("blocks.glass_sphere.worlds.use", false);
        // A fresh list is built on each call, so the three default world names are always written
        // in this order.
        final ArrayList<String> worldlist = new ArrayList<>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        Config.call.set("blocks.glass_sphere.worlds.list", worldlist);
        // The item is stored in its Bukkit serialized map form. A null itemStack throws a
        // NullPointerException here, after the permission and world keys above have already been
        // passed to Config.call.set but before save runs.
        Config.call.set("blocks.glass_sphere.hand", itemStack.serialize());
        // The start and end values equal the indexes of the two air entries, 155 and 156, written
        // at the bottom of this method; keep them in step if the list is renumbered.
        Config.call.set("blocks.glass_sphere.area.start", 155);
        Config.call.set("blocks.glass_sphere.area.end", 156);
        Config.call.set("blocks.glass_sphere.area.delay", 0);
        Config.call.set("blocks.glass_sphere.area.delay-disappear", 100);
        // Both area groups, default and vip, get the same five keys: permission, all-players,
        // time, commands and commands-last; all-players is false and time is 20 in each.
        Config.call.set("blocks.glass_sphere.area.groups.default.permission", "pvpbuilder.glass.sphere.area.default.effect");
        Config.call.set("blocks.glass_sphere.area.groups.default.all-players", false);
        Config.call.set("blocks.glass_sphere.area.groups.default.time", 20);
        // Each group's commands list holds a single command. The default and vip versions differ
        // only in the number right before the three booleans: 0 here, 1 for vip.
        final ArrayList<String> areaCommandListDefault = new ArrayList<>();
        areaCommandListDefault.add("pvpbuilder spawn effect regeneration {pvpbuilder_player} 1 0 false false true");
        Config.call.set("blocks.glass_sphere.area.groups.default.commands", areaCommandListDefault);
        // commands-last carries identical message text in both groups, so rewording it means
        // editing it in two places.
        final ArrayList<String> areaCommandListDefaultLast = new ArrayList<>();
        areaCommandListDefaultLast.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &cSorry all the healing in this area is used");
        Config.call.set("blocks.glass_sphere.area.groups.default.commands-last", areaCommandListDefaultLast);
        // The vip group mirrors default key for key; apart from the command number noted above,
        // only the permission node differs.
        Config.call.set("blocks.glass_sphere.area.groups.vip.permission", "pvpbuilder.glass.sphere.area.vip.effect");
        Config.call.set("blocks.glass_sphere.area.groups.vip.all-players", false);
        Config.call.set("blocks.glass_sphere.area.groups.vip.time", 20);
        final ArrayList<String> areaCommandListVIP = new ArrayList<>();
        areaCommandListVIP.add("pvpbuilder spawn effect regeneration {pvpbuilder_player} 1 1 false false true");
        Config.call.set("blocks.glass_sphere.area.groups.vip.commands", areaCommandListVIP);
        final ArrayList<String> areaCommandListVIPLast = new ArrayList<>();
        areaCommandListVIPLast.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &cSorry all the healing in this area is used");
        Config.call.set("blocks.glass_sphere.area.groups.vip.commands-last", areaCommandListVIPLast);
        // One glass stack and one air stack are created once and serialized again for each entry
        // that uses them. new ItemStack(Material) gives an amount of one.
        final ItemStack glass = new ItemStack(Material.STAINED_GLASS);
        final ItemStack air = new ItemStack(Material.AIR);
        // Entry 1 uses air, like entries 155 and 156; every entry from 2 to 154 gets glass in the
        // loop below.
        Config.call.set("blocks.glass_sphere.list.1.array", air.serialize());
        // The five start commands are stored in this order: two messages, then three effect
        // commands, each addressed through the {pvpbuilder_player} placeholder.
        final ArrayList<String> commandsstart = new ArrayList<>();
        commandsstart.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &aBuilding protective barrier of glass with healing...");
        commandsstart.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &bRemoving your protective barrier in about 5 seconds");
        commandsstart.add("pvpbuilder spawn effect blindness {pvpbuilder_player} 2 0 false false true");
        commandsstart.add("pvpbuilder spawn effect speed {pvpbuilder_player} 1 0 false false true");
        commandsstart.add("pvpbuilder spawn effect slow {pvpbuilder_player} 1 0 false false true");
        Config.call.set("blocks.glass_sphere.list.1.commands", commandsstart);
        // Entry 1 is the only entry with a commands list and the only one with true as its seventh
        // options field; its other numeric fields are all 0 except the 100.
        Config.call.set("blocks.glass_sphere.list.1.options", "0 0 0 0 0 0 true 0 100 0");
        // Fills the array key of entries 2 through 154 inclusive, 153 entries, with glass. Their
        // options strings are set one by one below, so adding an entry beyond 154 means widening
        // this bound too.
        for (int i = 2; i <= 154; i++) {
            Config.call.set("blocks.glass_sphere.list." + i + ".array", glass.serialize());
        }
        // Every options string has ten space-separated fields: six integers, a boolean, then three
        // integers. Across all entries the fifth field is 0, the ninth is 100 and the tenth is 0.
        // Entries 2 to 29 form the first run, with 0 in both the second and eighth fields and
        // values up to 5 in fields one, three, four and six.
        Config.call.set("blocks.glass_sphere.list.2.options", "0 0 5 0 0 0 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.3.options", "0 0 5 1 0 0 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.4.options", "0 0 5 2 0 0 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.5.options", "1 0 5 0 0 0 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.6.options", "2 0 5 0 0 0 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.7.options", "0 0 0 0 0 5 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.8.options", "0 0 0 1 0 5 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.9.options", "0 0 0 2 0 5 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.10.options", "1 0 0 0 0 5 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.11.options", "2 0 0 0 0 5 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.12.options", "5 0 0 0 0 0 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.13.options", "5 0 1 0 0 0 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.14.options", "5 0 2 0 0 0 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.15.options", "5 0 0 0 0 1 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.16.options", "5 0 0 0 0 2 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.17.options", "0 0 0 5 0 0 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.18.options", "0 0 1 5 0 0 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.19.options", "0 0 2 5 0 0 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.20.options", "0 0 0 5 0 1 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.21.options", "0 0 0 5 0 2 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.22.options", "0 0 4 3 0 0 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.23.options", "0 0 3 4 0 0 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.24.options", "3 0 4 0 0 0 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.25.options", "4 0 3 0 0 0 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.26.options", "0 0 0 3 0 4 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.27.options", "0 0 0 4 0 3 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.28.options", "3 0 0 0 0 4 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.29.options", "4 0 0 0 0 3 false 0 100 0");
        // From here the second field steps up with the eighth. Entries 30 to 57 use 1 and 5, and
        // each of their other fields matches the entry 28 places earlier; for example, entry 30 is
        // entry 2 with those two fields changed.
        Config.call.set("blocks.glass_sphere.list.30.options", "0 1 5 0 0 0 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.31.options", "0 1 5 1 0 0 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.32.options", "0 1 5 2 0 0 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.33.options", "1 1 5 0 0 0 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.34.options", "2 1 5 0 0 0 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.35.options", "0 1 0 0 0 5 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.36.options", "0 1 0 1 0 5 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.37.options", "0 1 0 2 0 5 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.38.options", "1 1 0 0 0 5 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.39.options", "2 1 0 0 0 5 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.40.options", "5 1 0 0 0 0 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.41.options", "5 1 1 0 0 0 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.42.options", "5 1 2 0 0 0 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.43.options", "5 1 0 0 0 1 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.44.options", "5 1 0 0 0 2 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.45.options", "0 1 0 5 0 0 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.46.options", "0 1 1 5 0 0 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.47.options", "0 1 2 5 0 0 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.48.options", "0 1 0 5 0 1 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.49.options", "0 1 0 5 0 2 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.50.options", "0 1 4 3 0 0 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.51.options", "0 1 3 4 0 0 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.52.options", "3 1 4 0 0 0 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.53.options", "4 1 3 0 0 0 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.54.options", "0 1 0 3 0 4 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.55.options", "0 1 0 4 0 3 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.56.options", "3 1 0 0 0 4 false 5 100 0");
        Config.call.set("blocks.glass_sphere.list.57.options", "4 1 0 0 0 3 false 5 100 0");
        // Entries 58 to 85 use 2 and 10. Unlike the previous run, some entries lower a 5 to a 4:
        // entry 60 has 4 in the third field where entry 32 has 5.
        Config.call.set("blocks.glass_sphere.list.58.options", "0 2 5 0 0 0 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.59.options", "0 2 5 1 0 0 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.60.options", "0 2 4 2 0 0 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.61.options", "1 2 5 0 0 0 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.62.options", "2 2 4 0 0 0 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.63.options", "0 2 0 0 0 5 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.64.options", "0 2 0 1 0 5 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.65.options", "0 2 0 2 0 4 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.66.options", "1 2 0 0 0 5 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.67.options", "2 2 0 0 0 4 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.68.options", "5 2 0 0 0 0 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.69.options", "5 2 1 0 0 0 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.70.options", "4 2 2 0 0 0 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.71.options", "5 2 0 0 0 1 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.72.options", "4 2 0 0 0 2 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.73.options", "0 2 0 5 0 0 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.74.options", "0 2 1 5 0 0 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.75.options", "0 2 2 4 0 0 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.76.options", "0 2 0 5 0 1 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.77.options", "0 2 0 4 0 2 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.78.options", "0 2 4 3 0 0 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.79.options", "0 2 3 4 0 0 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.80.options", "3 2 4 0 0 0 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.81.options", "4 2 3 0 0 0 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.82.options", "0 2 0 3 0 4 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.83.options", "0 2 0 4 0 3 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.84.options", "3 2 0 0 0 4 false 10 100 0");
        Config.call.set("blocks.glass_sphere.list.85.options", "4 2 0 0 0 3 false 10 100 0");
        // Entries 86 to 109 use 3 and 15 and number 24 rather than 28. The largest value in fields
        // one, three, four and six drops to 4, and each of the last four entries in this run
        // carries two 3s.
        Config.call.set("blocks.glass_sphere.list.86.options", "0 3 4 0 0 0 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.87.options", "0 3 4 1 0 0 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.88.options", "0 3 4 2 0 0 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.89.options", "1 3 4 0 0 0 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.90.options", "2 3 4 0 0 0 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.91.options", "0 3 0 0 0 4 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.92.options", "0 3 0 1 0 4 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.93.options", "0 3 0 2 0 4 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.94.options", "1 3 0 0 0 4 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.95.options", "2 3 0 0 0 4 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.96.options", "4 3 0 0 0 0 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.97.options", "4 3 1 0 0 0 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.98.options", "4 3 2 0 0 0 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.99.options", "4 3 0 0 0 1 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.100.options", "4 3 0 0 0 2 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.101.options", "0 3 0 4 0 0 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.102.options", "0 3 1 4 0 0 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.103.options", "0 3 2 4 0 0 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.104.options", "0 3 0 4 0 1 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.105.options", "0 3 0 4 0 2 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.106.options", "0 3 3 3 0 0 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.107.options", "0 3 0 3 0 3 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.108.options", "3 3 3 0 0 0 false 15 100 0");
        Config.call.set("blocks.glass_sphere.list.109.options", "3 3 0 0 0 3 false 15 100 0");
        // Entries 110 to 133 use 4 and 20, again 24 entries, with 3 as the largest value in the
        // varying fields and two 2s in each of the last four entries.
        Config.call.set("blocks.glass_sphere.list.110.options", "0 4 3 0 0 0 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.111.options", "0 4 3 1 0 0 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.112.options", "0 4 3 2 0 0 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.113.options", "1 4 3 0 0 0 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.114.options", "2 4 3 0 0 0 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.115.options", "0 4 0 0 0 3 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.116.options", "0 4 0 1 0 3 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.117.options", "0 4 0 2 0 3 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.118.options", "1 4 0 0 0 3 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.119.options", "2 4 0 0 0 3 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.120.options", "3 4 0 0 0 0 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.121.options", "3 4 1 0 0 0 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.122.options", "3 4 2 0 0 0 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.123.options", "3 4 0 0 0 1 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.124.options", "3 4 0 0 0 2 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.125.options", "0 4 0 3 0 0 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.126.options", "0 4 1 3 0 0 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.127.options", "0 4 2 3 0 0 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.128.options", "0 4 0 3 0 1 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.129.options", "0 4 0 3 0 2 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.130.options", "0 4 2 2 0 0 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.131.options", "0 4 0 2 0 2 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.132.options", "2 4 2 0 0 0 false 20 100 0");
        Config.call.set("blocks.glass_sphere.list.133.options", "2 4 0 0 0 2 false 20 100 0");
        // Entries 134 to 145 use 5 and 25, twelve entries, with at most 2 in fields one, three,
        // four and six.
        Config.call.set("blocks.glass_sphere.list.134.options", "0 5 2 0 0 0 false 25 100 0");
        Config.call.set("blocks.glass_sphere.list.135.options", "0 5 2 1 0 0 false 25 100 0");
        Config.call.set("blocks.glass_sphere.list.136.options", "1 5 2 0 0 0 false 25 100 0");
        Config.call.set("blocks.glass_sphere.list.137.options", "0 5 0 0 0 2 false 25 100 0");
        Config.call.set("blocks.glass_sphere.list.138.options", "0 5 0 1 0 2 false 25 100 0");
        Config.call.set("blocks.glass_sphere.list.139.options", "1 5 0 0 0 2 false 25 100 0");
        Config.call.set("blocks.glass_sphere.list.140.options", "2 5 0 0 0 0 false 25 100 0");
        Config.call.set("blocks.glass_sphere.list.141.options", "2 5 1 0 0 0 false 25 100 0");
        Config.call.set("blocks.glass_sphere.list.142.options", "2 5 0 0 0 1 false 25 100 0");
        Config.call.set("blocks.glass_sphere.list.143.options", "0 5 0 2 0 0 false 25 100 0");
        Config.call.set("blocks.glass_sphere.list.144.options", "0 5 1 2 0 0 false 25 100 0");
        Config.call.set("blocks.glass_sphere.list.145.options", "0 5 0 2 0 1 false 25 100 0");
        // Entries 146 to 154 keep 5 in the second field but use 30 in the eighth, with at most 1
        // elsewhere. This is the only run where the second field stays the same while the eighth
        // changes.
        Config.call.set("blocks.glass_sphere.list.146.options", "0 5 1 0 0 0 false 30 100 0");
        Config.call.set("blocks.glass_sphere.list.147.options", "0 5 1 1 0 0 false 30 100 0");
        Config.call.set("blocks.glass_sphere.list.148.options", "1 5 1 0 0 0 false 30 100 0");
        Config.call.set("blocks.glass_sphere.list.149.options", "0 5 0 0 0 0 false 30 100 0");
        Config.call.set("blocks.glass_sphere.list.150.options", "0 5 0 1 0 0 false 30 100 0");
        Config.call.set("blocks.glass_sphere.list.151.options", "1 5 0 0 0 0 false 30 100 0");
        Config.call.set("blocks.glass_sphere.list.152.options", "0 5 0 0 0 1 false 30 100 0");
        Config.call.set("blocks.glass_sphere.list.153.options", "0 5 0 1 0 1 false 30 100 0");
        Config.call.set("blocks.glass_sphere.list.154.options", "1 5 0 0 0 1 false 30 100 0");
        // Entries 155 and 156 switch back to air. They are the indexes referenced by area.start
        // and area.end.
        Config.call.set("blocks.glass_sphere.list.155.array", air.serialize());
        Config.call.set("blocks.glass_sphere.list.156.array", air.serialize());
        // These two are the only entries after entry 1 whose eighth field is 0. Entry 155 places 3
        // in fields one and six with 0 in field two; entry 156 places 3 in fields three and four
        // with 2 in field two.
        Config.call.set("blocks.glass_sphere.list.155.options", "3 0 0 0 0 3 false 0 100 0");
        Config.call.set("blocks.glass_sphere.list.156.options", "0 2 3 3 0 0 false 0 100 0");
        // Save is called once, after every key is set, and reload right after it; both run before
        // ControlModule or the blocks map is touched.
        Config.save();
        Config.reload();
        // Only the template name is passed here, not itemStack. The item itself is reached through
        // the serialized hand entry written above and the map entry added below.
        ControlModule.call().addItemStacks("glass_sphere");
        // The map is keyed by the ItemStack itself, so lookups rely on ItemStack equality (type,
        // amount, durability and meta). If an equal item is already present, its value is kept
        // even if it names another template, while the config above is still rewritten.
        if (!PvPBuilder.blocks.containsKey(itemStack)) {
            PvPBuilder.blocks.put(itemStack, "glass_sphere");
        }
    }

}
