/*
 * Tests the /pvpbuilder player commands and the console's message command. These cover version and
 * help text, listing, deleting and giving bound blocks, the name and lore of the held item, saving
 * it to info.yml, usage and unknown-command answers, permission refusals and bad arguments. Most
 * checks pair one typed line with the single message it must produce. The tests then confirm,
 * through the inventory, the item meta or the plugin's files, that refused lines changed nothing.
 */
package me.SelsaNex.PvPBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

public class CommandTest extends HostTest {

    private static final String P = "&7[&bPvPBuilder&7] ";
    /**
     * The answers for a missing permission and for an empty hand, each with the prefix.
     */
    private static final String PERMISSION = P + "&cYou dont have permission to do that";
    private static final String AIR = P + "&cYou need to hold an item";

    /**
     * Path of a file in the plugin's data folder inside this test's own temporary folder.
     */
    private File file(String name) {
        return new File(folder.getRoot(), "plugins/PvPBuilder/" + name);
    }

    /**
     * Binds the held WOOD to the small_wall template, so later lines have exactly one block,
     * small_wall, to list, give or delete.
     */
    private void bindSmallWall() {
        run("join Steve", "Steve hold WOOD", "Steve /pvpbuilder template small_wall");
    }

    // Each pair: a line the player types, then the one message it must bring.
    private void assertAnswers(String player, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            // Counting first means only the messages this line brought are compared, and it must
            // bring exactly one. The typed line serves as the failure text.
            int before = host.player(player).messagesAmp().size();
            host.line(player + " " + pairs[i]);
            List<String> got = host.player(player).messagesAmp();
            assertEquals(pairs[i], Arrays.asList(pairs[i + 1]), got.subList(before, got.size()));
        }
    }

    @Test
    public void versionAndHelp() {
        // "HELP" in capitals shows that the subcommand is matched regardless of case.
        run("join Steve", "Steve /pvpbuilder", "Steve /pvpbuilder HELP");
        List<String> got = host.player("Steve").messagesAmp();
        assertEquals(Arrays.asList(P + "&aPvPBuilder version &e1.0", P + "&aType &e/pvpbuilder help &afor the commands"), got.subList(0, 2));
        // The count is two lines for the bare command plus sixteen help lines, running from the
        // header at index 2 to the spawn line at index 17.
        assertEquals(18, got.size());
        assertEquals("&7&m-----&r &bPvPBuilder &7&m-----", got.get(2));
        assertEquals("&e/pvpbuilder spawn ... &7- spawn an effect, sound or custom thing", got.get(17));
    }

    @Test
    public void listAndDelete() throws IOException {
        bindSmallWall();
        assertAnswers("Steve", "/pvpbuilder list", P + "&aBlocks: &esmall_wall",
                "/pvpbuilder delete small_wall", P + "&aDeleted the block &esmall_wall",
                "/pvpbuilder list", P + "&aBlocks: &e");
        String config = new String(Files.readAllBytes(file("config.yml").toPath()), StandardCharsets.UTF_8);
        // The deletion must reach config.yml as well, not only the list the command prints.
        assertFalse(config, config.contains("small_wall"));
        // With the binding gone, placing WOOD and waiting ten ticks prints neither a block change
        // nor an error.
        List<String> out = run("Steve hold WOOD", "Steve place 0 64 3", "wait 10");
        assertEquals(out.toString(), 0, count(out, "[block]") + count(out, "[error]"));
    }

    @Test
    public void giveBlock() {
        bindSmallWall();
        run("join Bob");
        // The given stack is the bound item, WOOD, in the count asked for, and it lands in Bob's
        // empty first slot.
        assertAnswers("Steve", "/pvpbuilder give block Bob small_wall 3", P + "&aGave &e3 small_wall &ato &eBob");
        ItemStack given = host.player("Bob").getInventory().getItem(0);
        assertEquals("WOOD", given.getType().name());
        assertEquals(3, given.getAmount());
    }

    @Test
    public void setNameAndLore() {
        run("join Steve", "Steve hold WOOD 5");
        // Lore lines count from 1. After three adds the lore is "&bone", "two words", "three". Set
        // 2 replaces the middle line and remove 1 drops the first, which leaves "&cnew two" and
        // "three".
        assertAnswers("Steve", "/pvpbuilder set name &aFast Wood", P + "&aThe item is now named &aFast Wood",
                "/pvpbuilder set lore add &bone", P + "&aAdded the lore line &bone",
                "/pvpbuilder set lore add two words", P + "&aAdded the lore line two words",
                "/pvpbuilder set lore add three", P + "&aAdded the lore line three",
                "/pvpbuilder set lore set 2 &cnew two", P + "&aLore line &e2 &ais now &cnew two",
                "/pvpbuilder set lore remove 1", P + "&aRemoved lore line &e1");
        ItemStack hand = host.player("Steve").getItemInHand();
        ItemMeta meta = hand.getItemMeta();
        // The stored name and lore carry the section sign where the typed text had '&'.
        assertEquals("\u00a7aFast Wood", meta.getDisplayName());
        assertEquals(Arrays.asList("\u00a7cnew two", "three"), meta.getLore());
        // The edit changes the meta of the whole held stack without splitting it.
        assertEquals(5, hand.getAmount());
    }

    @Test
    public void infoItemSavesUnderTodaysDateAndTime() {
        run("join Steve", "Steve hold WOOD 2", "Steve /pvpbuilder set name Plank");
        // The date is read both before and after the command, so a run that crosses midnight still
        // matches one of them.
        String day = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertAnswers("Steve", "/pvpbuilder info item", P + "&aThe item was saved to info.yml");
        String after = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        YamlConfiguration info = YamlConfiguration.loadConfiguration(file("info.yml"));
        Set<String> keys = info.getConfigurationSection("item").getKeys(false);
        assertEquals(keys.toString(), 1, keys.size());
        String key = keys.iterator().next();
        // Exactly one entry is stored under item, keyed by a day-month-year date followed by a
        // two-digit hour, minute and second.
        assertTrue(key, key.matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(key + " is not from " + day, key.startsWith(day) || key.startsWith(after));
        assertEquals("WOOD", info.getString("item." + key + ".type"));
        assertEquals(2, info.getInt("item." + key + ".amount"));
        assertEquals("Plank", info.getString("item." + key + ".meta.display-name"));
    }

    @Test
    public void consoleMessageAndUnknown() {
        List<String> out = run("join Steve", "pvpbuilder message Steve &aHello &bthere", "pvpbuilder message Nobody hi",
                "pvpbuilder message Steve", "pvpbuilder bogus");
        // messages() holds the text with section signs, so the console's '&' codes were
        // translated. The three failing lines sent Steve nothing.
        assertEquals(Arrays.asList("\u00a7aHello \u00a7bthere"), host.player("Steve").messages());
        assertPrinted(out, "[console] The player Nobody is not online");
        assertPrinted(out, "[console] Use pvpbuilder message <player> <text>");
        // Console answers are printed with the [console] tag rather than sent to a player.
        assertPrinted(out, "[console] Unknown command bogus, the console can use message and spawn");
    }

    @Test
    public void usageAndUnknownMessages() {
        run("join Steve", "Steve hold WOOD");
        // Argument counts are checked before names. The give line without an amount gets the usage
        // even though no small_wall is bound in this test, and "info block" gets the "info item"
        // usage.
        assertAnswers("Steve", "/pvpbuilder bogus", P + "&cUnknown command &ebogus&c, type &e/pvpbuilder help",
                "/pvpbuilder delete", P + "&cUse /pvpbuilder delete <block>",
                "/pvpbuilder give", P + "&cUse /pvpbuilder give block <player> <block> <amount>",
                "/pvpbuilder give block Steve small_wall", P + "&cUse /pvpbuilder give block <player> <block> <amount>",
                "/pvpbuilder set", P + "&cUse /pvpbuilder set <name|lore>",
                "/pvpbuilder set name", P + "&cUse /pvpbuilder set name <text>",
                "/pvpbuilder set lore", P + "&cUse /pvpbuilder set lore <add|remove|set>",
                "/pvpbuilder set lore add", P + "&cUse /pvpbuilder set lore add <text>",
                "/pvpbuilder set lore remove 1 2", P + "&cUse /pvpbuilder set lore remove <line>",
                "/pvpbuilder set lore set 1", P + "&cUse /pvpbuilder set lore set <line> <text>",
                "/pvpbuilder info", P + "&cUse /pvpbuilder info item",
                "/pvpbuilder info block", P + "&cUse /pvpbuilder info item");
        // The refused lines leave the held item unnamed and create no info.yml.
        assertFalse(host.player("Steve").getItemInHand().getItemMeta().hasDisplayName());
        assertFalse(file("info.yml").exists());
    }

    @Test
    public void permissionMessages() {
        bindSmallWall();
        // Alex starts with no permissions, and the help node alone still refuses both the bare
        // command and help.
        run("join Alex noperms", "Alex hold STONE");
        host.player("Alex").permit("pvpbuilder.command.help");
        assertAnswers("Alex", "/pvpbuilder", PERMISSION, "/pvpbuilder help", PERMISSION);
        // These three nodes let help through, with its sixteen lines checked below, but still
        // refuse every subcommand in the next list.
        for (String node : new String[] {"pvpbuilder.command", "pvpbuilder.command.set", "pvpbuilder.command.set.lore"}) {
            host.player("Alex").permit(node);
        }
        assertAnswers("Alex", "/pvpbuilder reload", PERMISSION, "/pvpbuilder list", PERMISSION,
                "/pvpbuilder delete small_wall", PERMISSION, "/pvpbuilder give block Alex small_wall 1", PERMISSION,
                "/pvpbuilder info item", PERMISSION, "/pvpbuilder set name x", PERMISSION,
                "/pvpbuilder set lore add x", PERMISSION, "/pvpbuilder set lore remove 1", PERMISSION,
                "/pvpbuilder set lore set 1 x", PERMISSION);
        int before = host.player("Alex").messagesAmp().size();
        run("Alex /pvpbuilder help");
        assertEquals(16, host.player("Alex").messagesAmp().size() - before);
        ItemMeta meta = host.player("Alex").getItemInHand().getItemMeta();
        assertFalse(meta.hasDisplayName() || meta.hasLore());
        // Alex's STONE fills slot 0, so an empty slot 1 shows that no block was given.
        assertNull(host.player("Alex").getInventory().getItem(1));
        assertFalse(file("info.yml").exists());
        // Steve still lists small_wall, so Alex's refused delete had no effect.
        assertAnswers("Steve", "/pvpbuilder list", P + "&aBlocks: &esmall_wall");
    }

    @Test
    public void missingTargetsAndBadNumbers() {
        bindSmallWall();
        run("Steve hold WOOD", "Steve /pvpbuilder set lore add one");
        // A non-number and 0 are both refused as amounts and as lines. A line past the last lore
        // line gets its own answer.
        assertAnswers("Steve", "/pvpbuilder delete tower", P + "&cThere is no block with that name",
                "/pvpbuilder give block Steve tower 1", P + "&cThere is no block with that name",
                "/pvpbuilder give block Nobody small_wall 1", P + "&cThat player is not online",
                "/pvpbuilder give block Steve small_wall x", P + "&cThe amount must be a number above 0",
                "/pvpbuilder give block Steve small_wall 0", P + "&cThe amount must be a number above 0",
                "/pvpbuilder set lore remove 0", P + "&cThe line must be a number above 0",
                "/pvpbuilder set lore remove 2", P + "&cThe item has no such lore line",
                "/pvpbuilder set lore set x two", P + "&cThe line must be a number above 0",
                "/pvpbuilder set lore set 2 two", P + "&cThe item has no such lore line");
        // None of the refused lines touched the lore or gave a block.
        assertEquals(Arrays.asList("one"), host.player("Steve").getItemInHand().getItemMeta().getLore());
        assertNull(host.player("Steve").getInventory().getItem(1));
    }

    @Test
    public void emptyHandIsRefused() {
        run("join Steve", "Steve hold AIR");
        // With air in hand, every item command and the template binding are refused. As a result
        // no block is listed and no info.yml is written.
        assertAnswers("Steve", "/pvpbuilder set name x", AIR, "/pvpbuilder set lore add x", AIR,
                "/pvpbuilder set lore remove 1", AIR, "/pvpbuilder set lore set 1 x", AIR,
                "/pvpbuilder info item", AIR, "/pvpbuilder template small_wall", AIR);
        assertFalse(file("info.yml").exists());
        assertAnswers("Steve", "/pvpbuilder list", P + "&aBlocks: &e");
    }
}
