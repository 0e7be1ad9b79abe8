// Stand-in server (stubs/): mobs that can have a target: monsters, animals and iron golems.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Creature;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;

public abstract class HostCreature extends HostLiving implements Creature {

    private LivingEntity target;

    HostCreature(Host host, int id, EntityType type, Location at, double maxHealth) {
        super(host, id, type, at, maxHealth);
    }

    /**
     * Only a change of target is printed, and a removed creature takes none; there is no AI, so a
     * target is just remembered.
     */
    @Override
    public void setTarget(LivingEntity newTarget) {
        if (!isDead() && newTarget != getTarget()) {
            target = newTarget;
            host.print("[entity] " + tag() + " targets " + Fmt.entity(newTarget));
        }
    }

    @Override
    public LivingEntity getTarget() {
        return target == null || target.isDead() ? null : target;
    }

    static final class Mob extends HostCreature implements Monster {
        Mob(Host host, int id, EntityType type, Location at, double maxHealth) {
            super(host, id, type, at, maxHealth);
        }
    }

    static final class Animal extends HostCreature implements Animals {
        Animal(Host host, int id, EntityType type, Location at, double maxHealth) {
            super(host, id, type, at, maxHealth);
        }
    }

    /** An iron golem has 100 health. */
    static final class Golem extends HostCreature implements IronGolem {
        Golem(Host host, int id, Location at) {
            super(host, id, EntityType.IRON_GOLEM, at, 100);
        }
    }
}
