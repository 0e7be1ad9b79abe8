// Stand-in for the Bukkit API (stubs/): the order listeners run in, LOWEST first.
package org.bukkit.event;

public enum EventPriority {
    LOWEST,
    LOW,
    NORMAL,
    HIGH,
    HIGHEST,
    MONITOR
}
