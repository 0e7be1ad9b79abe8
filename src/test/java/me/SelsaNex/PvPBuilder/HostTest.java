package me.SelsaNex.PvPBuilder;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.Host;

/**
 * Starts the plugin in the stand-in server, in a folder of its own, and drives it with the
 * console's lines, as a server owner and players do.
 */
public abstract class HostTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected Host host;

    @Before
    public void startHost() {
        // A new temporary folder for each test, so every test starts from the default files.
        host = Host.start(folder.getRoot(), false);
    }

    @After
    public void stopHost() {
        // Tests may call stopHost themselves to restart, so the host can already be stopped here.
        if (!host.isStopped()) {
            host.stop();
        }
    }

    /** Runs the lines and gives what they printed. */
    protected List<String> run(String... lines) {
        // Output left from earlier is drained first, so the list returned holds only what these
        // lines printed.
        host.take();
        host.lines(lines);
        return host.take();
    }

    protected static void assertPrinted(List<String> out, String part) {
        assertTrue("no line with \"" + part + "\" in " + out, count(out, part) > 0);
    }

    protected static int count(List<String> out, String part) {
        int n = 0;
        for (String line : out) {
            if (line.contains(part)) {
                n++;
            }
        }
        return n;
    }
}
