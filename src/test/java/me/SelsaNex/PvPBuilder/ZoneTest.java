/*
 * Tests the zone commands: wand corner selection, then create, list, info, pos and remove, plus
 * their error replies. Each check reads both Steve's chat replies, which start with the prefix P,
 * and the zone entries under zones.list in config.yml. config() loads the file anew on each call,
 * so an assertion always sees what is on disk at that moment. Corners are kept per player and have
 * to be set before create or pos.
 */
package me.SelsaNex.PvPBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class ZoneTest extends HostTest {

    private static final String P = "&7[&bPvPBuilder&7] ";

    private YamlConfiguration config() {
        return YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "plugins/PvPBuilder/config.yml"));
    }

    private List<String> messages() {
        return host.player("Steve").messagesAmp();
    }

    @Test
    public void wandCornersMakeTheZone() {
        // Breaking with the wand sets corner 1 and cancels the break, so the stone at 0 64 0
        // stays; a sneaking break sets corner 2.
        run("join Steve", "Steve hold STONE 2", "Steve place 0 64 0", "Steve place 4 64 4", "Steve /pvpbuilder wand",
                "Steve break 0 64 0", "Steve break 10 70 10 sneak", "Steve /pvpbuilder zone create arena");
        assertEquals(Material.STONE, host.world("world").typeAt(0, 64, 0));
        assertPrinted(messages(), P + "&aCorner 1 set at &e0 64 0");
        assertPrinted(messages(), P + "&aCorner 2 set at &e10 70 10");
        assertPrinted(messages(), P + "&aCreated the zone &earena");
        YamlConfiguration config = config();
        assertEquals("world", config.getString("zones.list.arena.world"));
        assertEquals("0 64 0", config.getString("zones.list.arena.start"));
        assertEquals("10 70 10", config.getString("zones.list.arena.end"));
        // A new zone gets default blocks entries, for example small_wall, each mapped to the
        // permission pvpbuilder.zone.build.
        assertEquals("pvpbuilder.zone.build", config.getString("zones.list.arena.blocks.small_wall"));

        // Holding dirt rather than the wand, the break goes through and sets no corner, so the
        // Corner count stays at 2.
        run("Steve hold DIRT", "Steve break 4 64 4");
        assertEquals(Material.AIR, host.world("world").typeAt(4, 64, 4));
        assertEquals(2, count(messages(), "Corner"));
    }

    private void arena() {
        run("join Steve", "Steve /pvpbuilder wand", "Steve break 0 64 0", "Steve break 10 70 10 sneak",
                "Steve /pvpbuilder zone create arena");
    }

    @Test
    public void zoneListInfoPosRemove() {
        arena();
        run("Steve /pvpbuilder zone list", "Steve /pvpbuilder zone info arena");
        assertPrinted(messages(), P + "&aZones: &earena");
        assertPrinted(messages(), P + "&aZone &earena &ain &eworld");
        assertPrinted(messages(), P + "&aFrom &e0 64 0 &ato &e10 70 10");
        assertPrinted(messages(), "&aBlocks: &etutorial, small_wall, small_staircase, huge_wall, huge_staircase, tiny_staircase, huge_tower, glass_sphere");

        // pos replaces the start and end with the new wand corners, negative z included, and
        // leaves the zone's blocks entries as they were.
        run("Steve break 2 60 -2", "Steve break 8 80 8 sneak", "Steve /pvpbuilder zone pos arena");
        assertPrinted(messages(), P + "&aMoved the zone &earena &ato the wand corners");
        YamlConfiguration config = config();
        assertEquals("2 60 -2", config.getString("zones.list.arena.start"));
        assertEquals("8 80 8", config.getString("zones.list.arena.end"));
        assertEquals("pvpbuilder.zone.build", config.getString("zones.list.arena.blocks.glass_sphere"));

        run("Steve /pvpbuilder zone remove arena", "Steve /pvpbuilder zone list");
        assertPrinted(messages(), P + "&aRemoved the zone &earena");
        // With no zones left, the list reply ends right after the colour code.
        assertEquals(P + "&aZones: &e", messages().get(messages().size() - 1));
        assertFalse(config().contains("zones.list.arena"));
    }

    @Test
    public void zoneCommandErrors() {
        run("join Steve", "join Alex", "Steve /pvpbuilder zone create arena", "Steve /pvpbuilder wand",
                "Steve break 0 64 0", "Steve /pvpbuilder zone create arena", "Steve /pvpbuilder zone pos arena",
                "Alex /pvpbuilder wand", "Alex break 10 70 10 sneak", "Alex /pvpbuilder zone create arena",
                "Alex /pvpbuilder zone pos arena");
        // Steve gets three refusals: create with no corners, then create and pos with only corner
        // 1. Alex gets two, because Steve's corner 1 does not count for Alex.
        assertEquals(3, count(messages(), "&cSet both corners with the wand first (/pvpbuilder wand)"));
        assertEquals(2, count(host.player("Alex").messagesAmp(), "&cSet both corners with the wand first (/pvpbuilder wand)"));
        assertNull(config().get("zones.list"));

        // The second create, after corner 1 is moved, is refused as a duplicate and does not
        // overwrite the zone, so start stays 0 64 0.
        run("Steve break 10 70 10 sneak", "Steve /pvpbuilder zone create arena", "Steve break 1 1 1",
                "Steve /pvpbuilder zone create arena", "Steve /pvpbuilder zone info ghost",
                "Steve /pvpbuilder zone remove ghost", "Steve /pvpbuilder zone pos ghost");
        assertPrinted(messages(), "&cA zone with that name already exists");
        assertEquals(3, count(messages(), "&cThere is no zone with that name"));
        assertEquals("0 64 0", config().getString("zones.list.arena.start"));
        assertFalse(config().contains("zones.list.ghost"));

        // A missing or unknown subcommand gives the general usage, twice in all. create with no
        // name, or with a.b, gives the create usage; the dot is refused because YAML paths use
        // dots to nest, and a.b would otherwise land under zones.list.a. remove with two names is
        // also refused.
        run("Steve /pvpbuilder zone", "Steve /pvpbuilder zone bogus", "Steve /pvpbuilder zone create",
                "Steve /pvpbuilder zone info", "Steve /pvpbuilder zone remove a b", "Steve /pvpbuilder zone pos",
                "Steve /pvpbuilder zone create a.b");
        assertEquals(2, count(messages(), "&cUse /pvpbuilder zone <create|list|info|remove|pos>"));
        assertEquals(2, count(messages(), "&cUse /pvpbuilder zone create <name>"));
        assertFalse(config().contains("zones.list.a"));
        assertPrinted(messages(), "&cUse /pvpbuilder zone info <name>");
        assertPrinted(messages(), "&cUse /pvpbuilder zone remove <name>");
        assertPrinted(messages(), "&cUse /pvpbuilder zone pos <name>");
    }
}
