// Stand-in server (stubs/): the server that loads the plugin, runs its worlds and prints every change.
package standin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

/**
 * The stand-in server. start() makes the worlds "world", "world_nether" and "world_the_end",
 * loads the plugin named by plugin.yml on the classpath (its classes afresh, so every host has
 * its own plugin statics) with its data folder at plugins/NAME/ under the working directory, and
 * enables it. Time only moves when tick() is called; the console (Console) ticks in real time.
 *
 * Every change is printed as one line, prefixed by a tag: [block] [msg] [console] [effect]
 * [sound] [entity] [lightning] [firework] [inv] [cmd] [log] [plugin] [error], and for what the
 * lines of the console language do: [join] [hand] [look] [tp] [place] [break] [click] [hit] [death].
 */
public final class Host implements Server {

    private static final String[] WORLDS = {"world", "world_nether", "world_the_end"};

    private final File workDir;
    private final boolean echo;
    private final List<String> log = new ArrayList<String>();
    private int taken;
    private final Map<String, HostWorld> worlds = new LinkedHashMap<String, HostWorld>();
    private final Map<String, HostPlayer> online = new LinkedHashMap<String, HostPlayer>();
    private final Map<Integer, HostEntity> entities = new HashMap<Integer, HostEntity>();
    private int lastEntityId;
    private final HostScheduler scheduler = new HostScheduler(this);
    private final HostPluginManager pluginManager = new HostPluginManager(this);
    private final HostConsole console = new HostConsole(this);
    private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
    private final Map<String, Boolean> everyone = new HashMap<String, Boolean>();
    private JavaPlugin plugin;
    private WorldGuardPlugin worldGuard;
    private String pluginPrefix;
    private boolean stopped;

    private Host(File workDir, boolean echo) {
        this.workDir = workDir;
        this.echo = echo;
        for (String name : WORLDS) {
            worlds.put(name, new HostWorld(this, name));
        }
    }

    /** Starts a server in workDir; echo also writes every printed line to standard output. */
    public static Host start(File workDir, boolean echo) {
        return start(workDir, echo, false);
    }

    /** As start(workDir, echo), with a WorldGuard plugin loaded first when worldGuard is set. */
    public static Host start(File workDir, boolean echo, boolean worldGuard) {
        Host host = new Host(workDir.getAbsoluteFile(), echo);
        Bukkit.setServer(host);
        if (worldGuard) {
            host.loadWorldGuard();
        }
        host.loadPlugin();
        return host;
    }

    // ---- printing

    /** Prints one line (kept for take() and log(), echoed when asked). */
    void print(String line) {
        synchronized (log) {
            log.add(line);
            if (echo) {
                System.out.println(line);
                System.out.flush();
            }
        }
    }

    /** Prints an error in one line; with -Dstandin.trace=true the stack trace also goes to stderr. */
    void error(String what, Throwable thrown) {
        print("[error] " + what + ": " + Fmt.error(thrown, pluginPrefix));
        if (Boolean.getBoolean("standin.trace")) {
            thrown.printStackTrace();
        }
    }

    // ---- loading plugins

    private void loadPlugin() {
        URL url = Host.class.getClassLoader().getResource("plugin.yml");
        if (url == null) {
            print("[error] no plugin.yml on the classpath, no plugin loaded");
            return;
        }
        PluginDescriptionFile description;
        try (InputStream in = url.openStream()) {
            description = new PluginDescriptionFile(in);
        } catch (Exception e) {
            print("[error] cannot read plugin.yml: " + e);
            return;
        }
        String main = description.getMain();
        pluginPrefix = main.substring(0, main.lastIndexOf('.') + 1);
        JavaPlugin loaded;
        try {
            ClassLoader loader = new PluginClassLoader(Host.class.getClassLoader(), pluginPrefix);
            Class<?> mainClass = Class.forName(main, true, loader);
            if (!JavaPlugin.class.isAssignableFrom(mainClass)) {
                throw new IllegalArgumentException(main + " does not extend JavaPlugin");
            }
            loaded = (JavaPlugin) mainClass.getDeclaredConstructor().newInstance();
        } catch (Throwable thrown) {
            error("Could not load " + main, thrown);
            return;
        }
        plugin = loaded;
        for (Map.Entry<String, Map<String, Object>> entry : description.getPermissions().entrySet()) {
            Object given = entry.getValue().get("default");
            String value = given == null ? "op" : given.toString().toLowerCase();
            everyone.put(entry.getKey().toLowerCase(), value.equals("true") || value.equals("not op") || value.equals("notop") || value.equals("!op"));
        }
        enable(loaded, description);
    }

    private void loadWorldGuard() {
        WorldGuardPlugin loaded = new WorldGuardPlugin();
        enable(loaded, new PluginDescriptionFile("WorldGuard", "1.0-standin", WorldGuardPlugin.class.getName()));
        worldGuard = loaded;
    }

    private void enable(JavaPlugin loaded, PluginDescriptionFile description) {
        File dataFolder = new File(new File(workDir, "plugins"), description.getName());
        loaded.initialize(this, description, dataFolder, loggerFor(description.getName()));
        pluginManager.add(loaded);
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey(), loaded);
            Map<String, Object> keys = entry.getValue();
            command.setDescription(text(keys.get("description")));
            command.setUsage(text(keys.get("usage")));
            command.setPermission(keys.get("permission") == null ? null : keys.get("permission").toString());
            command.setPermissionMessage(keys.get("permission-message") == null ? null : keys.get("permission-message").toString());
            List<String> aliases = new ArrayList<String>();
            Object rawAliases = keys.get("aliases");
            if (rawAliases instanceof List) {
                for (Object alias : (List<?>) rawAliases) {
                    aliases.add(String.valueOf(alias));
                }
            } else if (rawAliases != null) {
                aliases.add(rawAliases.toString());
            }
            command.setAliases(aliases);
            register(entry.getKey(), command);
            for (String alias : aliases) {
                register(alias, command);
            }
        }
        print("[plugin] Enabling " + description.getFullName());
        try {
            loaded.setEnabled(true);
        } catch (Throwable thrown) {
            error("Error occurred while enabling " + description.getFullName(), thrown);
            disable(loaded);
        }
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    private void register(String label, PluginCommand command) {
        String key = label.toLowerCase();
        // Only the plain label is registered and the first command to take it keeps it; Bukkit
        // also registers every command under "pluginname:label", so a label taken by another
        // plugin can still be reached.
        if (!commands.containsKey(key)) {
            commands.put(key, command);
        }
    }

    private void disable(JavaPlugin loaded) {
        if (loaded.isEnabled()) {
            print("[plugin] Disabling " + loaded.getDescription().getFullName());
            try {
                loaded.setEnabled(false);
            } catch (Throwable thrown) {
                error("Error occurred while disabling " + loaded.getDescription().getFullName(), thrown);
            }
        }
        scheduler.cancelTasks(loaded);
        pluginManager.unregister(loaded);
    }

    /** A logger that prints "[log] LEVEL [Name] message". */
    private Logger loggerFor(final String name) {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            private final SimpleFormatter formatter = new SimpleFormatter();

            @Override
            public void publish(LogRecord record) {
                String line = "[log] " + record.getLevel() + " [" + name + "] " + Fmt.text(formatter.formatMessage(record));
                if (record.getThrown() != null) {
                    line += " " + Fmt.error(record.getThrown(), pluginPrefix);
                }
                print(line);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return logger;
    }

    /** Whether plugin.yml gives the permission to players who have no others. */
    boolean givenToEveryone(String permission) {
        Boolean given = everyone.get(permission);
        return given != null && given;
    }

    // ---- Server

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Player getPlayer(String name) {
        // Only the exact name matches, in any case; Bukkit's getPlayer(String) also gives the
        // online player whose name starts with it most closely.
        return name == null ? null : online.get(name.toLowerCase());
    }

    @Override
    public Player getPlayer(UUID id) {
        for (HostPlayer player : online.values()) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public World getWorld(String name) {
        return name == null ? null : worlds.get(name.toLowerCase());
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(new ArrayList<HostPlayer>(online.values()));
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // A size of 0 is refused here; Bukkit's check is only that the size is a multiple of 9.
        if (size <= 0 || size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9, not " + size);
        }
        if (title == null) {
            throw new IllegalArgumentException("Title cannot be null");
        }
        if (title.length() > 32) {
            throw new IllegalArgumentException("Title cannot be longer than 32 characters: \"" + Fmt.text(title) + "\" has " + title.length());
        }
        return new HostInventory(this, size, title, null);
    }

    /**
     * Runs a command line as the sender: "[cmd] CONSOLE: line" is printed, or for a command no
     * plugin declares "... (not handled)" and false is returned. An executor's exception comes
     * back as a CommandException, as on a real server.
     */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String shown = "[cmd] " + sender.getName() + ": " + (sender instanceof Player ? "/" : "") + Fmt.text(commandLine);
        String[] parts = commandLine.split(" ");
        PluginCommand command = parts.length == 0 ? null : commands.get(parts[0].toLowerCase());
        if (command == null) {
            // Nothing is sent to the sender here; a real Bukkit server also sends them an
            // unknown-command message before giving false.
            print(shown + " (not handled)");
            return false;
        }
        print(shown);
        command.execute(sender, parts[0].toLowerCase(), Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    // ---- entities

    int nextEntityId() {
        return ++lastEntityId;
    }

    void index(HostEntity entity) {
        entities.put(entity.getEntityId(), entity);
    }

    // ---- what players and the console do (the console language calls these)

    /** A player joins in "world" at 0 64 0, with every permission unless allPermissions is false. */
    public HostPlayer join(String name, boolean allPermissions) {
        if (!name.matches("[A-Za-z0-9_]{1,16}")) {
            throw new IllegalArgumentException("a player name has 1 to 16 letters, digits or _");
        }
        if (online.containsKey(name.toLowerCase())) {
            throw new IllegalArgumentException(name + " is already online");
        }
        enter();
        HostWorld world = worlds.get("world");
        HostPlayer player = new HostPlayer(this, nextEntityId(), name, new Location(world, 0, 64, 0), allPermissions);
        online.put(name.toLowerCase(), player);
        world.add(player);
        print("[join] " + name + " (entity " + player.getEntityId() + ") at world 0 64 0" + (allPermissions ? "" : ", no permissions"));
        return player;
    }

    /** What the player holds: a new stack in the hand slot (AIR empties it). */
    public void hold(HostPlayer player, Material type, int amount) {
        enter();
        player.hostInventory().putInHand(type == Material.AIR ? null : new ItemStack(type, amount));
        printHand(player);
    }

    private void printHand(HostPlayer player) {
        ItemStack hand = player.hostInventory().raw(player.hostInventory().getHeldItemSlot());
        print("[hand] " + player.getName() + " holds " + (hand == null ? "nothing" : Fmt.item(hand)));
    }

    public void look(HostPlayer player, float yaw) {
        enter();
        Location at = player.getLocation();
        at.setYaw(yaw);
        player.moveTo(at);
        print("[look] " + player.getName() + " yaw " + Fmt.num(yaw));
    }

    public void teleport(HostPlayer player, String worldName, double x, double y, double z) {
        enter();
        World world = worldName == null ? player.getWorld() : getWorld(worldName);
        if (world == null) {
            throw new IllegalArgumentException("no world named " + worldName);
        }
        Location at = player.getLocation();
        player.moveTo(new Location(world, x, y, z, at.getYaw(), at.getPitch()));
        print("[tp] " + player.getName() + " to " + Fmt.loc(player.getLocation()));
    }

    /**
     * The player places the held item at the block. The block is set first, then BlockPlaceEvent
     * is called; cancelled, what was there is put back. Otherwise the hand gets a new stack with
     * one less (or nothing): the stack object the plugin may hold is never changed.
     */
    public void place(HostPlayer player, int x, int y, int z) {
        enter();
        HostPlayerInventory inventory = player.hostInventory();
        ItemStack hand = inventory.raw(inventory.getHeldItemSlot());
        if (hand == null) {
            throw new IllegalArgumentException(player.getName() + " has nothing in hand");
        }
        if (!hand.getType().isBlock()) {
            throw new IllegalArgumentException(player.getName() + " holds " + hand.getType() + ", which is not a block");
        }
        HostWorld world = player.world;
        HostBlock block = new HostBlock(world, x, y, z);
        BlockState replaced = block.getState();
        world.set(x, y, z, hand.getType(), (byte) hand.getDurability(), null, false);
        print("[place] " + player.getName() + " places " + world.describe(x, y, z));
        BlockPlaceEvent event = new BlockPlaceEvent(block, replaced, hand, player);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            HostBlockState old = (HostBlockState) replaced;
            world.set(x, y, z, old.type, old.getData().getData(), old.chestInventory(), false);
            print("[place] cancelled, " + world.describe(x, y, z) + " is back");
            return;
        }
        if (inventory.raw(inventory.getHeldItemSlot()) == hand) {
            ItemStack rest = null;
            if (hand.getAmount() > 1) {
                rest = new ItemStack(hand);
                rest.setAmount(hand.getAmount() - 1);
            }
            inventory.putInHand(rest);
        }
        printHand(player);
    }

    /** The player breaks the block (sneaking if asked): BlockBreakEvent, then AIR unless cancelled. */
    public void breakBlock(HostPlayer player, int x, int y, int z, boolean sneak) {
        enter();
        HostWorld world = player.world;
        HostBlock block = new HostBlock(world, x, y, z);
        boolean wasSneaking = player.isSneaking();
        player.setSneaking(wasSneaking || sneak);
        print("[break] " + player.getName() + " breaks " + world.describe(x, y, z) + (player.isSneaking() ? ", sneaking" : ""));
        try {
            BlockBreakEvent event = new BlockBreakEvent(block, player);
            pluginManager.callEvent(event);
            if (event.isCancelled()) {
                print("[break] cancelled, " + world.describe(x, y, z) + " stays");
            } else {
                world.set(x, y, z, Material.AIR, (byte) 0, null, false);
                print("[break] " + Fmt.block(world, x, y, z) + " is AIR");
            }
        } finally {
            player.setSneaking(wasSneaking);
        }
    }

    /** The player clicks a new stack into a slot of the open inventory (InventoryClickEvent). */
    public void put(HostPlayer player, int slot, Material type, int amount) {
        enter();
        SlotInventory window = player.window();
        if (window == null) {
            throw new IllegalArgumentException(player.getName() + " has no inventory open");
        }
        if (slot < 0 || slot >= window.getSize()) {
            throw new IllegalArgumentException("slot " + slot + " is outside \"" + Fmt.text(window.getTitle()) + "\" (" + window.getSize() + " slots)");
        }
        ItemStack item = type == Material.AIR ? null : new ItemStack(type, amount);
        ItemStack current = window.raw(slot);
        print("[click] " + player.getName() + " puts " + Fmt.item(item) + " in slot " + slot + " of \"" + Fmt.text(window.getTitle()) + "\"");
        InventoryClickEvent event = new InventoryClickEvent(window, player, slot, current == null ? new ItemStack(Material.AIR) : current);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            print("[click] cancelled, slot " + slot + " keeps " + Fmt.item(window.raw(slot)));
        } else {
            window.store(slot, item, false);
            print("[click] slot " + slot + " = " + Fmt.item(item));
        }
    }

    /** The player closes the open inventory (InventoryCloseEvent). */
    public void close(HostPlayer player) {
        enter();
        if (player.window() == null) {
            throw new IllegalArgumentException(player.getName() + " has no inventory open");
        }
        closeWindow(player);
    }

    void closeWindow(HostPlayer player) {
        SlotInventory window = player.window();
        player.clearWindow();
        print("[inv] " + player.getName() + " closed \"" + Fmt.text(window.getTitle()) + "\"");
        pluginManager.callEvent(new InventoryCloseEvent(window, player));
    }

    /** The player dies. */
    public void die(HostPlayer player) {
        enter();
        playerDied(player);
    }

    /**
     * PlayerDeathEvent; the player drops the inventory, loses the effects and comes back with full
     * health in "world" at 0 64 0.
     */
    void playerDied(HostPlayer player) {
        if (player.window() != null) {
            closeWindow(player);
        }
        print("[death] " + player.getName() + " died");
        pluginManager.callEvent(new PlayerDeathEvent(player));
        int stacks = 0;
        for (ItemStack stack : player.hostInventory().getContents()) {
            if (stack != null) {
                stacks++;
            }
        }
        for (int i = 0; i < player.hostInventory().getSize(); i++) {
            player.hostInventory().store(i, null, false);
        }
        player.restore();
        player.moveTo(new Location(worlds.get("world"), 0, 64, 0));
        print("[death] " + player.getName() + " respawned at world 0 64 0" + (stacks > 0 ? ", " + stacks + " stack(s) dropped" : ""));
    }

    /** An entity of that kind appears; its id is in the printed line. */
    public HostEntity spawn(EntityType type, String worldName, double x, double y, double z) {
        enter();
        World world = getWorld(worldName == null ? "world" : worldName);
        if (world == null) {
            throw new IllegalArgumentException("no world named " + worldName);
        }
        return (HostEntity) world.spawnEntity(new Location(world, x, y, z), type);
    }

    /**
     * One entity hits another: EntityDamageByEntityEvent, then the damage unless cancelled; an
     * item frame breaks.
     */
    public void hit(HostEntity attacker, HostEntity victim, double damage) {
        enter();
        if (!(victim instanceof HostLiving) && victim.getType() != EntityType.ITEM_FRAME) {
            throw new IllegalArgumentException(victim.tag() + " cannot be damaged");
        }
        if (attacker.isDead() || victim.isDead()) {
            throw new IllegalArgumentException((attacker.isDead() ? attacker : victim).tag() + " is dead");
        }
        print("[hit] " + attacker.tag() + " hits " + victim.tag() + " for " + Fmt.num(damage));
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(attacker, victim, damage);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            print("[hit] cancelled");
        } else if (victim instanceof HostLiving) {
            ((HostLiving) victim).applyDamage(event.getDamage());
        } else {
            victim.remove();
        }
    }

    // ---- the test API

    /** One line of the console language (see Lines); "wait N" ticks N times at once. */
    public void line(String line) {
        if (stopped) {
            print("[error] the server has stopped, line \"" + line.trim() + "\" not run");
            return;
        }
        enter();
        Lines.run(this, line);
    }

    public void lines(String... lines) {
        for (String line : lines) {
            line(line);
        }
    }

    /** n ticks: the due tasks run, effects run out, fireworks fly. */
    public void tick(int n) {
        for (int i = 0; i < n && !stopped; i++) {
            enter();
            scheduler.tick();
            for (HostWorld world : worlds.values()) {
                world.tick();
            }
        }
    }

    public long currentTick() {
        return scheduler.currentTick();
    }

    /** The lines printed since the last take(). */
    public List<String> take() {
        synchronized (log) {
            List<String> lines = new ArrayList<String>(log.subList(taken, log.size()));
            taken = log.size();
            return lines;
        }
    }

    /** Every line printed so far. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<String>(log);
        }
    }

    /** The online player of that name, or null. */
    public HostPlayer player(String name) {
        return online.get(name.toLowerCase());
    }

    /** The world of that name ("world", "world_nether", "world_the_end"), or null. */
    public HostWorld world(String name) {
        return worlds.get(name.toLowerCase());
    }

    /** The entity (player or not) with that id, or null. */
    public HostEntity entity(int id) {
        return entities.get(id);
    }

    /** The loaded plugin, or null when it could not be loaded. */
    public JavaPlugin plugin() {
        return plugin;
    }

    /** The WorldGuard plugin when the host was started with it, or null. */
    public WorldGuardPlugin worldGuard() {
        return worldGuard;
    }

    public File workDir() {
        return workDir;
    }

    /** Tasks waiting in the scheduler. */
    public int pendingTasks() {
        return scheduler.pending();
    }

    /** Waits up to millis for async tasks that have started (the update check); true when all ended. */
    public boolean awaitAsync(long millis) {
        return scheduler.awaitAsync(millis);
    }

    public boolean isStopped() {
        return stopped;
    }

    /** Disables the plugins (onDisable), cancels their tasks and waits briefly for async ones. */
    public void stop() {
        if (stopped) {
            return;
        }
        enter();
        if (plugin != null) {
            disable(plugin);
        }
        if (worldGuard != null) {
            disable(worldGuard);
        }
        scheduler.cancelTasks(null);
        stopped = true;
        if (!scheduler.awaitAsync(3000)) {
            print("[host] an async task is still running");
        }
        print("[host] stopped");
    }

    /** Makes this host the one Bukkit.getServer() gives while it runs. */
    private void enter() {
        if (Bukkit.getServer() != this) {
            Bukkit.setServer(this);
        }
    }

    @Override
    public String toString() {
        return "Host{" + workDir + "}";
    }
}
