// Stand-in for the Bukkit API (stubs/): one entity is about to damage another.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

/**
 * Unlike Bukkit, where this event extends EntityDamageEvent and has a damage cause, this stub
 * extends EntityEvent directly.
 */
public class EntityDamageByEntityEvent extends EntityEvent implements Cancellable {

    private final Entity damager;
    private double damage;
    private boolean cancelled;

    public EntityDamageByEntityEvent(Entity damager, Entity damagee, double damage) {
        super(damagee);
        this.damager = damager;
        this.damage = damage;
    }

    public Entity getDamager() {
        return damager;
    }

    public double getDamage() {
        return damage;
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
