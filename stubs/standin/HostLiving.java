// Stand-in server (stubs/): a living entity: health, damage, death and potion effects.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public abstract class HostLiving extends HostEntity implements LivingEntity {

    private static final class Active {
        final PotionEffect effect;
        int remaining;

        Active(PotionEffect effect) {
            this.effect = effect;
            this.remaining = effect.getDuration();
        }
    }

    private double health;
    private double maxHealth;
    private final Map<PotionEffectType, Active> effects = new LinkedHashMap<PotionEffectType, Active>();

    HostLiving(Host host, int id, EntityType type, Location at, double maxHealth) {
        super(host, id, type, at);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    HostLiving(Host host, int id, EntityType type, UUID uuid, Location at, double maxHealth) {
        super(host, id, type, uuid, at);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double newHealth) {
        if (newHealth < 0 || newHealth > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + newHealth);
        }
        if (newHealth != health) {
            health = newHealth;
            printHealth();
        }
        if (health == 0 && !isDead()) {
            die();
        }
    }

    @Override
    public double getMaxHealth() {
        return maxHealth;
    }

    @Override
    public void setMaxHealth(double newMax) {
        if (newMax <= 0) {
            throw new IllegalArgumentException("Max health must be greater than 0, not " + newMax);
        }
        if (newMax != maxHealth) {
            maxHealth = newMax;
            health = Math.min(health, maxHealth);
            printHealth();
        }
    }

    void printHealth() {
        host.print("[entity] " + tag() + " health " + Fmt.num(health) + "/" + Fmt.num(maxHealth));
    }

    /** Health back to the maximum, effects gone (a player coming back after death). */
    void restore() {
        health = maxHealth;
        effects.clear();
    }

    @Override
    public void damage(double amount) {
        applyDamage(amount);
    }

    @Override
    public void damage(double amount, Entity source) {
        if (source == null) {
            applyDamage(amount);
        } else {
            host.hit((HostEntity) source, this, amount);
        }
    }

    /** Takes the damage; at 0 health the entity dies. */
    void applyDamage(double amount) {
        if (isDead() || amount <= 0) {
            return;
        }
        // The full amount comes off at once. On a real server, armor, the Resistance effect and
        // the short invulnerability after a hit can lower or cancel damage, and an
        // EntityDamageEvent is fired first. This stub models none of that.
        health = Math.max(0, health - amount);
        printHealth();
        if (health == 0) {
            die();
        }
    }

    /** A mob dies and is gone from the world. */
    void die() {
        // Death here removes the entity at once, with no EntityDeathEvent and no drops. A real
        // server fires that event and leaves the body for a short death animation.
        gone();
        host.print("[entity] " + tag() + " died");
    }

    /** Who an effect line is about: a player's name, or the entity. */
    String effectTarget() {
        return tag();
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        return addPotionEffect(effect, false);
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (effects.containsKey(effect.getType()) && !force) {
            host.print("[effect] " + effectTarget() + " " + Fmt.effect(effect) + " not given, " + effect.getType().getName() + " is already active");
            return false;
        }
        effects.put(effect.getType(), new Active(effect));
        host.print("[effect] " + effectTarget() + " " + Fmt.effect(effect));
        return true;
    }

    @Override
    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    /** The active effects, each with the ticks it has left. */
    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        List<PotionEffect> list = new ArrayList<PotionEffect>();
        for (Active active : effects.values()) {
            PotionEffect e = active.effect;
            list.add(new PotionEffect(e.getType(), active.remaining, e.getAmplifier(), e.isAmbient(), e.hasParticles()));
        }
        return list;
    }

    /** Effects run out. */
    @Override
    void tick() {
        Iterator<Active> it = effects.values().iterator();
        while (it.hasNext()) {
            Active active = it.next();
            if (--active.remaining <= 0) {
                it.remove();
                host.print("[effect] " + effectTarget() + " " + active.effect.getType().getName() + " ended");
            }
        }
    }
}
