// Stand-in server (stubs/): a world holding blocks by coordinates (AIR where nothing was set) and entities.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.material.Directional;
import org.bukkit.material.MaterialData;

public final class HostWorld implements World {

    private static final class Pos {
        final int x;
        final int y;
        final int z;

        Pos(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Pos)) {
                return false;
            }
            Pos o = (Pos) other;
            return x == o.x && y == o.y && z == o.z;
        }

        @Override
        public int hashCode() {
            return (x * 31 + y) * 31 + z;
        }
    }

    private static final class Cell {
        Material type;
        byte data;
        HostInventory chest;
    }

    private final Host host;
    private final String name;
    private final Map<Pos, Cell> cells = new HashMap<Pos, Cell>();
    private final List<HostEntity> entities = new ArrayList<HostEntity>();

    HostWorld(Host host, String name) {
        this.host = host;
        this.name = name;
    }

    Host host() {
        return host;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new HostBlock(this, x, y, z);
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    /** The type of the block there; AIR where nothing was set. */
    public Material typeAt(int x, int y, int z) {
        Cell cell = cells.get(new Pos(x, y, z));
        return cell == null ? Material.AIR : cell.type;
    }

    public byte dataAt(int x, int y, int z) {
        Cell cell = cells.get(new Pos(x, y, z));
        return cell == null ? 0 : cell.data;
    }

    /** The inventory of the chest there (its own 27 slots), or null when there is no chest. */
    public Inventory chestAt(int x, int y, int z) {
        return chest(x, y, z);
    }

    HostInventory chest(int x, int y, int z) {
        Cell cell = cells.get(new Pos(x, y, z));
        return cell == null ? null : cell.chest;
    }

    static boolean isChest(Material type) {
        return type == Material.CHEST || type.name().equals("TRAPPED_CHEST");
    }

    /**
     * Sets a block. A chest keeps its inventory while it stays a chest; a new chest gets the given
     * inventory, or an empty one. The change is printed when print is set and something changed.
     */
    void set(int x, int y, int z, Material type, byte data, HostInventory chest, boolean print) {
        Pos pos = new Pos(x, y, z);
        Cell cell = cells.get(pos);
        Material oldType = cell == null ? Material.AIR : cell.type;
        byte oldData = cell == null ? 0 : cell.data;
        if (type == Material.AIR) {
            cells.remove(pos);
        } else {
            if (cell == null) {
                cell = new Cell();
                cells.put(pos, cell);
            }
            cell.type = type;
            cell.data = data;
            if (!isChest(type)) {
                cell.chest = null;
            } else if (chest != null) {
                cell.chest = chest;
            } else if (cell.chest == null || oldType != type) {
                // Each chest gets its own 27 slots, even beside another chest. In the game, two
                // adjacent chests open together as one 54-slot double chest.
                cell.chest = new HostInventory(host, 27, "Chest", "chest " + Fmt.block(this, x, y, z));
            }
        }
        if (print && (oldType != type || oldData != data)) {
            host.print("[block] " + describe(x, y, z));
        }
    }

    /** "world 0 64 0 WOOD_STAIRS facing=NORTH", "world 1 64 0 STAINED_GLASS data=14". */
    String describe(int x, int y, int z) {
        Material type = typeAt(x, y, z);
        byte data = dataAt(x, y, z);
        MaterialData materialData = type.getNewData(data);
        String text = Fmt.block(this, x, y, z) + " " + type;
        if (materialData instanceof Directional) {
            text += " facing=" + ((Directional) materialData).getFacing();
        } else if (data != 0) {
            text += " data=" + data;
        }
        return text;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        host.print("[sound] " + Fmt.loc(location) + " " + sound + " " + Fmt.num(volume) + " " + Fmt.num(pitch));
    }

    @Override
    public LightningStrike strikeLightning(Location location) {
        HostLightning bolt = new HostLightning(host, host.nextEntityId(), this, location);
        // No fire is set, no entity is hurt, and the bolt is never added to the world's entity
        // list. On a real server the bolt stays for a few ticks, can set blocks on fire and
        // damages entities near it.
        host.print("[lightning] " + Fmt.loc(location) + " (entity " + bolt.getEntityId() + ")");
        // A bolt is gone as soon as it has struck
        bolt.markGone();
        return bolt;
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        EntityType type = HostEntity.typeFor(clazz);
        if (type == null || type == EntityType.PLAYER || type == EntityType.LIGHTNING) {
            throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
        }
        return clazz.cast(spawnEntity(location, type));
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        if (type == EntityType.PLAYER) {
            throw new IllegalArgumentException("Players join, they are not spawned");
        }
        if (type == EntityType.LIGHTNING) {
            return strikeLightning(location);
        }
        Location at = location.clone();
        at.setWorld(this);
        // No CreatureSpawnEvent is fired, so listeners can neither see nor cancel this spawn as
        // they could on a real server.
        HostEntity entity = HostEntity.create(host, host.nextEntityId(), type, at);
        add(entity);
        host.print("[entity] " + Fmt.entity(entity) + " spawned at " + Fmt.loc(at));
        return entity;
    }

    void add(HostEntity entity) {
        entities.add(entity);
        host.index(entity);
    }

    void remove(HostEntity entity) {
        entities.remove(entity);
    }

    List<HostEntity> hostEntities() {
        return new ArrayList<HostEntity>(entities);
    }

    @Override
    public List<Entity> getEntities() {
        return Collections.<Entity>unmodifiableList(new ArrayList<Entity>(entities));
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<Player>();
        for (HostEntity entity : entities) {
            if (entity instanceof Player) {
                players.add((Player) entity);
            }
        }
        return players;
    }

    /** Entities that live on from tick to tick (fireworks fly and explode). */
    void tick() {
        for (HostEntity entity : hostEntities()) {
            if (!entity.isDead()) {
                entity.tick();
            }
        }
    }

    @Override
    public String toString() {
        return "World{" + name + "}";
    }
}
