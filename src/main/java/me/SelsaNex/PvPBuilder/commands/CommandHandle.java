/*
 * Parses the arguments of /pvpbuilder spawn into a potion effect, a sound, a lightning strike, a
 * firework, a timed chest or a timed iron golem. spawn picks a handler from args[1], or from
 * args[2] for custom. Each handler checks the argument count first, then parses its fields through
 * the shared location, number and color helpers, which report the problem through message and
 * return null or false. Chests and golems schedule their own removal. Golems are also registered
 * in IronGolemModule's ironGolem map under the owner's UUID, together with a settings string, and
 * are taken out of it when their time runs out.
 */
package me.SelsaNex.PvPBuilder.commands;

import java.util.HashMap;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Language;
import me.SelsaNex.PvPBuilder.gui.CreateChest;
import me.SelsaNex.PvPBuilder.module.ControlModule;
import me.SelsaNex.PvPBuilder.module.IronGolemModule;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Firework;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Handles /pvpbuilder spawn, typed by a player or dispatched from the console by the templates.
 * Nothing is changed until every argument has been checked.
 */
public class CommandHandle {

    /**
     * The handlers keep no fields, so this one instance serves every command.
     */
    private static final CommandHandle call = new CommandHandle();

    public static CommandHandle call() {
        return call;
    }

    /**
     * args[0] is "spawn". Messages go to the player, or to the console when console is true.
     */
    public void spawn(String[] args, Player player, boolean console) {
        // The player is only read here, so the console path may pass null for it; every message
        // below goes to this sender.
        CommandSender sender = console ? PvPBuilder.sender : player;
        if (args.length > 1 && args[1].equalsIgnoreCase("effect")) {
            effect(sender, args);
        } else if (args.length > 1 && args[1].equalsIgnoreCase("sound")) {
            sound(sender, args);
        } else if (args.length > 2 && args[1].equalsIgnoreCase("custom")) {
            if (args[2].equalsIgnoreCase("lightning_strike")) {
                lightning(sender, args);
            } else if (args[2].equalsIgnoreCase("firework")) {
                firework(sender, args);
            } else if (args[2].equalsIgnoreCase("chest")) {
                chest(sender, args);
            } else if (args[2].equalsIgnoreCase("iron_golem")) {
                ironGolem(sender, args);
            } else {
                PvPBuilder.call.language(sender, "player.pvpbuilder.spawn.custom.usage");
            }
        } else {
            PvPBuilder.call.language(sender, "player.pvpbuilder.spawn.usage");
        }
    }

    // spawn effect <effect> <player> <seconds> <amplifier> <ambient> <particles> <force>
    private void effect(CommandSender sender, String[] args) {
        // Exactly nine arguments, counting "spawn" and "effect"; the count is checked before any
        // index is read.
        if (args.length != 9) {
            PvPBuilder.call.language(sender, "player.pvpbuilder.spawn.effect.usage");
            return;
        }
        PotionEffectType type = PotionEffectType.getByName(args[2]);
        if (type == null) {
            message(sender, "player.pvpbuilder.spawn.effect.effect", args[2]);
            return;
        }
        Player target = PvPBuilder.call.getServer().getPlayer(args[3]);
        if (target == null) {
            message(sender, "player.pvpbuilder.spawn.player", args[3]);
            return;
        }
        // Seconds and amplifier must pass isInt before Integer.valueOf is tried on them.
        if (!number(sender, args[4], true) || !number(sender, args[5], true)) {
            return;
        }
        // Seconds become ticks at 20 per second, so 5 gives 100 ticks; the three flags go through
        // Boolean.valueOf, where anything other than "true" in any case is false.
        target.addPotionEffect(new PotionEffect(type, Integer.valueOf(args[4]) * 20, Integer.valueOf(args[5]), Boolean.valueOf(args[6]), Boolean.valueOf(args[7])), Boolean.valueOf(args[8]));
    }

    // spawn sound <sound> <world> <x> <y> <z> <volume> <pitch>
    private void sound(CommandSender sender, String[] args) {
        if (args.length != 9) {
            PvPBuilder.call.language(sender, "player.pvpbuilder.spawn.sound.usage");
            return;
        }
        Sound sound;
        try {
            // The name is upper-cased first, so a lower-case name matches too; valueOf throws for
            // an unknown name, which is caught and reported.
            sound = Sound.valueOf(args[2].toUpperCase());
        } catch (IllegalArgumentException e) {
            message(sender, "player.pvpbuilder.spawn.sound.sound", args[2]);
            return;
        }
        Location location = location(sender, args, 3);
        // location has already sent its own message when it returns null; volume and pitch may be
        // decimals.
        if (location == null || !number(sender, args[7], false) || !number(sender, args[8], false)) {
            return;
        }
        location.getWorld().playSound(location, sound, Float.valueOf(args[7]), Float.valueOf(args[8]));
    }

    // spawn custom lightning_strike <world> <x> <y> <z>
    private void lightning(CommandSender sender, String[] args) {
        if (args.length != 7) {
            PvPBuilder.call.language(sender, "player.pvpbuilder.spawn.lightning_strike.usage");
            return;
        }
        Location location = location(sender, args, 3);
        if (location != null) {
            location.getWorld().strikeLightning(location);
        }
    }

    // spawn custom firework <world> <x> <y> <z> <power> <r,g,b> <fade r,g,b> <type> <flicker> <trail>
    private void firework(CommandSender sender, String[] args) {
        if (args.length != 13) {
            PvPBuilder.call.language(sender, "player.pvpbuilder.spawn.firework.usage");
            return;
        }
        Location location = location(sender, args, 3);
        if (location == null || !number(sender, args[7], true)) {
            return;
        }
        // Both colours are parsed before either is checked for null, so two bad colours give two
        // messages.
        Color color = color(sender, args[8]);
        Color fade = color(sender, args[9]);
        if (color == null || fade == null) {
            return;
        }
        FireworkEffect.Type type;
        try {
            type = FireworkEffect.Type.valueOf(args[10].toUpperCase());
        } catch (IllegalArgumentException e) {
            message(sender, "player.pvpbuilder.spawn.firework.type", args[10]);
            return;
        }
        // The firework is spawned first and its meta changed afterwards; the changed meta takes
        // effect only once it is written back with setFireworkMeta.
        Firework firework = location.getWorld().spawn(location, Firework.class);
        FireworkMeta fireworkMeta = firework.getFireworkMeta();
        fireworkMeta.addEffect(FireworkEffect.builder().withColor(color).withFade(fade).with(type).flicker(Boolean.valueOf(args[11])).trail(Boolean.valueOf(args[12])).build());
        fireworkMeta.setPower(Integer.valueOf(args[7]));
        firework.setFireworkMeta(fireworkMeta);
    }

    // spawn custom chest <chest> <world> <x> <y> <z> <spawn commands> <remove commands> <ticks>
    // The two command fields run when the chest appears and when it goes, read as IronGolemModule reads its commands: "null" for none, ":" between commands, %s% for spaces.
    private void chest(CommandSender sender, String[] args) {
        // Eleven arguments; the chest name at index 3 moves world and coordinates to index 4.
        if (args.length != 11) {
            PvPBuilder.call.language(sender, "player.pvpbuilder.spawn.chest.usage");
            return;
        }
        String name = args[3];
        // Only chests already held in CreateChest's chestArray can be spawned; that map goes from
        // chest name to slot number and item.
        if (!CreateChest.call().chestArray.containsKey(name)) {
            message(sender, "player.pvpbuilder.spawn.chest.found", name);
            return;
        }
        Location location = location(sender, args, 4);
        if (location == null || !number(sender, args[10], true)) {
            return;
        }
        // A double chest is a second chest beside the first, holding slots 27 to 53
        Block first = location.getBlock();
        Block second = location.getWorld().getBlockAt(location.getBlockX() + 1, location.getBlockY(), location.getBlockZ());
        // A saved size of 54 means a double chest; any other size places one block.
        boolean doubleChest = CreateChest.call().size(name) == 54;
        first.setType(Material.CHEST);
        if (doubleChest) {
            second.setType(Material.CHEST);
        }
        Inventory inventory = ((Chest) first.getState()).getInventory();
        HashMap<Integer, ItemStack> items = CreateChest.call().chestArray.get(name);
        // Slots below the first chest's inventory size go straight into it; a higher slot goes
        // into the second block at slot minus 27 (slot 40 lands in slot 13) when the chest is
        // double, and is skipped otherwise.
        for (Integer place : items.keySet()) {
            if (place < inventory.getSize()) {
                inventory.setItem(place, items.get(place));
            } else if (doubleChest) {
                ((Chest) second.getState()).getInventory().setItem(place - 27, items.get(place));
            }
        }
        // Spawn commands run right after the items are placed; the remove commands run inside the
        // delayed task.
        commands(args[8]);
        // After args[10] ticks both blocks are set to air and the remove commands run; 200 ticks
        // is ten seconds.
        PvPBuilder.call.getServer().getScheduler().runTaskLater(PvPBuilder.call, new Runnable() {
            public void run() {
                first.setType(Material.AIR);
                if (doubleChest) {
                    second.setType(Material.AIR);
                }
                commands(args[9]);
            }
        }, Long.valueOf(args[10]));
    }

    // spawn custom iron_golem <world> <x> <y> <z> <owner> <radius> <leash> <ticks> <health>
    // <remove on owner death> <target players> <target animals> <commands> <name...>
    // In the template's "20 20 400 20" the golem defends within 20 blocks, is pulled back past 20 blocks, lasts 400 ticks (20 seconds) and has 20 health.
    private void ironGolem(CommandSender sender, String[] args) {
        // At least 17 arguments, because the name may be several words from index 16 on; args[15]
        // must hold exactly four comma-separated commands, for player, monster, animal and death
        // as the usage text lists them.
        if (args.length < 17 || args[15].split(",").length != 4) {
            PvPBuilder.call.language(sender, "player.pvpbuilder.spawn.iron_golem.usage");
            return;
        }
        Location location = location(sender, args, 3);
        if (location == null) {
            return;
        }
        Player owner = PvPBuilder.call.getServer().getPlayer(args[7]);
        if (owner == null) {
            message(sender, "player.pvpbuilder.spawn.player", args[7]);
            return;
        }
        // Radius and health may be decimals, leash and ticks must be whole; health is checked
        // again below, because a value that passes the number test can still be zero or below.
        if (!number(sender, args[8], false) || !number(sender, args[9], true) || !number(sender, args[10], true) || !number(sender, args[11], false)) {
            return;
        }
        if (Double.valueOf(args[11]) <= 0) {
            message(sender, "player.pvpbuilder.spawn.number", args[11]);
            return;
        }
        // Joins every word from index 16 into the name with one space between, and trim drops the
        // trailing space.
        StringBuilder sb = new StringBuilder();
        for (int i = 16; i < args.length; i++) {
            sb.append(args[i]).append(" ");
        }
        IronGolem golem = location.getWorld().spawn(location, IronGolem.class);
        golem.setCustomName(ChatColor.translateAlternateColorCodes('&', sb.toString().trim()));
        golem.setCustomNameVisible(true);
        // Max health is raised before health is set, because health may not exceed the maximum;
        // with 40 the golem starts at 40 of 40.
        golem.setMaxHealth(Double.valueOf(args[11]));
        golem.setHealth(Double.valueOf(args[11]));
        // The nine settings fields that IronGolemModule reads
        String settings = args[8] + " " + args[9] + " " + args[12] + " " + args[13] + " " + args[14] + " " + args[15].replace(",", " ");
        String uuid = owner.getUniqueId().toString();
        if (!IronGolemModule.call().ironGolem.containsKey(uuid)) {
            IronGolemModule.call().ironGolem.put(uuid, new HashMap<IronGolem, String>());
        }
        IronGolemModule.call().ironGolem.get(uuid).put(golem, settings);
        // After args[10] ticks the golem is removed and its entry dropped; an owner whose inner
        // map becomes empty is removed from ironGolem, and the containsKey check skips the cleanup
        // when the owner's entry is already gone.
        PvPBuilder.call.getServer().getScheduler().runTaskLater(PvPBuilder.call, new Runnable() {
            public void run() {
                golem.remove();
                if (IronGolemModule.call().ironGolem.containsKey(uuid)) {
                    IronGolemModule.call().ironGolem.get(uuid).remove(golem);
                    if (IronGolemModule.call().ironGolem.get(uuid).isEmpty()) {
                        IronGolemModule.call().ironGolem.remove(uuid);
                    }
                }
            }
        }, Long.valueOf(args[10]));
    }

    /**
     * Reads world, x, y and z from args[start] on; null after telling the sender what is wrong.
     */
    private Location location(CommandSender sender, String[] args, int start) {
        // The world is looked up by name; with start 3 the world is args[3] and x, y, z are
        // args[4] to args[6].
        World world = PvPBuilder.call.getServer().getWorld(args[start]);
        if (world == null) {
            message(sender, "player.pvpbuilder.spawn.world", args[start]);
            return null;
        }
        for (int i = start + 1; i <= start + 3; i++) {
            if (!number(sender, args[i], false)) {
                return null;
            }
        }
        return new Location(world, Double.valueOf(args[start + 1]), Double.valueOf(args[start + 2]), Double.valueOf(args[start + 3]));
    }

    private boolean number(CommandSender sender, String value, boolean whole) {
        // whole selects isInt for counts such as ticks and isFloat for coordinates and other
        // decimals; on failure the sender is told which value was rejected.
        if (whole ? ControlModule.call().isInt(value) : ControlModule.call().isFloat(value)) {
            return true;
        }
        message(sender, "player.pvpbuilder.spawn.number", value);
        return false;
    }

    // "r,g,b" with each part from 0 to 255
    private Color color(CommandSender sender, String value) {
        // Each of the three parts must be an integer from 0 to 255: "255,128,0" gives that colour,
        // while "256,0,0" or "1,2" give the number message and null.
        String[] split = value.split(",");
        if (split.length == 3) {
            boolean valid = true;
            for (String part : split) {
                if (!ControlModule.call().isInt(part) || Integer.valueOf(part) < 0 || Integer.valueOf(part) > 255) {
                    valid = false;
                }
            }
            if (valid) {
                return Color.fromRGB(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]));
            }
        }
        message(sender, "player.pvpbuilder.spawn.number", value);
        return null;
    }

    private void commands(String commands) {
        // "null" in any case means no commands; otherwise each piece between colons is dispatched
        // as the console, with %s% turned into a space and & colour codes translated, so
        // "say%s%hi:time%s%set%s%day" runs "say hi" and then "time set day".
        if (!commands.equalsIgnoreCase("null")) {
            for (String command : commands.split(":")) {
                PvPBuilder.call.getServer().dispatchCommand(PvPBuilder.sender, ChatColor.translateAlternateColorCodes('&', command.replace("%s%", " ")));
            }
        }
    }

    private void message(CommandSender sender, String path, String value) {
        // Sends every line stored at the language path, with {pvpbuilder_value} replaced by the
        // rejected value.
        for (String message : Language.call.getStringList(path)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_value}", value)));
        }
    }
}
