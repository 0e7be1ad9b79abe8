// Stand-in server (stubs/): an entity with an id, a place in a world and a custom name.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;

public class HostEntity implements Entity {

    final Host host;
    private final int id;
    private final EntityType type;
    private final UUID uuid;
    HostWorld world;
    double x;
    double y;
    double z;
    float yaw;
    float pitch;
    private boolean dead;
    private String customName;
    private boolean customNameVisible;

    HostEntity(Host host, int id, EntityType type, UUID uuid, Location at) {
        this.host = host;
        this.id = id;
        this.type = type;
        this.uuid = uuid;
        place(at);
    }

    HostEntity(Host host, int id, EntityType type, Location at) {
        // The UUID is derived from the entity id, so it is the same on every run, unlike Bukkit,
        // which gives each new entity a random one.
        this(host, id, type, UUID.nameUUIDFromBytes(("Entity:" + id).getBytes(StandardCharsets.UTF_8)), at);
    }

    /** The kind that World.spawn makes for an entity interface, or null. */
    static EntityType typeFor(Class<?> clazz) {
        if (clazz == IronGolem.class) {
            return EntityType.IRON_GOLEM;
        }
        if (clazz == Firework.class) {
            return EntityType.FIREWORK;
        }
        if (clazz == LightningStrike.class) {
            return EntityType.LIGHTNING;
        }
        if (clazz == Player.class) {
            return EntityType.PLAYER;
        }
        return null;
    }

    /** A new mob, golem, firework or item frame of that kind, with Minecraft's health for it. */
    static HostEntity create(Host host, int id, EntityType type, Location at) {
        switch (type) {
            case IRON_GOLEM:
                return new HostCreature.Golem(host, id, at);
            case FIREWORK:
                return new HostFirework(host, id, at);
            case ZOMBIE:
            case SKELETON:
            case CREEPER:
                return new HostCreature.Mob(host, id, type, at, 20);
            case SPIDER:
                return new HostCreature.Mob(host, id, type, at, 16);
            case COW:
            case PIG:
                return new HostCreature.Animal(host, id, type, at, 10);
            case SHEEP:
                return new HostCreature.Animal(host, id, type, at, 8);
            case CHICKEN:
                return new HostCreature.Animal(host, id, type, at, 4);
            case ITEM_FRAME:
                return new HostEntity(host, id, type, at);
            default:
                // Any kind not listed above throws here, where Bukkit can spawn many more entity
                // types.
                throw new IllegalArgumentException("Cannot spawn " + type);
        }
    }

    void place(Location at) {
        world = (HostWorld) at.getWorld();
        x = at.getX();
        y = at.getY();
        z = at.getZ();
        yaw = at.getYaw();
        pitch = at.getPitch();
    }

    /** Moves the entity, into another world too, without printing. */
    void moveTo(Location to) {
        if (!(to.getWorld() instanceof HostWorld)) {
            throw new IllegalArgumentException("The location has no world");
        }
        HostWorld from = world;
        place(to);
        if (from != world && !dead) {
            from.remove(this);
            world.add(this);
        }
    }

    /** "3 IRON_GOLEM" or "1 PLAYER Steve". */
    String tag() {
        return Fmt.entity(this);
    }

    @Override
    public int getEntityId() {
        return id;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public String getName() {
        if (customName != null) {
            return customName;
        }
        StringBuilder name = new StringBuilder();
        for (String word : type.name().toLowerCase(Locale.ROOT).split("_")) {
            name.append(name.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z, yaw, pitch);
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public boolean teleport(Location location) {
        // Only a removed entity refuses to move; Bukkit also refuses an entity that carries a
        // passenger.
        if (dead) {
            return false;
        }
        moveTo(location);
        host.print("[entity] " + tag() + " moved to " + Fmt.loc(location));
        return true;
    }

    @Override
    public void remove() {
        if (!dead) {
            gone();
            host.print("[entity] " + tag() + " removed");
        }
    }

    /** Out of the world, without a line. */
    void gone() {
        dead = true;
        world.remove(this);
    }

    /** A lightning bolt: never kept in the world. */
    void markGone() {
        dead = true;
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    @Override
    public List<Entity> getNearbyEntities(double dx, double dy, double dz) {
        List<Entity> near = new ArrayList<Entity>();
        for (HostEntity other : world.hostEntities()) {
            // Only centre points within dx, dy and dz of this one count, unlike Bukkit, which
            // grows this entity's bounding box by those amounts, so a large entity whose box
            // reaches into range but whose centre is outside is left out here.
            if (other != this && !other.dead && Math.abs(other.x - x) <= dx && Math.abs(other.y - y) <= dy && Math.abs(other.z - z) <= dz) {
                near.add(other);
            }
        }
        return near;
    }

    @Override
    public void setCustomName(String name) {
        if (name == null ? customName != null : !name.equals(customName)) {
            customName = name;
            host.print("[entity] " + tag() + " name " + (name == null ? "cleared" : "\"" + Fmt.text(name) + "\""));
        }
    }

    @Override
    public String getCustomName() {
        return customName;
    }

    @Override
    public void setCustomNameVisible(boolean visible) {
        if (visible != customNameVisible) {
            customNameVisible = visible;
            host.print("[entity] " + tag() + " name " + (visible ? "shown" : "hidden"));
        }
    }

    @Override
    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    /** Called once a tick while the entity is in a world. */
    void tick() {
    }

    @Override
    public String toString() {
        return "Entity{" + tag() + " at " + Fmt.loc(getLocation()) + "}";
    }
}
