/*
 * Drives the plugin through start, restart, reload and the update check, reading the files it
 * writes under plugins/PvPBuilder in the temporary folder. The static block routes every https URL
 * in the JVM to an in-memory connection whose body is the shared served field. A test sets served
 * before the plugin's check runs, and the @After hook puts it back to null. Any test that leaves
 * it null therefore sees each https request fail with an IOException.
 */
package me.SelsaNex.PvPBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import standin.Host;

public class StartTest extends HostTest {

    /**
     * The three files the plugin keeps; the restart test snapshots each one and its modification
     * time to prove that none is written again.
     */
    private static final String[] FILES = {"config.yml", "language.yml", "chests.yml"};

    // What https URLs serve; null fails them like an unreachable host.
    private static volatile String served;

    static {
        // A URL stream handler factory can be set only once per JVM, so this happens in the static
        // initializer, which runs once when the class loads. Returning null for any protocol other
        // than https leaves the built-in handler in place for it.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new URLConnection(url) {
                    @Override
                    public void connect() throws IOException {
                        if (served == null) {
                            throw new IOException("no network in tests");
                        }
                    }

                    @Override
                    public InputStream getInputStream() throws IOException {
                        // Calling connect first makes a null served throw the IOException before
                        // getBytes is reached, so a read fails like a network error and not with a
                        // NullPointerException.
                        connect();
                        return new ByteArrayInputStream(served.getBytes(StandardCharsets.UTF_8));
                    }
                };
            }
        });
    }

    @After
    public void stopServing() {
        // served is volatile, so this reset on the test thread is also seen by a check running on
        // another thread.
        served = null;
    }

    private File file(String name) {
        return new File(folder.getRoot(), "plugins/PvPBuilder/" + name);
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * The assertFalse makes the test fail if the default file no longer contains from, rather than
     * quietly writing the text back unchanged; replace swaps every occurrence, not just the first.
     */
    private void edit(String name, String from, String to) throws IOException {
        String text = read(name);
        assertFalse(name + " has no " + from, text.equals(text.replace(from, to)));
        Files.write(file(name).toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void startWritesDefaultsAndAnswers() {
        List<String> out = host.log();
        assertPrinted(out, "Created default config.yml");
        assertPrinted(out, "Chest: iron_ingot has ( 2 ) items");
        assertPrinted(out, "Blocks is empty, ignoring it");
        assertPrinted(run("join Steve", "Steve /pvpbuilder"), "Steve << &7[&bPvPBuilder&7] &aPvPBuilder version &e1.0");
        // Exactly three entries means the first start wrote config.yml, language.yml and
        // chests.yml and nothing else.
        assertEquals(3, new File(folder.getRoot(), "plugins/PvPBuilder").list().length);
    }

    @Test
    public void secondStartLoadsFilesWithoutRewriting() throws IOException {
        // Binding a template before the stop puts small_wall into config.yml, so the second start
        // has a non-empty blocks section to load and report.
        run("join Steve", "Steve hold WOOD", "Steve /pvpbuilder template small_wall");
        host.stop();
        String[] before = new String[FILES.length];
        for (int i = 0; i < FILES.length; i++) {
            before[i] = read(FILES[i]);
            // Backdating each file to 1000000000000 ms means a rewrite with identical content
            // still shows up as a changed modification time.
            file(FILES[i]).setLastModified(1000000000000L);
        }
        host = Host.start(folder.getRoot(), false);
        List<String> out = host.log();
        for (int i = 0; i < FILES.length; i++) {
            assertPrinted(out, "Loaded " + FILES[i]);
            assertEquals(FILES[i], before[i], read(FILES[i]));
            assertEquals(FILES[i], 1000000000000L, file(FILES[i]).lastModified());
        }
        assertEquals(0, count(out, "Created default") + count(out, "A change was made"));
        assertPrinted(out, "small_wall has ( 9 ) blocks");
        // Placing at 0 64 3 with WOOD must build wood at 1 66 3 after ten ticks, so the template
        // loaded from disk still works.
        run("join Steve", "Steve hold WOOD", "Steve place 0 64 3", "wait 10");
        assertEquals("WOOD", host.world("world").typeAt(1, 66, 3).name());
    }

    @Test
    public void reloadRereadsTheThreeFiles() throws IOException {
        edit("language.yml", "&aPvPBuilder version", "&aNow at");
        // The empty blocks map becomes a single tower entry, so after reload the block list shows
        // only tower.
        edit("config.yml", "blocks: {}", "blocks:\n  tower:\n    hand:\n      type: STONE\n");
        // gold is put first under chests:, and the expected list shows it first, ahead of the
        // existing chests in file order.
        edit("chests.yml", "chests:\n", "chests:\n  gold:\n    '0':\n      type: GOLD_INGOT\n");
        run("join Steve", "Steve /pvpbuilder reload", "Steve /pvpbuilder", "Steve /pvpbuilder list", "Steve /pvpbuilder chest list");
        List<String> got = host.player("Steve").messagesAmp();
        assertEquals("&7[&bPvPBuilder&7] &aReloaded config.yml, language.yml and chests.yml", got.get(0));
        assertEquals("&7[&bPvPBuilder&7] &aNow at &e1.0", got.get(1));
        assertEquals("&7[&bPvPBuilder&7] &aBlocks: &etower", got.get(3));
        assertEquals("&7[&bPvPBuilder&7] &aChests: &egold, iron_ingot, diamond, apple, leather_armor, "
                + "double_chest_wood_tools, double_chest_stone_tools, double_chest_iron_tools", got.get(4));
    }

    @Test
    public void updateCheckComparesTheServedVersion() throws IOException {
        // The trailing newline must still compare equal to 1.0, as the expected message shows.
        served = "1.0\n";
        host.tick(45);
        host.awaitAsync(2000);
        // No check has run by tick 45; by tick 60 (45 + 15) one has run and found the same
        // version.
        assertEquals(0, count(host.log(), "Checking for an update"));
        host.tick(15);
        host.awaitAsync(2000);
        assertPrinted(host.log(), "INFO [PvPBuilder] You are using the latest version of PvPBuilder (1.0)");
        assertEquals(0, count(host.log(), "has been released"));
        host.stop();
        served = "2.0\n";
        // A fresh folder gives the new host a first start of its own, with served now newer than
        // 1.0.
        host = Host.start(folder.newFolder("second"), false);
        host.tick(60);
        host.awaitAsync(2000);
        assertPrinted(host.log(), "WARNING [PvPBuilder] Version: 2.0 has been released! you are currently using version: 1.0");
        // A newer version must print only the warning, with neither the up-to-date line nor an
        // error line.
        assertEquals(0, count(host.log(), "latest version") + count(host.log(), "Error when checking"));
    }
}
