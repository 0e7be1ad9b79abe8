/*
 * Drives player-owned iron golems whose settings live in the ironGolem map as one space-separated
 * option string per golem. updateTask schedules a repeating sync task that pulls each online
 * owner's golems back within leash range and sets each golem's target to a nearby entity. event
 * runs the owner's configured commands when a golem deals a killing hit to a player, monster or
 * animal. remove runs death commands and despawns golems when their owner dies. Command fields
 * join commands with ':', write spaces inside a command as %s%, and use the word null for none.
 */
package me.SelsaNex.PvPBuilder.module;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Config;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class IronGolemModule {

    private static final IronGolemModule call = new IronGolemModule();

    public static IronGolemModule call() {
        return call;
    }

    /**
     * Owner UUID string to golem to options. Fields by index as read here: 0 targeting radius, 1
     * leash distance, 2 remove on owner death, 3 and 4 whether players and animals may be
     * targeted, 5 to 7 commands on killing a player, monster or animal, 8 commands on owner death.
     * Reading a field past the string's token count throws ArrayIndexOutOfBoundsException.
     */
    public final HashMap<String, HashMap<IronGolem, String>> ironGolem = new HashMap<>();

    public void event(EntityDamageByEntityEvent entityDamageByEntityEvent) {
        if (!ironGolem.isEmpty()) {
            IronGolem golem;
            // Only a hit the victim's current health cannot absorb, dealt by an iron golem, gets
            // past here.
            if ((golem = getIronGolem(entityDamageByEntityEvent)) != null) {
                if (entityDamageByEntityEvent.getEntity() instanceof Player) {
                    Player killed = (Player) entityDamageByEntityEvent.getEntity();
                    // The owner is found by scanning every owner's map; break stops at the first
                    // owner holding this golem whether or not commands ran, and a golem in no map
                    // does nothing.
                    for (String uuid : ironGolem.keySet()) {
                        if (ironGolem.get(uuid).containsKey(golem)) {
                            // Example: options "8 20 true true false
                            // give%s%{pvpbuilder_player}%s%diamond null null null" give field 5,
                            // which runs as "give P diamond" for an owner named P.
                            String playerCommand = ironGolem.get(uuid).get(golem).split(" ")[5];
                            if (!playerCommand.equalsIgnoreCase("null")) {
                                Player player = PvPBuilder.call.getServer().getPlayer(UUID.fromString(uuid));
                                // Commands run only while the owner is online, since the owner's
                                // name fills {pvpbuilder_player}.
                                if (player != null) {
                                    for (String command : playerCommand.split(":")) {
                                        // Commands are dispatched as PvPBuilder.sender. Only this
                                        // branch also fills {pvpbuilder_target}, with the killed
                                        // player's name.
                                        PvPBuilder.call.getServer().dispatchCommand(PvPBuilder.sender, ChatColor.translateAlternateColorCodes('&', command.replace("%s%", " ").replace("{pvpbuilder_player}", player.getName()).replace("{pvpbuilder_target}", killed.getName())));
                                    }
                                }
                            }
                            break;
                        }
                    }
                } else if (entityDamageByEntityEvent.getEntity() instanceof Monster) {
                    // Monsters use field 6 and animals field 7 in the same way, with no target
                    // placeholder.
                    for (String uuid : ironGolem.keySet()) {
                        if (ironGolem.get(uuid).containsKey(golem)) {
                            String mobCommand = ironGolem.get(uuid).get(golem).split(" ")[6];
                            if (!mobCommand.equalsIgnoreCase("null")) {
                                Player player = PvPBuilder.call.getServer().getPlayer(UUID.fromString(uuid));
                                if (player != null) {
                                    for (String command : mobCommand.split(":")) {
                                        PvPBuilder.call.getServer().dispatchCommand(PvPBuilder.sender, ChatColor.translateAlternateColorCodes('&', command.replace("%s%", " ").replace("{pvpbuilder_player}", player.getName())));
                                    }
                                }
                            }
                            break;
                        }
                    }
                } else if (entityDamageByEntityEvent.getEntity() instanceof Animals) {
                    for (String uuid : ironGolem.keySet()) {
                        if (ironGolem.get(uuid).containsKey(golem)) {
                            String animalCommand = ironGolem.get(uuid).get(golem).split(" ")[7];
                            if (!animalCommand.equalsIgnoreCase("null")) {
                                Player player = PvPBuilder.call.getServer().getPlayer(UUID.fromString(uuid));
                                if (player != null) {
                                    for (String command : animalCommand.split(":")) {
                                        PvPBuilder.call.getServer().dispatchCommand(PvPBuilder.sender, ChatColor.translateAlternateColorCodes('&', command.replace("%s%", " ").replace("{pvpbuilder_player}", player.getName())));
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    public void remove(PlayerDeathEvent playerDeathEvent) {
        if (!ironGolem.isEmpty()) {
            Player player = playerDeathEvent.getEntity();
            if (ironGolem.containsKey(player.getUniqueId().toString())) {
                for (IronGolem golem : ironGolem.get(player.getUniqueId().toString()).keySet()) {
                    // Field 2 is checked per golem; a golem whose value is anything but true stays
                    // in the world.
                    String removeOnDeath = ironGolem.get(player.getUniqueId().toString()).get(golem).split(" ")[2];
                    if (removeOnDeath.equalsIgnoreCase("true")) {
                        // Death commands need no online check, as the owner is the player dying in
                        // this event.
                        String deathCommand = ironGolem.get(player.getUniqueId().toString()).get(golem).split(" ")[8];
                        if (!deathCommand.equalsIgnoreCase("null")) {
                            for (String command : deathCommand.split(":")) {
                                PvPBuilder.call.getServer().dispatchCommand(PvPBuilder.sender, ChatColor.translateAlternateColorCodes('&', command.replace("%s%", " ").replace("{pvpbuilder_player}", player.getName())));
                            }
                        }
                        golem.remove();
                    }
                }
            }
        }
    }

    public void updateTask() {
        // Starts after 0 ticks and repeats every update-task.iron_golem.time ticks; each call
        // schedules another independent repeating task.
        PvPBuilder.call.getServer().getScheduler().scheduleSyncRepeatingTask(PvPBuilder.call, new Runnable() {
            @Override
            public void run() {
                if (!ironGolem.isEmpty()) {
                    for (String uuid : ironGolem.keySet()) {
                        Player player = PvPBuilder.call.getServer().getPlayer(UUID.fromString(uuid));
                        // Golems of offline owners are neither leashed nor retargeted until the
                        // owner returns.
                        if (player != null) {
                            for (IronGolem golem : ironGolem.get(uuid).keySet()) {
                                String[] split = ironGolem.get(uuid).get(golem).split(" ");
                                // Leash distance is parsed with Integer.valueOf, so a decimal
                                // value throws NumberFormatException. An owner in another world
                                // takes the golem along.
                                if (!player.getWorld().equals(golem.getWorld()) || player.getLocation().distance(golem.getLocation()) > Integer.valueOf(split[1])) {
                                    // Example: leash 20 with the owner 25 blocks away in the same
                                    // world teleports the golem onto the owner.
                                    golem.teleport(player.getLocation());
                                }
                                // Only the first nearby entity it may target is taken
                                for (LivingEntity livingEntity: getTargetsAround(player, Double.valueOf(split[0]))) {
                                    // An entity of a kind this golem must not target is
                                    // passed over for the next one.
                                    if (split[3].equalsIgnoreCase("false") && livingEntity instanceof Player) {
                                        continue;
                                    }
                                    if (split[4].equalsIgnoreCase("false") && livingEntity instanceof Animals) {
                                        continue;
                                    }
                                    // With fields 3 and 4 both false only monsters stay eligible,
                                    // as getTargetsAround returns nothing but players, monsters
                                    // and animals.
                                    golem.setTarget(livingEntity);
                                    // The debug flag is read from the config each time a target is
                                    // set.
                                    if (Config.call.getBoolean("update-task.iron_golem.debug")) {
                                        Location targetLoc = livingEntity.getLocation();
                                        PvPBuilder.call.info("DEBUG: "+player.getName()+" iron golem has target "+livingEntity.getName()+" at "+targetLoc.getBlockX()+" "+targetLoc.getBlockY()+" "+targetLoc.getBlockZ());
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }, 0, Config.call.getLong("update-task.iron_golem.time"));
    }

    /**
     * Returns the players, monsters and animals within a cube of half-size r around the player.
     */
    public ArrayList<LivingEntity> getTargetsAround(Player player, double r) {
        ArrayList<LivingEntity> list = new ArrayList<>();
        for(Entity entity : player.getNearbyEntities(r, r, r)) {
            // Player, Monster and Animals are all living types, so the cast holds; items and other
            // entity kinds are dropped.
            if ((entity instanceof Player) || (entity instanceof Monster) || entity instanceof Animals) {
                list.add((LivingEntity) entity);
            }
        }
        return list;
    }

    private IronGolem getIronGolem(EntityDamageByEntityEvent e) {
        // Only a living entity has health to compare; the caller then narrows it to Player,
        // Monster or Animals.
        if (!(e.getEntity() instanceof LivingEntity)) {
            return null;
        }
        LivingEntity damaged = (LivingEntity) e.getEntity();
        // Compares current health with the event's damage value before the hit is applied.
        // Example: health 4.0 and damage 7.5 counts as a kill, health 10.0 and damage 7.5 does
        // not.
        if (damaged.getHealth() <= e.getDamage()) {
            Entity damager = e.getDamager();
            // A killing hit from any other damager returns null.
            if (damager instanceof IronGolem) {
                return (IronGolem) damager;
            }
        }
        return null;
    }
}
