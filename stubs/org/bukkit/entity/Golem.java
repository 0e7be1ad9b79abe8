// Stand-in for the Bukkit API (stubs/): a golem.
package org.bukkit.entity;

public interface Golem extends Creature {
}
