/*
 * Tests the spawn commands from the console and from a player: potion effects, sounds, lightning,
 * fireworks, custom chests and iron golems. The host prints a tagged line for each change to the
 * world. Valid lines are checked through those lines and the resulting inventories and entities.
 * Each wrong line must bring one message and print none of the change tags.
 */
package me.SelsaNex.PvPBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.junit.Test;

import standin.HostWorld;

public class SpawnTest extends HostTest {

    /**
     * Tags the host prints for world changes. assertNothingChanged requires every one of them to
     * be absent.
     */
    private static final String[] CHANGES = {"[effect]", "[sound]", "[lightning]", "[entity]", "[firework]", "[block]", "[inv]"};

    @Test
    public void effectFromConsoleAndFromPlayer() {
        run("join Steve");
        // The duration is given in seconds and printed in ticks, 4 × 20 = 80. The first two flags
        // make the effect ambient and hide its particles.
        assertPrinted(run("pvpbuilder spawn effect speed Steve 4 1 true false false"), "[effect] Steve SPEED 80 1");
        PotionEffect speed = host.player("Steve").getActivePotionEffects().iterator().next();
        assertTrue(speed.isAmbient());
        assertFalse(speed.hasParticles());
        // Steve already has speed, and with the last flag false the new effect is not given. With
        // that flag true, the 6-second effect (120 ticks) is applied.
        assertPrinted(run("Steve /pvpbuilder spawn effect speed Steve 2 3 false true false"), "[effect] Steve SPEED 40 3 not given");
        assertPrinted(run("Steve /pvpbuilder spawn effect speed Steve 6 0 false true true"), "[effect] Steve SPEED 120 0");
    }

    @Test
    public void sound() {
        // The sound name is matched regardless of case and printed as DIG_WOOD.
        assertPrinted(run("pvpbuilder spawn sound dig_wood world 1 64 -2 2 0.5"), "[sound] world 1 64 -2 DIG_WOOD 2 0.5");
    }

    @Test
    public void lightningStrike() {
        assertPrinted(run("pvpbuilder spawn custom lightning_strike world_nether 3 70 4.5"), "[lightning] world_nether 3 70 4.5");
    }

    @Test
    public void firework() {
        // After the position come power, colour, fade colour, type, flicker and trail. Flicker
        // false and trail true print "trail" and no "flicker".
        List<String> out = run("pvpbuilder spawn custom firework world 1 64 1 2 255,0,0 0,10,255 ball_large false true");
        assertPrinted(out, "[entity] 1 FIREWORK spawned at world 1 64 1");
        assertPrinted(out, "[firework] 1 power 2: BALL_LARGE colors 255,0,0 fades 0,10,255 trail");
        assertEquals(0, count(out, "flicker"));
    }

    @Test
    public void customChestSingleAndDouble() {
        HostWorld world = host.world("world");
        // The two null command fields run nothing, and the chest is removed after 40 ticks.
        run("join Steve", "pvpbuilder spawn custom chest apple world 1 64 1 null null 40");
        Inventory single = world.chestAt(1, 64, 1);
        // The apple chest is single. Slots 0 and 26 are filled, slot 9 is empty, and no second
        // half stands at 2 64 1.
        assertEquals(Material.APPLE, single.getItem(0).getType());
        assertEquals(Material.APPLE, single.getItem(26).getType());
        assertNull(single.getItem(9));
        assertEquals(Material.AIR, world.typeAt(2, 64, 1));
        assertEquals(0, count(run("wait 39"), "[block]"));
        assertPrinted(run("wait 1"), "[block] world 1 64 1 AIR");
        assertTrue(host.player("Steve").messagesAmp().isEmpty());

        // The first field's command runs at once. The second field holds two commands joined by
        // ':', which run when the chest is removed after 20 ticks.
        run("pvpbuilder spawn custom chest double_chest_wood_tools world 5 64 5 pvpbuilder%s%message%s%Steve%s%open pvpbuilder%s%message%s%Steve%s%shut:pvpbuilder%s%message%s%Steve%s%gone 20");
        // A double chest fills both 5 64 5 and 6 64 5, with items in each half, and both blocks
        // turn to air on removal.
        assertEquals(Material.WOOD_SWORD, world.chestAt(5, 64, 5).getItem(4).getType());
        assertEquals(Material.WOOD_SPADE, world.chestAt(6, 64, 5).getItem(4).getType());
        assertEquals(Material.ARROW, world.chestAt(6, 64, 5).getItem(22).getType());
        assertEquals(Arrays.asList("open"), host.player("Steve").messagesAmp());
        List<String> out = run("wait 20");
        assertPrinted(out, "[block] world 5 64 5 AIR");
        assertPrinted(out, "[block] world 6 64 5 AIR");
        assertEquals(Arrays.asList("open", "shut", "gone"), host.player("Steve").messagesAmp());
    }

    @Test
    public void customIronGolemIsNamedAndRemovedAfterItsTicks() {
        run("join Steve");
        // Four null command groups mean none run. The name's '&e' becomes a section-sign colour.
        List<String> out = run("pvpbuilder spawn custom iron_golem world 2 64 2 Steve 20 20 400 20 true true true null,null,null,null &eSteve : Iron Golem");
        assertPrinted(out, "[entity] 2 IRON_GOLEM spawned at world 2 64 2");
        assertEquals("\u00a7eSteve : Iron Golem", host.entity(2).getCustomName());
        assertPrinted(out, "[entity] 2 IRON_GOLEM name shown");
        assertPrinted(out, "[entity] 2 IRON_GOLEM health 20/20");
        // With ticks set to 400, the golem is removed on tick 400 and not before.
        assertFalse(run("wait 399").toString().contains("removed"));
        assertPrinted(run("wait 1"), "[entity] 2 IRON_GOLEM removed");
        assertTrue(host.entity(2).isDead());
    }

    @Test
    public void wrongUsesFromConsoleChangeNothing() {
        run("join Steve");
        // Seven wrong lines: six arguments instead of seven, a non-number duration, an unknown
        // effect, an offline player, a non-number coordinate, an unknown custom kind and a bare
        // spawn.
        List<String> out = run(
                "pvpbuilder spawn effect speed Steve 4 1 false false",
                "pvpbuilder spawn effect speed Steve x 1 false false true",
                "pvpbuilder spawn effect flying Steve 4 1 false false true",
                "pvpbuilder spawn effect speed Bob 4 1 false false true",
                "pvpbuilder spawn custom lightning_strike world 1 sky 1",
                "pvpbuilder spawn custom nothing",
                "pvpbuilder spawn");
        String p = "[console] &7[&bPvPBuilder&7] ";
        assertPrinted(out, p + "&cUse /pvpbuilder spawn effect <effect>");
        assertPrinted(out, p + "&ex &cis not a valid number");
        assertPrinted(out, p + "&cThere is no effect &eflying");
        assertPrinted(out, p + "&cThe player &eBob &cis not online");
        assertPrinted(out, p + "&esky &cis not a valid number");
        assertPrinted(out, p + "&cUse /pvpbuilder spawn custom <lightning_strike|firework|chest|iron_golem> ...");
        assertPrinted(out, p + "&cUse /pvpbuilder spawn <effect|sound|custom> ...");
        // Each wrong line printed exactly one console answer.
        assertEquals(7, count(out, "[console]"));
        assertNothingChanged(out);
    }

    @Test
    public void wrongUsesFromPlayerChangeNothing() {
        run("join Steve");
        // Eleven wrong lines. They cover an unknown sound, world, chest and firework type,
        // non-numbers where numbers go, a colour part of 300, a firework cut short after its
        // colour, an offline owner, health 0, and three command groups instead of four.
        List<String> out = run(
                "Steve /pvpbuilder spawn sound boom world 1 64 1 1 1",
                "Steve /pvpbuilder spawn sound dig_wood world 1 64 1 loud 1",
                "Steve /pvpbuilder spawn custom lightning_strike mars 1 64 1",
                "Steve /pvpbuilder spawn custom chest nope world 1 64 1 null null 40",
                "Steve /pvpbuilder spawn custom chest apple world 1 64 1 null null soon",
                "Steve /pvpbuilder spawn custom firework world 1 64 1 2 255,0,0 0,0,255 sparkle true false",
                "Steve /pvpbuilder spawn custom firework world 1 64 1 2 300,0,0 0,0,255 ball true false",
                "Steve /pvpbuilder spawn custom firework world 1 64 1 2 255,0,0",
                "Steve /pvpbuilder spawn custom iron_golem world 1 64 1 Bob 20 20 400 20 true true true a,b,c,d Golem",
                "Steve /pvpbuilder spawn custom iron_golem world 1 64 1 Steve 20 20 400 0 true true true a,b,c,d Golem",
                "Steve /pvpbuilder spawn custom iron_golem world 1 64 1 Steve 20 20 400 20 true true true a,b,c Golem");
        // From a player, the answers go to Steve's messages rather than the console, and they are
        // compared without the prefix.
        assertEquals(Arrays.asList(
                "&cThere is no sound &eboom",
                "&eloud &cis not a valid number",
                "&cThere is no world &emars",
                "&cThere is no chest &enope",
                "&esoon &cis not a valid number",
                "&cThere is no firework type &esparkle",
                "&e300,0,0 &cis not a valid number",
                "&cUse /pvpbuilder spawn custom firework <world> <x> <y> <z> <power> <r,g,b> <fade r,g,b> <type> <flicker> <trail>",
                "&cThe player &eBob &cis not online",
                "&e0 &cis not a valid number",
                "&cUse /pvpbuilder spawn custom iron_golem <world> <x> <y> <z> <owner> <radius> <leash> <ticks> <health> <remove on death> <target players> <target animals> <player,monster,animal,death commands> <name>"),
                withoutPrefix(host.player("Steve").messagesAmp()));
        assertNothingChanged(out);
    }

    /**
     * Strips the prefix by rewriting the given list in place, then returns that same list.
     */
    private static List<String> withoutPrefix(List<String> messages) {
        for (int i = 0; i < messages.size(); i++) {
            messages.set(i, messages.get(i).replace("&7[&bPvPBuilder&7] ", ""));
        }
        return messages;
    }

    private static void assertNothingChanged(List<String> out) {
        for (String tag : CHANGES) {
            assertEquals(tag + " in " + out, 0, count(out, tag));
        }
    }
}
