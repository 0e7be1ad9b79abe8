// Stand-in for the Bukkit API (stubs/): an animal (cow, pig, sheep, chicken).
package org.bukkit.entity;

public interface Animals extends Creature {
}
