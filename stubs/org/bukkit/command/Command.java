// Stand-in for the Bukkit API (stubs/): a command known to the server.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {

    private final String name;
    private String description = "";
    private String usage = "";
    private List<String> aliases = new ArrayList<String>();
    private String permission;
    private String permissionMessage;

    protected Command(String name) {
        this.name = name;
    }

    /** Runs the command; label is the name or alias that was typed. */
    public abstract boolean execute(CommandSender sender, String label, String[] args);

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Command setDescription(String description) {
        this.description = description == null ? "" : description;
        return this;
    }

    public String getUsage() {
        return usage;
    }

    public Command setUsage(String usage) {
        this.usage = usage == null ? "" : usage;
        return this;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public Command setAliases(List<String> aliases) {
        this.aliases = aliases == null ? new ArrayList<String>() : new ArrayList<String>(aliases);
        return this;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getPermissionMessage() {
        return permissionMessage;
    }

    public Command setPermissionMessage(String permissionMessage) {
        this.permissionMessage = permissionMessage;
        return this;
    }

    /** True when the sender may run this command; otherwise the sender is told so. */
    public boolean testPermission(CommandSender target) {
        // The permission is tested as one node here; Bukkit's Command splits it on ';' and lets
        // the sender through when any single part is held.
        if (permission == null || permission.isEmpty() || target.hasPermission(permission)) {
            return true;
        }
        if (permissionMessage == null) {
            target.sendMessage("\u00a7cYou do not have permission to use this command.");
        } else if (!permissionMessage.isEmpty()) {
            for (String line : permissionMessage.replace("<permission>", permission).split("\n")) {
                target.sendMessage(line);
            }
        }
        return false;
    }
}
