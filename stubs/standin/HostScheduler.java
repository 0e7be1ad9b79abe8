// Stand-in server (stubs/): the scheduler; due tasks run on each tick, async ones on a thread of their own.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

final class HostScheduler implements BukkitScheduler {

    private final class Task implements BukkitTask {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        final boolean async;
        long next;
        volatile boolean cancelled;

        Task(int id, Plugin plugin, Runnable runnable, long next, long period, boolean async) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
            this.async = async;
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    private final Host host;
    private final List<Task> tasks = new ArrayList<Task>();
    private final List<Thread> threads = new ArrayList<Thread>();
    private int lastId;
    private long tick;

    HostScheduler(Host host) {
        this.host = host;
    }

    synchronized long currentTick() {
        return tick;
    }

    /** A delay of 0 or 1 both mean the next tick; a period below 1 is taken as 1. */
    private synchronized Task add(Plugin plugin, Runnable runnable, long delay, long period, boolean async) {
        if (plugin == null || runnable == null) {
            throw new IllegalArgumentException("Plugin and task cannot be null");
        }
        if (!plugin.isEnabled()) {
            // Bukkit throws IllegalPluginAccessException for a disabled plugin; this stub throws
            // IllegalStateException instead.
            throw new IllegalStateException("Plugin attempted to register a task while disabled");
        }
        Task task = new Task(++lastId, plugin, runnable, tick + Math.max(delay, 0), period, async);
        tasks.add(task);
        return task;
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, -1, false).getTaskId();
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, Math.max(period, 1), false).getTaskId();
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, -1, false);
    }

    @Override
    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, -1, true);
    }

    @Override
    public synchronized void cancelTask(int taskId) {
        for (Task task : tasks) {
            if (task.id == taskId) {
                task.cancelled = true;
            }
        }
    }

    synchronized void cancelTasks(Plugin plugin) {
        for (Task task : tasks) {
            if (plugin == null || task.plugin == plugin) {
                task.cancelled = true;
            }
        }
    }

    /** Tasks waiting to run (cancelled ones left out). */
    synchronized int pending() {
        int count = 0;
        for (Task task : tasks) {
            if (!task.cancelled) {
                count++;
            }
        }
        return count;
    }

    /** One tick: every task due by now runs, in the order it is due, then by id. */
    void tick() {
        List<Task> due = new ArrayList<Task>();
        long now;
        synchronized (this) {
            now = ++tick;
            for (Task task : tasks) {
                if (!task.cancelled && task.next <= now) {
                    due.add(task);
                }
            }
        }
        Collections.sort(due, new Comparator<Task>() {
            @Override
            public int compare(Task a, Task b) {
                return a.next != b.next ? Long.compare(a.next, b.next) : Integer.compare(a.id, b.id);
            }
        });
        for (Task task : due) {
            if (task.cancelled) {
                continue;
            }
            if (task.async) {
                task.cancelled = true;
                // Each async task gets a new thread of its own here instead of a thread from
                // Bukkit's shared worker pool, so thread names and thread reuse differ from a real
                // server.
                startAsync(task);
                continue;
            }
            try {
                task.runnable.run();
            } catch (Throwable thrown) {
                host.error("Task #" + task.id + " for " + task.plugin.getName() + " generated an exception", thrown);
            }
            synchronized (this) {
                if (task.period > 0 && !task.cancelled) {
                    task.next = now + task.period;
                } else {
                    task.cancelled = true;
                }
            }
        }
        synchronized (this) {
            Iterator<Task> it = tasks.iterator();
            while (it.hasNext()) {
                if (it.next().cancelled) {
                    it.remove();
                }
            }
        }
    }

    private void startAsync(final Task task) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.runnable.run();
                } catch (Throwable thrown) {
                    host.error("Async task #" + task.id + " for " + task.plugin.getName() + " generated an exception", thrown);
                }
            }
        }, task.plugin.getName() + " async task #" + task.id);
        thread.setDaemon(true);
        synchronized (threads) {
            threads.add(thread);
        }
        thread.start();
    }

    /** Waits up to millis in all for the async tasks that have started; true when none is left running. */
    boolean awaitAsync(long millis) {
        long end = System.currentTimeMillis() + millis;
        List<Thread> running;
        synchronized (threads) {
            running = new ArrayList<Thread>(threads);
        }
        for (Thread thread : running) {
            long left = end - System.currentTimeMillis();
            if (left > 0) {
                try {
                    thread.join(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
        boolean done = true;
        synchronized (threads) {
            Iterator<Thread> it = threads.iterator();
            while (it.hasNext()) {
                if (it.next().isAlive()) {
                    done = false;
                } else {
                    it.remove();
                }
            }
        }
        return done;
    }
}
