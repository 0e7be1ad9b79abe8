// Stand-in for the Bukkit API type of this name (stubs/): just enough for PvPBuilder to build and run.
package org.bukkit;

/**
 * Some of the Minecraft 1.8 sounds, by their Bukkit names.
 */
public enum Sound {
    CLICK,
    DIG_GRASS,
    DIG_STONE,
    DIG_WOOD,
    EXPLODE,
    FIREWORK_LAUNCH,
    LEVEL_UP,
    NOTE_PLING,
    ORB_PICKUP
}
