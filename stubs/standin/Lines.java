// Stand-in server (stubs/): the console language, one line at a time.
package standin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * The lines the console takes:
 *
 *   <console command>                       e.g. pvpbuilder message Steve &ahello
 *   join <player> [noperms]                 joins in world "world" at 0 64 0
 *   <player> /<command>                     the player types a command
 *   <player> hold <MATERIAL> [amount]       the item in the player's hand (AIR for none)
 *   <player> look <yaw>                     which way the player faces
 *   <player> tp <x> <y> <z> [world]         moves the player
 *   <player> place <x> <y> <z>              places the held item (BlockPlaceEvent)
 *   <player> break <x> <y> <z> [sneak]      breaks a block (BlockBreakEvent)
 *   <player> put <slot> <MATERIAL> [amount] clicks an item into the open inventory
 *   <player> close                          closes the open inventory
 *   <player> die                            the player dies (PlayerDeathEvent)
 *   spawn <ENTITY> <x> <y> <z> [world]      an entity appears; its id is printed
 *   hit <attacker id|player> <victim id|player> <damage>
 *   wait <ticks>                            ticks that many times
 *   stop                                    disables the plugin and ends
 *
 * Empty lines and lines starting with # are skipped. A bad line prints "[error] bad line ...".
 */
final class Lines {

    private static final Set<String> ACTIONS = new HashSet<String>(Arrays.asList(
            "hold", "look", "tp", "place", "break", "put", "close", "die"));

    /** A line the console cannot take. */
    static final class BadLine extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadLine(String message) {
            super(message);
        }
    }

    private Lines() {
    }

    static void run(Host host, String raw) {
        String line = raw.trim();
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        String[] words = line.split("\\s+");
        try {
            String first = words[0].toLowerCase(Locale.ROOT);
            if (first.equals("join")) {
                count(words, 2, 3, "join <player> [noperms]");
                if (words.length == 3 && !words[2].equalsIgnoreCase("noperms")) {
                    throw new BadLine("join <player> [noperms]");
                }
                host.join(words[1], words.length == 2);
            } else if (first.equals("spawn") && host.getPluginCommand("spawn") == null) {
                count(words, 5, 6, "spawn <ENTITY> <x> <y> <z> [world]");
                host.spawn(entityType(words[1]), words.length == 6 ? words[5] : null, number(words[2]), number(words[3]), number(words[4]));
            } else if (first.equals("hit") && host.getPluginCommand("hit") == null) {
                count(words, 4, 4, "hit <attacker id|player> <victim id|player> <damage>");
                host.hit(entity(host, words[1]), entity(host, words[2]), number(words[3]));
            } else if (first.equals("wait")) {
                count(words, 2, 2, "wait <ticks>");
                host.tick(whole(words[1], 0));
            } else if (first.equals("stop")) {
                host.stop();
            } else if (words.length >= 2 && (words[1].startsWith("/") || ACTIONS.contains(words[1].toLowerCase(Locale.ROOT)))
                    && (host.player(words[0]) != null || host.getPluginCommand(words[0]) == null)) {
                HostPlayer player = host.player(words[0]);
                if (player == null) {
                    throw new BadLine("no player named " + words[0] + " is online");
                }
                playerLine(host, player, line.substring(words[0].length()).trim(), words);
            } else {
                String command = line.startsWith("/") ? line.substring(1) : line;
                try {
                    host.dispatchCommand(host.getConsoleSender(), command);
                } catch (Throwable thrown) {
                    host.error("command \"" + command + "\"", thrown);
                }
            }
        } catch (BadLine bad) {
            host.print("[error] bad line \"" + line + "\": " + bad.getMessage());
        } catch (IllegalArgumentException bad) {
            host.print("[error] bad line \"" + line + "\": " + bad.getMessage());
        } catch (Throwable thrown) {
            host.error("line \"" + line + "\"", thrown);
        }
    }

    private static void playerLine(Host host, HostPlayer player, String rest, String[] words) {
        if (rest.startsWith("/")) {
            String command = rest.substring(1);
            try {
                if (!host.dispatchCommand(player, command)) {
                    player.sendMessage("Unknown command. Type \"/help\" for help.");
                }
            } catch (Throwable thrown) {
                host.error("command \"/" + command + "\" of " + player.getName(), thrown);
                player.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
            }
            return;
        }
        String action = words[1].toLowerCase(Locale.ROOT);
        if (action.equals("hold")) {
            count(words, 3, 4, "<player> hold <MATERIAL> [amount]");
            host.hold(player, material(words[2]), words.length == 4 ? whole(words[3], 1) : 1);
        } else if (action.equals("look")) {
            count(words, 3, 3, "<player> look <yaw>");
            host.look(player, (float) number(words[2]));
        } else if (action.equals("tp")) {
            count(words, 5, 6, "<player> tp <x> <y> <z> [world]");
            host.teleport(player, words.length == 6 ? words[5] : null, number(words[2]), number(words[3]), number(words[4]));
        } else if (action.equals("place")) {
            count(words, 5, 5, "<player> place <x> <y> <z>");
            host.place(player, block(words[2]), block(words[3]), block(words[4]));
        } else if (action.equals("break")) {
            count(words, 5, 6, "<player> break <x> <y> <z> [sneak]");
            if (words.length == 6 && !words[5].equalsIgnoreCase("sneak")) {
                throw new BadLine("<player> break <x> <y> <z> [sneak]");
            }
            host.breakBlock(player, block(words[2]), block(words[3]), block(words[4]), words.length == 6);
        } else if (action.equals("put")) {
            count(words, 4, 5, "<player> put <slot> <MATERIAL> [amount]");
            host.put(player, whole(words[2], 0), material(words[3]), words.length == 5 ? whole(words[4], 1) : 1);
        } else if (action.equals("close")) {
            count(words, 2, 2, "<player> close");
            host.close(player);
        } else {
            count(words, 2, 2, "<player> die");
            host.die(player);
        }
    }

    private static void count(String[] words, int min, int max, String usage) {
        if (words.length < min || words.length > max) {
            throw new BadLine("use: " + usage);
        }
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new BadLine("not a number: " + text);
        }
    }

    private static int block(String text) {
        return (int) Math.floor(number(text));
    }

    private static int whole(String text, int least) {
        try {
            int value = Integer.parseInt(text);
            if (value < least) {
                throw new BadLine(text + " is below " + least);
            }
            return value;
        } catch (NumberFormatException e) {
            throw new BadLine("not a whole number: " + text);
        }
    }

    private static Material material(String text) {
        Material type = Material.matchMaterial(text);
        if (type == null) {
            throw new BadLine("no material " + text);
        }
        return type;
    }

    private static EntityType entityType(String text) {
        try {
            return EntityType.valueOf(text.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            throw new BadLine("no entity type " + text + " (one of " + Arrays.toString(EntityType.values()) + ")");
        }
    }

    /** An entity by id, or an online player by name. */
    private static HostEntity entity(Host host, String text) {
        HostPlayer player = host.player(text);
        if (player != null) {
            return player;
        }
        try {
            HostEntity entity = host.entity(Integer.parseInt(text));
            if (entity == null) {
                throw new BadLine("no entity with id " + text);
            }
            return entity;
        } catch (NumberFormatException e) {
            throw new BadLine("no entity or online player " + text);
        }
    }
}
