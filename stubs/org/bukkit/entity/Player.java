// Stand-in for the Bukkit API (stubs/): a player online on the server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {

    boolean isSneaking();

    void setSneaking(boolean sneak);
}
