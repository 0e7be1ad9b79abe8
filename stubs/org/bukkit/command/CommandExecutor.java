// Stand-in for the Bukkit API (stubs/): what runs a plugin's command.
package org.bukkit.command;

public interface CommandExecutor {

    /** false makes the server show the command's usage to the sender. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
