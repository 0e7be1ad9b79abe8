/*
 * Entry point of /pvpbuilder: a player's command is passed whole to PvPBuilder_Command_Player. The
 * console can see the version, send a coloured message to an online player, or pass spawn on to
 * CommandHandle with console set, so that replies come back to the console.
 */
package me.SelsaNex.PvPBuilder.commands;

import me.SelsaNex.PvPBuilder.PvPBuilder;
import me.SelsaNex.PvPBuilder.files.Language;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The executor of /pvpbuilder. A player's command goes to PvPBuilder_Command_Player; the console
 * handles what the templates dispatch: message and spawn.
 */
public class PvPBuilder_Command implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            PvPBuilder_Command_Player.call().onCommand((Player) sender, args);
        } else if (args.length == 0) {
            // With no arguments the console gets the same version lines as a player, from the
            // player.pvpbuilder.command.message key.
            for (String message : Language.call.getStringList("player.pvpbuilder.command.message")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_version}", PvPBuilder.call.getDescription().getVersion())));
            }
        } else if (args[0].equalsIgnoreCase("message")) {
            // message <player> <text...>
            if (args.length > 2) {
                Player target = PvPBuilder.call.getServer().getPlayer(args[1]);
                if (target != null) {
                    // Words from index 2 are joined with single spaces and & codes are translated,
                    // so "message <player> &aHi there" sends a green "Hi there".
                    StringBuilder sb = new StringBuilder();
                    for (int i = 2; i < args.length; i++) {
                        sb.append(args[i]).append(" ");
                    }
                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', sb.toString().trim()));
                } else {
                    for (String message : Language.call.getStringList("console.pvpbuilder.message.online")) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_player}", args[1])));
                    }
                }
            } else {
                PvPBuilder.call.language(sender, "console.pvpbuilder.message.usage");
            }
        } else if (args[0].equalsIgnoreCase("spawn")) {
            // No player exists on this path, so null is passed and CommandHandle answers through
            // the console sender.
            CommandHandle.call().spawn(args, null, true);
        } else {
            for (String message : Language.call.getStringList("console.pvpbuilder.command.unknown")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{pvpbuilder_command}", args[0])));
            }
        }
        // Always true, so the server never adds its own usage message.
        return true;
    }
}
