// Stand-in for the Bukkit API (stubs/): an iron golem.
package org.bukkit.entity;

public interface IronGolem extends Golem {
}
