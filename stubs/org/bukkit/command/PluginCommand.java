// Stand-in for the Bukkit API (stubs/): a command that a plugin declares in its plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {

    private final Plugin owner;
    private CommandExecutor executor;

    /** Made by the server from the plugin's plugin.yml. */
    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owner = owner;
    }

    public Plugin getPlugin() {
        return owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** The executor set by the plugin, or the plugin itself when none was set. */
    public CommandExecutor getExecutor() {
        return executor == null ? owner : executor;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!owner.isEnabled()) {
            return false;
        }
        if (!testPermission(sender)) {
            return true;
        }
        boolean handled;
        try {
            handled = getExecutor().onCommand(sender, this, label, args);
        } catch (Throwable thrown) {
            throw new CommandException("Unhandled exception executing command '" + label + "' in plugin " + owner.getName(), thrown);
        }
        if (!handled && !getUsage().isEmpty()) {
            for (String line : getUsage().replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return handled;
    }
}
