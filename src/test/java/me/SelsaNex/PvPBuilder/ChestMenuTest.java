/*
 * Tests the chest commands end to end. A player creates or edits a chest through a menu, and
 * closing the menu writes the filled slots to chests.yml. View, list, delete and the spawned chest
 * then read that file back. Each test runs lines through the host and checks the player's
 * messages, the saved YAML and the opened or placed inventories. Wrong uses must only answer, and
 * must leave the file the same byte for byte.
 */
package me.SelsaNex.PvPBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class ChestMenuTest extends HostTest {

    /**
     * Prefix that every plugin message starts with, in its '&' colour-code form.
     */
    private static final String P = "&7[&bPvPBuilder&7] ";

    private File chestsFile() {
        return new File(folder.getRoot(), "plugins/PvPBuilder/chests.yml");
    }

    /**
     * Reloads from disk on each call, so assertions see what the plugin saved rather than an
     * earlier read.
     */
    private YamlConfiguration chests() {
        return YamlConfiguration.loadConfiguration(chestsFile());
    }

    private List<String> messages() {
        return host.player("Steve").messagesAmp();
    }

    @Test
    public void createdChestIsSavedViewedAndListed() {
        // Only filled slots are stored. Slot 3 with five iron ingots and slot 30 with one diamond
        // therefore give exactly the keys "3" and "30".
        run("join Steve", "Steve /pvpbuilder chest create loot", "Steve put 3 IRON_INGOT 5", "Steve put 30 DIAMOND", "Steve close");
        assertEquals(Arrays.asList(P + "&aSaved the chest &eloot"), messages());
        YamlConfiguration yml = chests();
        assertEquals(new HashSet<String>(Arrays.asList("3", "30")), yml.getConfigurationSection("chests.loot").getKeys(false));
        assertEquals("IRON_INGOT", yml.getString("chests.loot.3.type"));
        assertEquals(5, yml.getInt("chests.loot.3.amount"));
        assertEquals("DIAMOND", yml.getString("chests.loot.30.type"));

        // A chest saved with slot 30 opens as a 54-slot view, with each item back in its saved
        // slot.
        run("Steve /pvpbuilder chest view loot");
        Inventory view = host.player("Steve").viewing();
        assertEquals(54, view.getSize());
        assertEquals(Material.IRON_INGOT, view.getItem(3).getType());
        assertEquals(5, view.getItem(3).getAmount());
        assertEquals(Material.DIAMOND, view.getItem(30).getType());
        run("Steve close", "Steve /pvpbuilder chest list");
        // Message 0 is the save notice and viewing adds none, so the list is message 1. The
        // built-in chests come first and the new one last.
        assertEquals(P + "&aChests: &eiron_ingot, diamond, apple, leather_armor, double_chest_wood_tools, double_chest_stone_tools, double_chest_iron_tools, loot", messages().get(1));
        assertEquals(2, messages().size());
    }

    @Test
    public void editSavesTheNewSlotsAndEmptiedRemovesTheChest() {
        run("join Steve", "Steve /pvpbuilder chest edit iron_ingot");
        assertEquals(Material.IRON_INGOT, host.player("Steve").viewing().getItem(12).getType());
        // The iron_ingot chest starts with items in slots 12 and 14. Clearing 12 and filling 0
        // leaves the keys 0 and 14.
        run("Steve put 12 AIR", "Steve put 0 DIAMOND", "Steve close");
        assertEquals(new HashSet<String>(Arrays.asList("0", "14")), chests().getConfigurationSection("chests.iron_ingot").getKeys(false));

        // Clearing slots 12 and 14 leaves diamond with no items. Closing then removes the whole
        // entry instead of saving an empty one.
        run("Steve /pvpbuilder chest edit diamond", "Steve put 12 AIR", "Steve put 14 AIR", "Steve close");
        assertEquals(P + "&cThe chest &ediamond &cwas emptied and removed", messages().get(1));
        assertFalse(chests().contains("chests.diamond"));
        run("Steve /pvpbuilder chest view diamond");
        assertEquals(P + "&cThere is no chest with that name", messages().get(2));
        // A missing chest opens no menu.
        assertNull(host.player("Steve").viewing());
    }

    @Test
    public void createClosedEmptyIsCancelled() {
        // Closing a create menu with nothing in it writes nothing, so a later edit finds no chest.
        run("join Steve", "Steve /pvpbuilder chest create none", "Steve close");
        assertEquals(Arrays.asList(P + "&cThe chest was empty, nothing was created"), messages());
        assertFalse(chests().contains("chests.none"));
        run("Steve /pvpbuilder chest edit none");
        assertEquals(P + "&cThere is no chest with that name", messages().get(1));
    }

    @Test
    public void deleteRemovesTheChest() {
        run("join Steve", "Steve /pvpbuilder chest delete apple");
        assertEquals(Arrays.asList(P + "&aDeleted the chest &eapple"), messages());
        assertFalse(chests().contains("chests.apple"));
        // After deletion, the spawn command only reports the missing chest, and the block at 1 64
        // 1 stays air.
        assertPrinted(run("pvpbuilder spawn custom chest apple world 1 64 1 null null 40"), "There is no chest &eapple");
        assertEquals(Material.AIR, host.world("world").typeAt(1, 64, 1));
    }

    @Test
    public void chestWithoutSlotsIsSingle() throws Exception {
        String text = new String(Files.readAllBytes(chestsFile().toPath()), "UTF-8");
        // Adds an entry with no slots under the chests key by plain text replacement. This relies
        // on the file holding "chests:" followed by a newline. The host is then restarted so the
        // plugin reads the changed file.
        Files.write(chestsFile().toPath(), text.replace("chests:\n", "chests:\n  hollow: {}\n").getBytes("UTF-8"));
        stopHost();
        startHost();
        run("join Steve", "Steve /pvpbuilder chest view hollow", "pvpbuilder spawn custom chest hollow world 1 64 1 null null 40");
        // A chest without slots is single-size, with 27 slots, both when viewed and when placed.
        assertEquals(27, host.player("Steve").viewing().getSize());
        assertEquals(27, host.world("world").chestAt(1, 64, 1).getSize());
    }

    @Test
    public void wrongUsesAnswerAndChangeNothing() throws Exception {
        byte[] before = Files.readAllBytes(chestsFile().toPath());
        // Eleven wrong lines, each answered by exactly one message in the same order. They cover
        // an existing name on create, unknown names, missing or extra arguments, a dotted name, a
        // bare chest command and an unknown subcommand.
        run("join Steve",
                "Steve /pvpbuilder chest create diamond",
                "Steve /pvpbuilder chest edit nope",
                "Steve /pvpbuilder chest view nope",
                "Steve /pvpbuilder chest delete nope",
                "Steve /pvpbuilder chest create",
                "Steve /pvpbuilder chest create a.b",
                "Steve /pvpbuilder chest edit",
                "Steve /pvpbuilder chest view a b",
                "Steve /pvpbuilder chest delete",
                "Steve /pvpbuilder chest",
                "Steve /pvpbuilder chest open loot");
        assertEquals(Arrays.asList(
                P + "&cA chest with that name already exists",
                P + "&cThere is no chest with that name",
                P + "&cThere is no chest with that name",
                P + "&cThere is no chest with that name",
                P + "&cUse /pvpbuilder chest create <name>",
                P + "&cUse /pvpbuilder chest create <name>",
                P + "&cUse /pvpbuilder chest edit <name>",
                P + "&cUse /pvpbuilder chest view <name>",
                P + "&cUse /pvpbuilder chest delete <name>",
                P + "&cUse /pvpbuilder chest <create|edit|view|delete|list>",
                P + "&cUse /pvpbuilder chest <create|edit|view|delete|list>"), messages());
        // No menu is open and chests.yml is unchanged, so none of the lines saved or removed
        // anything.
        assertNull(host.player("Steve").viewing());
        assertEquals(new String(before, "UTF-8"), new String(Files.readAllBytes(chestsFile().toPath()), "UTF-8"));
    }
}
