// Stand-in for the Bukkit API (stubs/): thrown when a command's executor fails.
package org.bukkit.command;

public class CommandException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CommandException(String message, Throwable cause) {
        super(message, cause);
    }
}
