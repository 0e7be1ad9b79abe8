package me.SelsaNex.PvPBuilder;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class StartTest extends HostTest {

    @Test
    public void startWritesDefaultsAndAnswers() {
        List<String> out = host.log();
        assertPrinted(out, "Created default config.yml");
        assertPrinted(out, "Chest: iron_ingot has ( 2 ) items");
        assertPrinted(out, "Blocks is empty, ignoring it");
        assertPrinted(run("join Steve", "Steve /pvpbuilder"), "Steve << &7[&bPvPBuilder&7] &aPvPBuilder version &e1.0");
        assertEquals(3, new File(folder.getRoot(), "plugins/PvPBuilder").list().length);
    }
}
