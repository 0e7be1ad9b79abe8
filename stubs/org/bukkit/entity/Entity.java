// Stand-in for the Bukkit API (stubs/): anything that lives in a world and can move.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {

    int getEntityId();

    UUID getUniqueId();

    EntityType getType();

    /** The custom name when one is set, otherwise the kind of entity (a player's own name). */
    String getName();

    Location getLocation();

    World getWorld();

    /** false when the entity is dead or removed. */
    boolean teleport(Location location);

    void remove();

    boolean isDead();

    /** Entities within x, y and z blocks along each axis, the entity itself left out. */
    List<Entity> getNearbyEntities(double x, double y, double z);

    void setCustomName(String name);

    String getCustomName();

    void setCustomNameVisible(boolean visible);

    boolean isCustomNameVisible();
}
