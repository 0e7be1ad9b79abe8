// Stand-in for the Bukkit API (stubs/): a world of blocks and entities.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;

public interface World {

    String getName();

    Block getBlockAt(int x, int y, int z);

    Block getBlockAt(Location location);

    void playSound(Location location, Sound sound, float volume, float pitch);

    LightningStrike strikeLightning(Location location);

    /** Spawns an entity of the given kind, e.g. IronGolem.class or Firework.class. */
    <T extends Entity> T spawn(Location location, Class<T> clazz);

    Entity spawnEntity(Location location, EntityType type);

    List<Entity> getEntities();

    List<Player> getPlayers();
}
