// Stand-in server (stubs/): a firework rocket; it explodes after a flight time set by its power.
package standin;

import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

final class HostFirework extends HostEntity implements Firework {

    private FireworkMeta meta = new FireworkMetaImpl();
    private int age;

    HostFirework(Host host, int id, Location at) {
        super(host, id, EntityType.FIREWORK, at);
    }

    @Override
    public FireworkMeta getFireworkMeta() {
        return meta.clone();
    }

    @Override
    public void setFireworkMeta(FireworkMeta newMeta) {
        meta = newMeta.clone();
        StringBuilder text = new StringBuilder("[firework] " + getEntityId() + " power " + meta.getPower() + ":");
        if (meta.getEffects().isEmpty()) {
            text.append(" no effects");
        }
        for (FireworkEffect effect : meta.getEffects()) {
            text.append(' ').append(Fmt.firework(effect)).append(';');
        }
        host.print(text.toString().endsWith(";") ? text.substring(0, text.length() - 1) : text.toString());
    }

    /** Flight time in ticks: 10 for each power level and 10 more, plus 6 (Minecraft adds 0 to 11 at random). */
    int flightTicks() {
        return 10 * (meta.getPower() + 1) + 6;
    }

    @Override
    void tick() {
        if (++age >= flightTicks()) {
            gone();
            host.print("[firework] " + getEntityId() + " exploded at " + Fmt.loc(getLocation()) + " with " + meta.getEffects().size() + " effect(s)");
        }
    }
}
