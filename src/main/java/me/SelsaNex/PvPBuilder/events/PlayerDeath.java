/*
 * Hands each player death event to IronGolemModule.remove at HIGHEST priority, after
 * lower-priority listeners on the same event.
 */
package me.SelsaNex.PvPBuilder.events;

import me.SelsaNex.PvPBuilder.module.IronGolemModule;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDeath(PlayerDeathEvent e){
        IronGolemModule.call().remove(e);
    }
}
