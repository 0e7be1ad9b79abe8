// Stand-in server (stubs/): a lightning bolt; it strikes once and is gone.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;

final class HostLightning extends HostEntity implements LightningStrike {

    HostLightning(Host host, int id, HostWorld world, Location at) {
        super(host, id, EntityType.LIGHTNING, withWorld(at, world));
    }

    private static Location withWorld(Location at, HostWorld world) {
        Location copy = at.clone();
        copy.setWorld(world);
        return copy;
    }
}
