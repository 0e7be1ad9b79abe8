// Stand-in for the Bukkit API type of this name (stubs/): just enough for PvPBuilder to build and run.
package org.bukkit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.material.Ladder;
import org.bukkit.material.MaterialData;
import org.bukkit.material.Stairs;

/**
 * The materials PvPBuilder and its templates use, with their Minecraft 1.8 numeric ids. Ids below
 * 256 are blocks, the rest are items.
 */
public enum Material {
    AIR(0),
    STONE(1),
    GRASS(2),
    DIRT(3),
    COBBLESTONE(4),
    WOOD(5),
    BEDROCK(7),
    SPONGE(19),
    GLASS(20),
    LAPIS_BLOCK(22),
    WOOL(35),
    GOLD_BLOCK(41),
    IRON_BLOCK(42),
    WOOD_STAIRS(53, Stairs.class),
    /**
     * Bukkit gives CHEST the data class org.bukkit.material.Chest; this stub leaves it plain
     * MaterialData, so getNewData returns a MaterialData for it.
     */
    CHEST(54),
    DIAMOND_BLOCK(57),
    LADDER(65, Ladder.class),
    COBBLESTONE_STAIRS(67, Stairs.class),
    FENCE(85),
    STAINED_GLASS(95),
    COAL_BLOCK(173),
    IRON_SPADE(256),
    IRON_PICKAXE(257),
    IRON_AXE(258),
    APPLE(260),
    BOW(261),
    ARROW(262),
    DIAMOND(264),
    IRON_INGOT(265),
    IRON_SWORD(267),
    WOOD_SWORD(268),
    WOOD_SPADE(269),
    WOOD_PICKAXE(270),
    WOOD_AXE(271),
    STONE_SWORD(272),
    STONE_SPADE(273),
    STONE_PICKAXE(274),
    STONE_AXE(275),
    STICK(280),
    LEATHER_HELMET(298),
    LEATHER_CHESTPLATE(299),
    LEATHER_LEGGINGS(300),
    LEATHER_BOOTS(301),
    SLIME_BALL(341),
    BLAZE_ROD(369),
    FIREWORK(401);

    private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();

    static {
        for (Material material : values()) {
            BY_ID.put(material.id, material);
        }
    }

    private final int id;
    private final Class<? extends MaterialData> data;

    Material(int id) {
        this(id, MaterialData.class);
    }

    Material(int id, Class<? extends MaterialData> data) {
        this.id = id;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public boolean isBlock() {
        return id < 256;
    }

    public Class<? extends MaterialData> getData() {
        return data;
    }

    public MaterialData getNewData(byte raw) {
        if (data == Stairs.class) {
            return new Stairs(this, raw);
        }
        if (data == Ladder.class) {
            return new Ladder(this, raw);
        }
        return new MaterialData(this, raw);
    }

    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }

    /** The material of that name, in any case, or null. */
    public static Material getMaterial(String name) {
        if (name == null) {
            return null;
        }
        try {
            // Bukkit's getMaterial(String) looks up the exact enum name only; this stub also trims
            // and upper-cases, so "stone " finds STONE here.
            return valueOf(name.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Like getMaterial(String), also taking "minecraft:", spaces or dashes, and numeric ids. */
    public static Material matchMaterial(String name) {
        // A null name gives null in this stub, unlike Bukkit's matchMaterial, which throws
        // IllegalArgumentException.
        if (name == null) {
            return null;
        }
        String text = name.trim().toUpperCase(Locale.ROOT);
        if (text.startsWith("MINECRAFT:")) {
            text = text.substring("MINECRAFT:".length());
        }
        text = text.replace(' ', '_').replace('-', '_');
        try {
            return getMaterial(Integer.parseInt(text));
        } catch (NumberFormatException notId) {
            return getMaterial(text);
        }
    }
}
