// Stand-in for the Bukkit API (stubs/): a mob that can have a target.
package org.bukkit.entity;

public interface Creature extends LivingEntity {

    void setTarget(LivingEntity target);

    LivingEntity getTarget();
}
