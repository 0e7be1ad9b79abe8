/*
 * Passes every entity-on-entity damage event to IronGolemModule.event at HIGHEST priority, so it
 * runs after lower-priority listeners have handled the event.
 */
package me.SelsaNex.PvPBuilder.events;

import me.SelsaNex.PvPBuilder.module.IronGolemModule;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageByEntity implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDamage(EntityDamageByEntityEvent entityDamageByEntityEvent) {
        IronGolemModule.call().event(entityDamageByEntityEvent);
    }
}
