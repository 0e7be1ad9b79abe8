// Stand-in for the Bukkit API (stubs/): a hostile mob (zombie, skeleton, spider, creeper).
package org.bukkit.entity;

public interface Monster extends Creature {
}
