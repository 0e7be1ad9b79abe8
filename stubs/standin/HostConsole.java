// Stand-in server (stubs/): the console as a command sender; what it is told is printed.
package standin;

import org.bukkit.command.ConsoleCommandSender;

final class HostConsole implements ConsoleCommandSender {

    private final Host host;

    HostConsole(Host host) {
        this.host = host;
    }

    @Override
    public void sendMessage(String message) {
        host.print("[console] " + Fmt.text(message));
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String permission) {
        // Always true here; Bukkit denies the console permissions whose default is false.
        return true;
    }
}
