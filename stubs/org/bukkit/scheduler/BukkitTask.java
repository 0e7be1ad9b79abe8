// Stand-in for the Bukkit API (stubs/): a task given to the scheduler.
package org.bukkit.scheduler;

public interface BukkitTask {

    int getTaskId();

    void cancel();
}
