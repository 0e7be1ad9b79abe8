// Stand-in for the Bukkit API (stubs/): the kinds of entity the stand-in knows.
package org.bukkit.entity;

public enum EntityType {
    PLAYER,
    IRON_GOLEM,
    FIREWORK,
    LIGHTNING,
    ZOMBIE,
    SKELETON,
    SPIDER,
    CREEPER,
    COW,
    PIG,
    SHEEP,
    CHICKEN,
    ITEM_FRAME
}
