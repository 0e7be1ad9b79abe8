/*
 * Writes a complete demonstration build named "tutorial" into the plugin's shared configuration
 * and then registers it. The build method sets every key under blocks.tutorial: a permission
 * string, a world filter, the given stack under hand, an effect area with two permission groups,
 * and forty-one numbered list entries. Each entry holds a serialized item, a list of command
 * strings and a ten-field options string. After all keys are set, it saves and reloads the
 * configuration, asks ControlModule to add item stacks for "tutorial", and finally binds the given
 * stack to that name in PvPBuilder.blocks.
 */
package me.SelsaNex.PvPBuilder.utils.templates;

import java.util.ArrayList;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;
import me.SelsaNex.PvPBuilder.module.ControlModule;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no state of its own; everything it produces goes to Config, ControlModule and the
 * PvPBuilder.blocks map.
 */
public class Tutorial {

    /**
     * Eagerly created shared instance handed out by call(); build touches no instance fields, so
     * sharing it carries no per-call state between callers.
     */
    private static final Tutorial call = new Tutorial();

    public static Tutorial call() { return call; }

    /**
     * Writes the tutorial template for itemStack and then registers it. itemStack must not be
     * null: it is serialized under hand near the start and used as the map key at the end, so a
     * null throws at serialize after the first keys are set but before save runs.
     */
    public void build(ItemStack itemStack) {
        Config.call.set("blocks.tutorial.permission", "pvpbuilder.tutorial");
        // The use flag is written as false next to a list of three world names; both keys are
        // written regardless of each other's value.
        Config.call.set("blocks.tutorial.worlds.use", false);
        ArrayList<String> worldlist = new ArrayList<>();
        worldlist.add("world");
        worldlist.add("world_nether");
        worldlist.add("world_the_end");
        Config.call.set("blocks.tutorial.worlds.list", worldlist);
        // serialize yields the Bukkit map form of the stack, so the configuration stores its type
        // and other properties as plain values rather than an object.
        Config.call.set("blocks.tutorial.hand", itemStack.serialize());
        // The values 33 and 34 equal the numbers of the only two list entries whose array is
        // bedrock, and those entries' messages call them the first and second area points.
        Config.call.set("blocks.tutorial.area.start", 33);
        Config.call.set("blocks.tutorial.area.end", 34);
        // The value 1650 equals the eighth options field of entry 38, whose message announces
        // speed for the area, and 1850 equals that field of entry 39, which says the speed is
        // gone; editing one side without the other breaks this match.
        Config.call.set("blocks.tutorial.area.delay", 1650);
        Config.call.set("blocks.tutorial.area.delay-disappear", 1850);
        // Two groups, default and vip, are written with identical settings apart from their
        // permission node: all-players false, time 20, one commands line and one commands-last
        // line each.
        Config.call.set("blocks.tutorial.area.groups.default.permission", "pvpbuilder.tutorial.area.default.effect");
        Config.call.set("blocks.tutorial.area.groups.default.all-players", false);
        Config.call.set("blocks.tutorial.area.groups.default.time", 20);
        ArrayList<String> areaCommandListDefault = new ArrayList<>();
        // Command strings are stored verbatim, with placeholders such as {pvpbuilder_player} and &
        // colour codes left in place; nothing in this method substitutes them.
        areaCommandListDefault.add("pvpbuilder spawn effect speed {pvpbuilder_player} 2 0 false false true");
        Config.call.set("blocks.tutorial.area.groups.default.commands", areaCommandListDefault);
        ArrayList<String> areaCommandListDefaultLast = new ArrayList<>();
        areaCommandListDefaultLast.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &cSorry all the speed in this area is used");
        // commands and commands-last are separate keys per group; here commands holds the effect
        // command and commands-last holds a single message line.
        Config.call.set("blocks.tutorial.area.groups.default.commands-last", areaCommandListDefaultLast);
        Config.call.set("blocks.tutorial.area.groups.vip.permission", "pvpbuilder.tutorial.area.vip.effect");
        Config.call.set("blocks.tutorial.area.groups.vip.all-players", false);
        Config.call.set("blocks.tutorial.area.groups.vip.time", 20);
        ArrayList<String> areaCommandListVIP = new ArrayList<>();
        areaCommandListVIP.add("pvpbuilder spawn effect speed {pvpbuilder_player} 2 0 false false true");
        Config.call.set("blocks.tutorial.area.groups.vip.commands", areaCommandListVIP);
        ArrayList<String> areaCommandListVIPLast = new ArrayList<>();
        areaCommandListVIPLast.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &cSorry all the speed in this area is used");
        Config.call.set("blocks.tutorial.area.groups.vip.commands-last", areaCommandListVIPLast);
        // A single air stack is reused for every entry that places nothing, and serialize is
        // called again at each use.
        ItemStack air = new ItemStack(Material.AIR);
        // Covers entries 1 and 2 only. Every later entry sets its array key explicitly, so
        // widening this bound would have its values overwritten for any entry written further
        // down.
        for (int i = 1; i <= 2; i++) {
            Config.call.set("blocks.tutorial.list."+i+".array", air.serialize());
        }
        // Entry 1 only sends messages: five lines, with the greeting in the middle and blank &r
        // lines around it for spacing.
        ArrayList<String> command1 = new ArrayList<>();
        command1.add("pvpbuilder message {pvpbuilder_player} &r");
        command1.add("pvpbuilder message {pvpbuilder_player} &r");
        command1.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eHello there, this is a tutorial on how to use PvPBuilder");
        command1.add("pvpbuilder message {pvpbuilder_player} &r");
        command1.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+1+".commands", command1);
        // Each options string has ten space-separated fields. Where an entry's message quotes a
        // position, the first six fields equal that position. The seventh field is true and the
        // tenth is 0 in every entry. The eighth field rises strictly from 0 here to 2100 in entry
        // 41, following the entry order.
        Config.call.set("blocks.tutorial.list."+1+".options", "0 0 0 0 0 0 true 0 0 0");
        ArrayList<String> command2 = new ArrayList<>();
        command2.add("pvpbuilder message {pvpbuilder_player} &r");
        command2.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eFirst lets create a cube of wood.");
        command2.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+2+".commands", command2);
        // Entry 2 is message-only, with eighth field 50 and ninth 0; every entry whose array is
        // air has a ninth field of 0.
        Config.call.set("blocks.tutorial.list."+2+".options", "0 0 0 0 0 0 true 50 0 0");
        // One wood stack serves every wooden entry: 3 to 11, 13 to 20 and 22 to 30.
        ItemStack wood = new ItemStack(Material.WOOD);
        Config.call.set("blocks.tutorial.list."+3+".array", wood.serialize());
        ArrayList<String> command3 = new ArrayList<>();
        command3.add("pvpbuilder message {pvpbuilder_player} &r");
        command3.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eI will start by creating a block at &70 0 0 0 0 0");
        command3.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+3+".commands", command3);
        // For placed blocks, the eighth and ninth fields sum to 2100, which is the eighth field of
        // the last entry. Here 150 + 1950 = 2100; entry 4 gives 250 + 1850 and entry 34 gives 1250
        // + 850. Changing one of the two fields without the other breaks that sum.
        Config.call.set("blocks.tutorial.list."+3+".options", "0 0 0 0 0 0 true 150 1950 0");
        Config.call.set("blocks.tutorial.list."+4+".array", wood.serialize());
        ArrayList<String> command4 = new ArrayList<>();
        command4.add("pvpbuilder message {pvpbuilder_player} &r");
        command4.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eCreated an block to the left at &70 0 0 1 0 0");
        command4.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+4+".commands", command4);
        // Entry 4's message calls this block the one to the left and puts 1 in the fourth field,
        // while entry 5, to the right, puts 1 in the first field instead.
        Config.call.set("blocks.tutorial.list."+4+".options", "0 0 0 1 0 0 true 250 1850 0");
        Config.call.set("blocks.tutorial.list."+5+".array", wood.serialize());
        ArrayList<String> command5 = new ArrayList<>();
        command5.add("pvpbuilder message {pvpbuilder_player} &r");
        command5.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eCreated an block to the right at &71 0 0 0 0 0");
        command5.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+5+".commands", command5);
        Config.call.set("blocks.tutorial.list."+5+".options", "1 0 0 0 0 0 true 350 1750 0");
        Config.call.set("blocks.tutorial.list."+6+".array", wood.serialize());
        ArrayList<String> command6 = new ArrayList<>();
        command6.add("pvpbuilder message {pvpbuilder_player} &r");
        command6.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eOkay then let's try to summon a dirt to the next block towards you at &70 0 1 0 0 0");
        // The summon command uses the {pvpbuilder_x}, {pvpbuilder_y} and {pvpbuilder_z}
        // placeholders plus item NBT; the escaped quotes keep dirt quoted inside the stored
        // string.
        command6.add("summon Item {pvpbuilder_x} {pvpbuilder_y} {pvpbuilder_z} {Item:{id:\"dirt\",Count:1b}}");
        command6.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+6+".commands", command6);
        Config.call.set("blocks.tutorial.list."+6+".options", "0 0 1 0 0 0 true 450 1650 0");
        Config.call.set("blocks.tutorial.list."+7+".array", wood.serialize());
        ArrayList<String> command7 = new ArrayList<>();
        command7.add("pvpbuilder message {pvpbuilder_player} &r");
        command7.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eLets create the blocks...");
        command7.add("pvpbuilder message {pvpbuilder_player} &r");
        command7.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &70 0 1 1 0 0");
        Config.call.set("blocks.tutorial.list."+7+".commands", command7);
        // Entries 7 to 11 complete the bottom layer, where the second field is always 0. Their
        // eighth fields are spaced 50 apart, from 600 to 800, and entries 8 to 11 carry a single
        // position message each.
        Config.call.set("blocks.tutorial.list."+7+".options", "0 0 1 1 0 0 true 600 1500 0");
        Config.call.set("blocks.tutorial.list."+8+".array", wood.serialize());
        ArrayList<String> command8 = new ArrayList<>();
        command8.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &71 0 1 0 0 0");
        Config.call.set("blocks.tutorial.list."+8+".commands", command8);
        Config.call.set("blocks.tutorial.list."+8+".options", "1 0 1 0 0 0 true 650 1450 0");
        Config.call.set("blocks.tutorial.list."+9+".array", wood.serialize());
        ArrayList<String> command9 = new ArrayList<>();
        command9.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &70 0 0 0 0 1");
        Config.call.set("blocks.tutorial.list."+9+".commands", command9);
        Config.call.set("blocks.tutorial.list."+9+".options", "0 0 0 0 0 1 true 700 1400 0");
        Config.call.set("blocks.tutorial.list."+10+".array", wood.serialize());
        ArrayList<String> command10 = new ArrayList<>();
        command10.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &70 0 0 1 0 1");
        Config.call.set("blocks.tutorial.list."+10+".commands", command10);
        Config.call.set("blocks.tutorial.list."+10+".options", "0 0 0 1 0 1 true 750 1350 0");
        Config.call.set("blocks.tutorial.list."+11+".array", wood.serialize());
        ArrayList<String> command11 = new ArrayList<>();
        command11.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &71 0 0 0 0 1");
        Config.call.set("blocks.tutorial.list."+11+".commands", command11);
        Config.call.set("blocks.tutorial.list."+11+".options", "1 0 0 0 0 1 true 800 1300 0");
        Config.call.set("blocks.tutorial.list."+12+".array", air.serialize());
        ArrayList<String> command12 = new ArrayList<>();
        command12.add("pvpbuilder message {pvpbuilder_player} &r");
        command12.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eLets build a little bit faster.");
        command12.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+12+".commands", command12);
        // Message-only entries from here on reuse the options position 0 1 0 0 0 0 with an air
        // array. The wooden entries 13 to 20 that follow have second field 1 and eighth fields
        // only 5 apart (900 to 935), against 50 before, matching this entry's message about
        // building faster.
        Config.call.set("blocks.tutorial.list."+12+".options", "0 1 0 0 0 0 true 850 0 0");
        Config.call.set("blocks.tutorial.list."+13+".array", wood.serialize());
        ArrayList<String> command13 = new ArrayList<>();
        command13.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &70 1 0 1 0 0");
        Config.call.set("blocks.tutorial.list."+13+".commands", command13);
        Config.call.set("blocks.tutorial.list."+13+".options", "0 1 0 1 0 0 true 900 1200 0");
        Config.call.set("blocks.tutorial.list."+14+".array", wood.serialize());
        ArrayList<String> command14 = new ArrayList<>();
        command14.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &71 1 0 0 0 0");
        Config.call.set("blocks.tutorial.list."+14+".commands", command14);
        Config.call.set("blocks.tutorial.list."+14+".options", "1 1 0 0 0 0 true 905 1195 0");
        Config.call.set("blocks.tutorial.list."+15+".array", wood.serialize());
        ArrayList<String> command15 = new ArrayList<>();
        command15.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &70 1 1 0 0 0");
        Config.call.set("blocks.tutorial.list."+15+".commands", command15);
        Config.call.set("blocks.tutorial.list."+15+".options", "0 1 1 0 0 0 true 910 1190 0");
        Config.call.set("blocks.tutorial.list."+16+".array", wood.serialize());
        ArrayList<String> command16 = new ArrayList<>();
        command16.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &70 1 1 1 0 0");
        Config.call.set("blocks.tutorial.list."+16+".commands", command16);
        Config.call.set("blocks.tutorial.list."+16+".options", "0 1 1 1 0 0 true 915 1185 0");
        Config.call.set("blocks.tutorial.list."+17+".array", wood.serialize());
        ArrayList<String> command17 = new ArrayList<>();
        command17.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &71 1 1 0 0 0");
        Config.call.set("blocks.tutorial.list."+17+".commands", command17);
        Config.call.set("blocks.tutorial.list."+17+".options", "1 1 1 0 0 0 true 920 1180 0");
        Config.call.set("blocks.tutorial.list."+18+".array", wood.serialize());
        ArrayList<String> command18 = new ArrayList<>();
        command18.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &70 1 0 0 0 1");
        Config.call.set("blocks.tutorial.list."+18+".commands", command18);
        Config.call.set("blocks.tutorial.list."+18+".options", "0 1 0 0 0 1 true 925 1175 0");
        Config.call.set("blocks.tutorial.list."+19+".array", wood.serialize());
        ArrayList<String> command19 = new ArrayList<>();
        command19.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &70 1 0 1 0 1");
        Config.call.set("blocks.tutorial.list."+19+".commands", command19);
        Config.call.set("blocks.tutorial.list."+19+".options", "0 1 0 1 0 1 true 930 1170 0");
        Config.call.set("blocks.tutorial.list."+20+".array", wood.serialize());
        ArrayList<String> command20 = new ArrayList<>();
        command20.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &71 1 0 0 0 1");
        Config.call.set("blocks.tutorial.list."+20+".commands", command20);
        Config.call.set("blocks.tutorial.list."+20+".options", "1 1 0 0 0 1 true 935 1165 0");
        Config.call.set("blocks.tutorial.list."+21+".array", air.serialize());
        ArrayList<String> command21 = new ArrayList<>();
        command21.add("pvpbuilder message {pvpbuilder_player} &r");
        command21.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eLet's create the last layer even faster!");
        command21.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+21+".commands", command21);
        // Entry 21 at 940 precedes the top layer: entries 22 to 30 have second field 2 and eighth
        // fields only 1 apart, from 970 to 978, matching the "even faster" message.
        Config.call.set("blocks.tutorial.list."+21+".options", "0 1 0 0 0 0 true 940 0 0");
        Config.call.set("blocks.tutorial.list."+22+".array", wood.serialize());
        ArrayList<String> command22 = new ArrayList<>();
        command22.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &70 2 0 0 0 0");
        Config.call.set("blocks.tutorial.list."+22+".commands", command22);
        Config.call.set("blocks.tutorial.list."+22+".options", "0 2 0 0 0 0 true 970 1130 0");
        Config.call.set("blocks.tutorial.list."+23+".array", wood.serialize());
        ArrayList<String> command23 = new ArrayList<>();
        command23.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &70 2 0 1 0 0");
        Config.call.set("blocks.tutorial.list."+23+".commands", command23);
        Config.call.set("blocks.tutorial.list."+23+".options", "0 2 0 1 0 0 true 971 1129 0");
        Config.call.set("blocks.tutorial.list."+24+".array", wood.serialize());
        ArrayList<String> command24 = new ArrayList<>();
        command24.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &71 2 0 0 0 0");
        Config.call.set("blocks.tutorial.list."+24+".commands", command24);
        Config.call.set("blocks.tutorial.list."+24+".options", "1 2 0 0 0 0 true 972 1128 0");
        Config.call.set("blocks.tutorial.list."+25+".array", wood.serialize());
        ArrayList<String> command25 = new ArrayList<>();
        command25.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &70 2 1 0 0 0");
        Config.call.set("blocks.tutorial.list."+25+".commands", command25);
        Config.call.set("blocks.tutorial.list."+25+".options", "0 2 1 0 0 0 true 973 1127 0");
        Config.call.set("blocks.tutorial.list."+26+".array", wood.serialize());
        ArrayList<String> command26 = new ArrayList<>();
        command26.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &70 2 1 1 0 0");
        Config.call.set("blocks.tutorial.list."+26+".commands", command26);
        Config.call.set("blocks.tutorial.list."+26+".options", "0 2 1 1 0 0 true 974 1126 0");
        Config.call.set("blocks.tutorial.list."+27+".array", wood.serialize());
        ArrayList<String> command27 = new ArrayList<>();
        command27.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &71 2 1 0 0 0");
        Config.call.set("blocks.tutorial.list."+27+".commands", command27);
        Config.call.set("blocks.tutorial.list."+27+".options", "1 2 1 0 0 0 true 975 1125 0");
        Config.call.set("blocks.tutorial.list."+28+".array", wood.serialize());
        ArrayList<String> command28 = new ArrayList<>();
        command28.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &70 2 0 0 0 1");
        Config.call.set("blocks.tutorial.list."+28+".commands", command28);
        Config.call.set("blocks.tutorial.list."+28+".options", "0 2 0 0 0 1 true 976 1124 0");
        Config.call.set("blocks.tutorial.list."+29+".array", wood.serialize());
        ArrayList<String> command29 = new ArrayList<>();
        command29.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &70 2 0 1 0 1");
        Config.call.set("blocks.tutorial.list."+29+".commands", command29);
        Config.call.set("blocks.tutorial.list."+29+".options", "0 2 0 1 0 1 true 977 1123 0");
        Config.call.set("blocks.tutorial.list."+30+".array", wood.serialize());
        ArrayList<String> command30 = new ArrayList<>();
        command30.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &71 2 0 0 0 1");
        Config.call.set("blocks.tutorial.list."+30+".commands", command30);
        Config.call.set("blocks.tutorial.list."+30+".options", "1 2 0 0 0 1 true 978 1122 0");
        Config.call.set("blocks.tutorial.list."+31+".array", air.serialize());
        ArrayList<String> command31 = new ArrayList<>();
        command31.add("pvpbuilder message {pvpbuilder_player} &r");
        command31.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eNow the cube is finished should we take a look at how to make an area with effects?, Yeah let's do it!");
        command31.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+31+".commands", command31);
        // Entries 31 and 32 carry messages only, at 1000 and 1100, before the area part of the
        // tutorial starts.
        Config.call.set("blocks.tutorial.list."+31+".options", "0 1 0 0 0 0 true 1000 0 0");
        Config.call.set("blocks.tutorial.list."+32+".array", air.serialize());
        ArrayList<String> command32 = new ArrayList<>();
        command32.add("pvpbuilder message {pvpbuilder_player} &r");
        command32.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eFirst i will create 2 points out of bedrock used to select the area (To the right of the cube)");
        command32.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+32+".commands", command32);
        Config.call.set("blocks.tutorial.list."+32+".options", "0 1 0 0 0 0 true 1100 0 0");
        // Bedrock is used only by entries 33 and 34, whose messages call them the two area points.
        ItemStack bedrock = new ItemStack(Material.BEDROCK);
        Config.call.set("blocks.tutorial.list."+33+".array", bedrock.serialize());
        ArrayList<String> command33 = new ArrayList<>();
        command33.add("pvpbuilder message {pvpbuilder_player} &r");
        command33.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eFirst point at &72 0 1 0 1 0");
        command33.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+33+".commands", command33);
        // Entry 33 quotes position 2 0 1 0 1 0 and entry 34 quotes 8 3 0 0 0 1. Their numbers
        // match area.start and area.end, so renumbering these entries means changing those two
        // keys as well.
        Config.call.set("blocks.tutorial.list."+33+".options", "2 0 1 0 1 0 true 1200 900 0");
        Config.call.set("blocks.tutorial.list."+34+".array", bedrock.serialize());
        ArrayList<String> command34 = new ArrayList<>();
        command34.add("pvpbuilder message {pvpbuilder_player} &r");
        command34.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eSecond point at &78 3 0 0 0 1");
        command34.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+34+".commands", command34);
        Config.call.set("blocks.tutorial.list."+34+".options", "8 3 0 0 0 1 true 1250 850 0");
        Config.call.set("blocks.tutorial.list."+35+".array", air.serialize());
        ArrayList<String> command35 = new ArrayList<>();
        command35.add("pvpbuilder message {pvpbuilder_player} &r");
        command35.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eNow we have 2 points these points should be air but for this example we are using bedrock to show the points");
        command35.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+35+".commands", command35);
        Config.call.set("blocks.tutorial.list."+35+".options", "0 1 0 0 0 0 true 1300 0 0");
        Config.call.set("blocks.tutorial.list."+36+".array", air.serialize());
        ArrayList<String> command36 = new ArrayList<>();
        command36.add("pvpbuilder message {pvpbuilder_player} &r ");
        command36.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eNow step inside the 2 bedrock points");
        command36.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+36+".commands", command36);
        Config.call.set("blocks.tutorial.list."+36+".options", "0 1 0 0 0 0 true 1400 0 0");
        Config.call.set("blocks.tutorial.list."+37+".array", air.serialize());
        ArrayList<String> command37 = new ArrayList<>();
        command37.add("pvpbuilder message {pvpbuilder_player} &r");
        command37.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eYou now see you don't have any effects on you (E)");
        command37.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+37+".commands", command37);
        Config.call.set("blocks.tutorial.list."+37+".options", "0 1 0 0 0 0 true 1550 0 0");
        Config.call.set("blocks.tutorial.list."+38+".array", air.serialize());
        ArrayList<String> command38 = new ArrayList<>();
        command38.add("pvpbuilder message {pvpbuilder_player} &r");
        command38.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eLet's apply some speed to this area for 10 seconds");
        command38.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+38+".commands", command38);
        // Entries 35 to 41 are all message-only air entries, stepping from 1300 to 2100 in the
        // eighth field.
        Config.call.set("blocks.tutorial.list."+38+".options", "0 1 0 0 0 0 true 1650 0 0");
        Config.call.set("blocks.tutorial.list."+39+".array", air.serialize());
        ArrayList<String> command39 = new ArrayList<>();
        command39.add("pvpbuilder message {pvpbuilder_player} &r");
        command39.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eSorry, no more speed in this area");
        command39.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+39+".commands", command39);
        Config.call.set("blocks.tutorial.list."+39+".options", "0 1 0 0 0 0 true 1850 0 0");
        Config.call.set("blocks.tutorial.list."+40+".array", air.serialize());
        ArrayList<String> command40 = new ArrayList<>();
        command40.add("pvpbuilder message {pvpbuilder_player} &r");
        command40.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eThe tutorial is now finished and the blocks will get removed in about 10 seconds");
        command40.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+40+".commands", command40);
        Config.call.set("blocks.tutorial.list."+40+".options", "0 1 0 0 0 0 true 1900 0 0");
        Config.call.set("blocks.tutorial.list."+41+".array", air.serialize());
        ArrayList<String> command41 = new ArrayList<>();
        command41.add("pvpbuilder message {pvpbuilder_player} &r");
        command41.add("pvpbuilder message {pvpbuilder_player} &7[&bPvPBuilder&7] &eThe last block was removed tutorial is now ended");
        command41.add("pvpbuilder message {pvpbuilder_player} &r");
        Config.call.set("blocks.tutorial.list."+41+".commands", command41);
        // Entry 41 is the highest entry written. Its eighth field, 2100, is the total that every
        // placed block's eighth and ninth fields add up to.
        Config.call.set("blocks.tutorial.list."+41+".options", "0 1 0 0 0 0 true 2100 0 0");
        // Every key is set before this point, so one save writes the whole template; the reload
        // follows so that the configuration is read again after writing.
        Config.save();
        Config.reload();
        // Runs only after save and reload, so any configuration read made for "tutorial" happens
        // once the whole template has been written.
        ControlModule.call().addItemStacks("tutorial");
        // The stack is bound only when absent, so a stack already mapped to another block name
        // keeps that name, and repeated builds with the same stack neither duplicate nor replace
        // the entry; the lookup uses ItemStack equality.
        if(!PvPBuilder.blocks.containsKey(itemStack)) {
            PvPBuilder.blocks.put(itemStack, "tutorial");
        }
    }

}
