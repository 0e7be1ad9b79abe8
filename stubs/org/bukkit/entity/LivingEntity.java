// Stand-in for the Bukkit API (stubs/): an entity with health and potion effects.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Entity {

    double getHealth();

    /** From 0 to the maximum health; 0 kills. */
    void setHealth(double health);

    double getMaxHealth();

    /** Lowers the health to the new maximum when it is above it. */
    void setMaxHealth(double health);

    /** Damage from no entity. */
    void damage(double amount);

    /** Damage from an entity: an EntityDamageByEntityEvent is called first. */
    void damage(double amount, Entity source);

    /** Same as addPotionEffect(effect, false). */
    boolean addPotionEffect(PotionEffect effect);

    /** Without force an effect of the same type already active is kept and false returned. */
    boolean addPotionEffect(PotionEffect effect, boolean force);

    boolean hasPotionEffect(PotionEffectType type);

    Collection<PotionEffect> getActivePotionEffects();
}
