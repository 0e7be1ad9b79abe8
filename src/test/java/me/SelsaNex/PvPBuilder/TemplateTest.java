/*
 * Checks what placing a bound item builds: which template each item is bound to, block types and
 * data at fixed coordinates, facing, delays and later removal, fireworks, chest loot, healing
 * areas, and permission, world and zone rules. Scripted lines run through run, such as "Steve hold
 * WOOD", "Steve place x y z" or "wait n", which waits n ticks. Assertions then read the host
 * world, the player's messages, the output lines or config.yml on disk. Tests that change
 * config.yml either reload or restart the host before they place again.
 */
package me.SelsaNex.PvPBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import standin.HostWorld;

public class TemplateTest extends HostTest {

    /**
     * NAMES and MATERIALS are parallel, with 18 entries each: index i binds MATERIALS[i] to
     * NAMES[i]. Every material is different, so each template keeps its own hand.type.
     */
    private static final String[] NAMES = {"small_wall", "small_staircase", "huge_wall", "huge_staircase",
        "tiny_staircase", "huge_tower", "glass_sphere", "tutorial", "trampoline_small", "trampoline_big",
        "lightning_strike", "firework_show", "iron_golem", "chest", "double_chest", "small_wall_sound",
        "parkour", "jump_boost"};
    private static final String[] MATERIALS = {"STONE", "GRASS", "DIRT", "COBBLESTONE", "WOOD", "BEDROCK",
        "SPONGE", "GLASS", "LAPIS_BLOCK", "WOOL", "GOLD_BLOCK", "IRON_BLOCK", "DIAMOND_BLOCK", "COAL_BLOCK",
        "FENCE", "LADDER", "CHEST", "STAINED_GLASS"};

    private HostWorld world() {
        return host.world("world");
    }

    private List<String> messages(String player) {
        return host.player(player).messagesAmp();
    }

    private File configFile() {
        return new File(folder.getRoot(), "plugins/PvPBuilder/config.yml");
    }

    /**
     * The template command binds whatever item is in hand, so the hold must come first.
     */
    private void bind(String material, String template) {
        run("Steve hold " + material, "Steve /pvpbuilder template " + template);
    }

    @Test
    public void everyTemplateBindsTheHeldItem() {
        run("join Steve");
        for (int i = 0; i < NAMES.length; i++) {
            bind(MATERIALS[i], NAMES[i]);
            assertPrinted(messages("Steve"), "&aThe item is now bound to the template &e" + NAMES[i]);
        }
        run("Steve /pvpbuilder list");
        // The last message is the reply to the list command, which must name every bound template.
        String list = messages("Steve").get(messages("Steve").size() - 1);
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile());
        for (int i = 0; i < NAMES.length; i++) {
            assertTrue(list, list.contains(NAMES[i]));
            // Binding is stored in config.yml as blocks.<name>.hand.type.
            assertEquals(MATERIALS[i], config.getString("blocks." + NAMES[i] + ".hand.type"));
        }
    }

    @Test
    public void fireworkShowLaunchesOverTime() {
        run("join Steve");
        bind("WOOD", "firework_show");
        List<String> out = run("Steve place 0 64 3");
        assertPrinted(messages("Steve"), "&aA firework show is starting...");
        // Nothing launches at the moment of placing; the first firework comes within 20 ticks.
        assertEquals(0, count(out, "FIREWORK spawned"));
        List<String> first = run("wait 20");
        assertEquals(1, count(first, "FIREWORK spawned"));
        out = run("wait 160");
        // The first batch is added back so the set of places also covers the first firework.
        out.addAll(first);
        Set<String> places = new HashSet<String>();
        for (String line : out) {
            if (line.contains("FIREWORK spawned at")) {
                // Keying on the text from " at " onward holds each spawn location, so 8 distinct
                // keys for 8 spawns means no two fireworks shared a spot.
                places.add(line.substring(line.indexOf(" at ")));
            }
        }
        assertEquals(8, count(out, "FIREWORK spawned"));
        assertEquals(8, places.size());
    }

    @Test
    public void placingTurnsToFacingAndRemovesLater() {
        run("join Steve");
        bind("WOOD", "small_staircase");
        // Two WOOD items allow two placements, the second after turning 90 degrees. Offsets rotate
        // as (dx, dz) -> (-dz, dx): from 0 64 3 the parts sit at +1/0, 0/+1 and 0/+3, and from -3
        // 64 0 they sit at 0/+1, -1/0 and -3/0.
        run("Steve hold WOOD 2", "Steve place 0 64 3", "Steve look 90", "Steve place -3 64 0", "wait 20");
        HostWorld w = world();
        assertEquals(Material.WOOD_STAIRS, w.typeAt(1, 64, 3));
        assertEquals(Material.WOOD_STAIRS, w.typeAt(0, 65, 4));
        assertEquals(2, w.dataAt(0, 65, 4));
        assertEquals(Material.WOOD, w.typeAt(0, 66, 6));
        assertEquals(Material.WOOD_STAIRS, w.typeAt(-3, 64, 1));
        assertEquals(Material.WOOD_STAIRS, w.typeAt(-4, 65, 0));
        // The stair data turns with the facing too, from 2 to 1.
        assertEquals(1, w.dataAt(-4, 65, 0));
        assertEquals(Material.WOOD, w.typeAt(-6, 66, 0));
        // Each of these spots is where one build's offset would land if it used the other build's
        // facing, so air here shows each placement kept its own direction.
        assertEquals(Material.AIR, w.typeAt(-1, 65, 3));
        assertEquals(Material.AIR, w.typeAt(-3, 65, 1));
        // After 120 ticks in all, every part, the clicked block included, has been removed.
        run("wait 100");
        for (int[] at : new int[][] {{1, 64, 3}, {0, 65, 4}, {0, 66, 6}, {-3, 64, 0}, {-4, 65, 0}, {-6, 66, 0}}) {
            assertEquals(Arrays.toString(at), Material.AIR, w.typeAt(at[0], at[1], at[2]));
        }
    }

    @Test
    public void delayedEntryAppearsAfterItsTicks() {
        run("join Steve");
        bind("WOOD", "small_staircase");
        // Entries appear on their own delays: the first by tick 2, the second at tick 3, the third
        // by tick 7.
        run("Steve place 0 64 3", "wait 2");
        assertEquals(Material.WOOD_STAIRS, world().typeAt(1, 64, 3));
        assertEquals(Material.AIR, world().typeAt(0, 65, 4));
        run("wait 1");
        assertEquals(Material.WOOD_STAIRS, world().typeAt(0, 65, 4));
        assertEquals(Material.AIR, world().typeAt(0, 66, 5));
        run("wait 4");
        assertEquals(Material.WOOD_STAIRS, world().typeAt(0, 66, 5));
        // Removal follows each entry's own appearance. At tick 102 the first is gone but the
        // second, placed at tick 3, remains until tick 105.
        run("wait 95");
        assertEquals(Material.AIR, world().typeAt(1, 64, 3));
        assertEquals(Material.WOOD_STAIRS, world().typeAt(0, 65, 4));
        run("wait 3");
        assertEquals(Material.AIR, world().typeAt(0, 65, 4));
    }

    @Test
    public void chestRunsCommandsAndOneRandomChest() {
        run("join Steve");
        bind("STONE", "chest");
        List<String> out = run("Steve place 5 64 5", "wait 120");
        assertPrinted(messages("Steve"), "&aA chest with random loot is coming soon...");
        assertPrinted(out, "[effect] Steve BLINDNESS 100 0");
        assertPrinted(messages("Steve"), "&aA chest has spawned with some loot!");
        // Exactly one console chest command runs for the placed spot, so only one random chest
        // spawns.
        assertEquals(1, count(out, "[cmd] CONSOLE: pvpbuilder spawn custom chest "));
        assertEquals(1, count(out, " world 5 64 5 null null 190"));
        assertEquals(Material.CHEST, world().typeAt(5, 64, 5));
    }

    @Test
    public void areaCommandsRepeatForTheFirstPermittedGroup() {
        run("join Steve", "join Alex noperms");
        // Alex gets only the sphere permission and the vip area effect permission, so his effects
        // come from the vip group.
        host.player("Alex").permit("pvpbuilder.glass.sphere");
        host.player("Alex").permit("pvpbuilder.glass.sphere.area.vip.effect");
        bind("WOOD", "glass_sphere");
        List<String> out = run("Steve place 0 64 3", "Alex tp 20 64 0", "Alex hold WOOD", "Alex place 20 64 3", "wait 50");
        assertEquals(3, count(out, "spawn effect regeneration Steve 1 0 "));
        // In 50 ticks each player gets three regeneration commands. Steve's carry 1 0 and Alex's
        // carry 1 1, and Alex never gets the 1 0 form, so only the first group he is permitted for
        // applies.
        assertEquals(3, count(out, "spawn effect regeneration Alex 1 1 "));
        assertEquals(0, count(out, "regeneration Alex 1 0 "));
        out = run("Steve tp 0 64 30", "wait 60");
        assertEquals(0, count(out, "regeneration Steve"));
        // Once Steve moves away he gets no more healing, while Alex gets two more and then the
        // used-up message. That is five for Alex in all, and he is the only one told.
        assertEquals(2, count(out, "regeneration Alex 1 1 "));
        assertEquals(0, count(messages("Steve"), "&cSorry all the healing in this area is used"));
        assertEquals(1, count(messages("Alex"), "&cSorry all the healing in this area is used"));
        // Once the area is used up, no further regeneration runs even after 100 ticks.
        assertEquals(0, count(run("Steve tp 0 64 0", "wait 100"), "regeneration"));
    }

    @Test
    public void placedBlockTakesTheItemData() throws Exception {
        run("join Steve");
        bind("WOOD", "small_wall");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile());
        // List entry 2 is the part that lands at -1 64 3 when placing at 0 64 3; it becomes wool
        // with damage 14.
        config.set("blocks.small_wall.list.2.array.type", "WOOL");
        config.set("blocks.small_wall.list.2.array.damage", 14);
        config.save(configFile());
        // A restart makes the plugin read the edited config.yml before the next placement.
        stopHost();
        startHost();
        run("join Steve", "Steve hold WOOD", "Steve place 0 64 3");
        assertEquals(Material.WOOL, world().typeAt(-1, 64, 3));
        assertEquals(14, world().dataAt(-1, 64, 3));
    }

    @Test
    public void blockPermissionAndWorldRules() throws Exception {
        run("join Steve", "join Alex noperms");
        bind("WOOD", "small_wall");
        // Without the template permission, Alex's wood is placed as a plain block and no template
        // parts appear beside it.
        run("Alex hold WOOD 3", "Alex place 0 64 3");
        assertEquals(Material.WOOD, world().typeAt(0, 64, 3));
        assertEquals(Material.AIR, world().typeAt(-1, 64, 3));
        host.player("Alex").permit("pvpbuilder.small.wall");
        run("Alex place 0 64 10");
        assertEquals(Material.WOOD, world().typeAt(-1, 64, 10));

        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile());
        // With world rules on and only world_nether listed, placing in world again gives just the
        // plain block.
        config.set("blocks.small_wall.worlds.use", true);
        config.set("blocks.small_wall.worlds.list", Arrays.asList("world_nether"));
        config.save(configFile());
        run("Steve /pvpbuilder reload", "Alex place 0 64 20");
        assertEquals(Material.WOOD, world().typeAt(0, 64, 20));
        assertEquals(Material.AIR, world().typeAt(-1, 64, 20));
    }

    @Test
    public void zoneRules() {
        // The zone arena spans 0 64 0 to 10 70 10 in world.
        run("join Steve", "join Alex noperms", "Steve /pvpbuilder wand", "Steve break 0 64 0",
                "Steve break 10 70 10 sneak", "Steve /pvpbuilder zone create arena");
        host.player("Alex").permit("pvpbuilder.small.wall");
        bind("STONE", "small_wall_sound");
        bind("WOOD", "small_wall");
        run("Steve place 20 64 20", "Steve place 5 64 5", "Steve hold STONE", "Steve place 5 64 8");
        // Outside the zone even the plain block is cancelled, unlike the unlisted template below,
        // whose stone stays.
        assertEquals(Material.AIR, world().typeAt(20, 64, 20));
        assertEquals(Material.AIR, world().typeAt(19, 64, 20));
        assertPrinted(messages("Steve"), "&cSorry you cant build outside the zone");
        assertEquals(Material.WOOD, world().typeAt(4, 64, 5));
        assertEquals(Material.STONE, world().typeAt(5, 64, 8));
        assertEquals(Material.AIR, world().typeAt(4, 64, 8));
        // small_wall_sound is not in the zone's default block list, so only the plain stone is
        // placed.
        assertPrinted(messages("Steve"), "&cSorry you cannot build with that block here");

        run("Alex hold WOOD", "Alex place 8 64 2");
        assertEquals(Material.AIR, world().typeAt(7, 64, 2));
        // Alex holds the template permission but not the zone's build permission, so nothing is
        // built inside the zone.
        assertPrinted(messages("Alex"), "&cYou dont have permission to use that block here");

        run("Steve tp 0 64 0 world_nether", "Steve hold WOOD", "Steve place 5 64 5");
        // The zone belongs to world, so the nether counts as outside it and gives a second
        // refusal.
        assertEquals(Material.AIR, host.world("world_nether").typeAt(4, 64, 5));
        assertEquals(2, count(messages("Steve"), "&cSorry you cant build outside the zone"));
    }
}
