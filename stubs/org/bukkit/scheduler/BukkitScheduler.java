// Stand-in for the Bukkit API (stubs/): runs tasks on later ticks (20 ticks a second).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

    /** Runs the task once after delay ticks on the main thread; gives the task id. */
    int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);

    /** Runs the task after delay ticks and then every period ticks; gives the task id. */
    int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

    BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);

    /** Runs the task once after delay ticks, on a thread of its own. */
    BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay);

    void cancelTask(int taskId);
}
