/*
 * Tests how a spawned custom iron golem behaves. It covers which of its four command groups run on
 * kills and on the owner's death, removal on the owner's death, the periodic pull back to the
 * owner with a new target, and which entities it targets. Entity numbers follow the order of joins
 * and spawns, so when Steve joins first he is 1 and the first golem is 2.
 */
package me.SelsaNex.PvPBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class IronGolemTest extends HostTest {

    /**
     * Four groups split by commas, for player kills, monster kills, animal kills and the owner's
     * death. A ':' joins two commands within a group, and %s% stands where a space goes, as the
     * "killed Alex" message shows.
     */
    private static final String COMMANDS = "pvpbuilder%s%message%s%{pvpbuilder_player}%s%killed%s%{pvpbuilder_target}"
            + ":pvpbuilder%s%spawn%s%effect%s%speed%s%{pvpbuilder_player}%s%3%s%0%s%false%s%false%s%true"
            + ",pvpbuilder%s%message%s%{pvpbuilder_player}%s%mob,pvpbuilder%s%message%s%Steve%s%animal"
            + ",pvpbuilder%s%message%s%{pvpbuilder_player}%s%gone";

    /**
     * Spawns a golem named Guard at 2 64 2. The fields are radius, leash, ticks, health, remove on
     * death, target players and target animals.
     */
    private void golem(String owner, String fields) {
        run("pvpbuilder spawn custom iron_golem world 2 64 2 " + owner + " " + fields + " " + COMMANDS + " Guard");
    }

    @Test
    public void killingBlowsRunTheKillCommands() {
        run("join Steve");
        golem("Steve", "20 20 400 20 true true true");
        // Non-lethal hits by the golem on the zombie (4), the cow (5) and Alex run no command.
        run("join Alex", "spawn ZOMBIE 5 64 5", "spawn COW 6 64 6", "hit 2 4 5", "hit 2 5 5", "hit 2 Alex 5");
        assertTrue(host.player("Steve").messagesAmp().isEmpty());
        List<String> out = run("hit 2 Alex 500");
        // The kill command's 3 seconds of speed are printed as 60 ticks.
        assertPrinted(out, "[effect] Steve SPEED 60 0");
        // The new zombie (6) is killed by Alex, not the golem, so it runs nothing. The golem
        // hitting the item frame (7) must not fail.
        run("hit 2 4 500", "hit 2 5 500", "spawn ZOMBIE 5 64 5", "hit Alex 6 500", "spawn ITEM_FRAME 3 64 3");
        assertEquals(0, count(run("hit 2 7 5"), "[error]"));
        assertEquals(Arrays.asList("killed Alex", "mob", "animal"), host.player("Steve").messagesAmp());
        assertTrue(host.player("Alex").messagesAmp().isEmpty());
    }

    @Test
    public void ownerDeathRunsDeathCommandAndRemovesTheGolem() {
        run("join Steve", "join Alex");
        golem("Steve", "20 20 400 20 true true true");
        golem("Alex", "20 20 400 20 false true true");
        // Alex's golem (4) has remove on death set to false, so Alex's death neither removes it
        // nor sends the death command.
        List<String> out = run("Alex die");
        assertEquals(0, count(out, "IRON_GOLEM"));
        assertTrue(host.player("Alex").messagesAmp().isEmpty());
        out = run("Steve die");
        assertPrinted(out, "[entity] 3 IRON_GOLEM removed");
        assertEquals(Arrays.asList("gone"), host.player("Steve").messagesAmp());
        assertTrue(host.entity(3).isDead());
        assertFalse(host.entity(4).isDead());
    }

    @Test
    public void updateTaskPullsTheGolemBackAndGivesItATarget() {
        run("join Steve");
        // Radius 8 and leash 30. The zombie at 15 64 0 is about 13 blocks from the golem and out
        // of reach, while the one at 5 64 5 is about 4 blocks away and is chosen.
        golem("Steve", "8 30 400 20 true true true");
        run("spawn ZOMBIE 15 64 0", "spawn ZOMBIE 5 64 5");
        List<String> out = run("wait 1");
        assertPrinted(out, "[entity] 2 IRON_GOLEM targets 4 ZOMBIE");
        assertEquals(1, count(out, "targets"));
        // Updates fall on ticks 1, 21, 41 and so on. At tick 21 Steve is 23 blocks away, within
        // the leash. At tick 41 he is 38 away, so the golem moves to him, and at tick 61 it
        // follows him into the nether.
        out = run("Steve tp 25 64 2", "wait 20");
        assertEquals(0, count(out, "moved"));
        out = run("Steve tp 40 64 2", "wait 19");
        assertEquals(0, count(out, "moved"));
        assertPrinted(run("wait 1"), "[entity] 2 IRON_GOLEM moved to world 40 64 2");
        out = run("Steve tp 0 64 0 world_nether", "wait 20");
        assertPrinted(out, "[entity] 2 IRON_GOLEM moved to world_nether 0 64 0");
        assertEquals(0, count(out, "[error]"));
    }

    @Test
    public void golemThatSparesPlayersStillTargetsTheMonsterAfterThem() {
        run("join Steve");
        golem("Steve", "20 20 400 20 true false true");
        // Alex stands nearer than the zombie, but target players is false.
        run("join Alex", "Alex tp 1 64 1", "spawn ZOMBIE 4 64 4");
        List<String> out = run("wait 1");
        assertPrinted(out, "[entity] 2 IRON_GOLEM targets 4 ZOMBIE");
        assertEquals(0, count(out, "PLAYER Alex"));
    }
}
