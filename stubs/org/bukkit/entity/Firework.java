// Stand-in for the Bukkit API (stubs/): a firework rocket in flight.
package org.bukkit.entity;

import org.bukkit.inventory.meta.FireworkMeta;

public interface Firework extends Entity {

    /** A copy of the rocket's effects and power. */
    FireworkMeta getFireworkMeta();

    void setFireworkMeta(FireworkMeta meta);
}
