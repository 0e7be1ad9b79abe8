// Stand-in server (stubs/): a player: name, permissions, messages, inventory with a hand, open window.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public final class HostPlayer extends HostLiving implements Player {

    private final String name;
    private final boolean allPermissions;
    private final Set<String> granted = new HashSet<String>();
    private final Set<String> denied = new HashSet<String>();
    private final List<String> messages = new ArrayList<String>();
    private final HostPlayerInventory inventory;
    private SlotInventory open;
    private boolean sneaking;

    HostPlayer(Host host, int id, String name, Location at, boolean allPermissions) {
        super(host, id, EntityType.PLAYER, offlineId(name), at, 20);
        this.name = name;
        this.allPermissions = allPermissions;
        this.inventory = new HostPlayerInventory(host, name);
    }

    /** The UUID an offline-mode server gives a name. */
    static UUID offlineId(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    String effectTarget() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        host.print("[msg] " + name + " << " + Fmt.text(message));
    }

    /**
     * A player who joined normally has every permission. One who joined with noperms has only
     * those that plugin.yml gives everyone (default: true or not op). permit and forbid override both.
     */
    @Override
    public boolean hasPermission(String permission) {
        // A null permission is looked up here as the empty name; Bukkit's PermissibleBase throws
        // IllegalArgumentException for null instead.
        String key = permission == null ? "" : permission.toLowerCase();
        if (denied.contains(key)) {
            return false;
        }
        if (granted.contains(key) || allPermissions) {
            return true;
        }
        return host.givenToEveryone(key);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    HostPlayerInventory hostInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    @Override
    public void openInventory(Inventory window) {
        if (open != null) {
            host.closeWindow(this);
        }
        open = (SlotInventory) window;
        host.print("[inv] " + name + " opened \"" + Fmt.text(window.getTitle()) + "\" (" + window.getSize() + "): " + open.describeContents());
    }

    @Override
    public void closeInventory() {
        if (open != null) {
            host.closeWindow(this);
        }
    }

    SlotInventory window() {
        return open;
    }

    void clearWindow() {
        open = null;
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }

    @Override
    public void setSneaking(boolean sneak) {
        sneaking = sneak;
    }

    /** A player is not removed from the world; nothing happens. */
    @Override
    public void remove() {
    }

    @Override
    void die() {
        host.playerDied(this);
    }

    // The test API

    /** Every message sent to the player so far, as sent (colours with the section sign). */
    public List<String> messages() {
        return new ArrayList<String>(messages);
    }

    /** The messages with colour codes shown as '&'. */
    public List<String> messagesAmp() {
        List<String> list = new ArrayList<String>();
        for (String message : messages) {
            list.add(Fmt.text(message));
        }
        return list;
    }

    /** The inventory the player has open, or null. */
    public Inventory viewing() {
        return open;
    }

    /** Gives a permission, even to a player who joined with noperms. */
    public void permit(String permission) {
        denied.remove(permission.toLowerCase());
        granted.add(permission.toLowerCase());
    }

    /** Takes a permission away, even from a player who joined with every permission. */
    public void forbid(String permission) {
        granted.remove(permission.toLowerCase());
        denied.add(permission.toLowerCase());
    }
}
