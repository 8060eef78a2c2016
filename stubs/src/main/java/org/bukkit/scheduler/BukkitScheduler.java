// Bukkit stand-in: tasks run on the ticks the server is given.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private static class Task {
		JavaPlugin plugin;
		Runnable runnable;
		long next, period;
	}

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	/** First runs after delay ticks (at least one), then every period ticks if period > 0. */
	public synchronized int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		Task t = new Task();
		t.plugin = plugin;
		t.runnable = runnable;
		t.next = currentTick + Math.max(1, delay);
		t.period = period;
		tasks.add(t);
		// Ids are the list size, so they can repeat after removals, unlike Bukkit's unique ids.
		return tasks.size();
	}

	public int runTaskLater(JavaPlugin plugin, Runnable runnable, long delay) {
		return scheduleSyncRepeatingTask(plugin, runnable, delay, 0);
	}

	/** Netty's threads call this too: the task runs on the next tick. */
	public int runTask(JavaPlugin plugin, Runnable runnable) {
		return runTaskLater(plugin, runnable, 0);
	}

	public synchronized void cancelTasks(JavaPlugin plugin) {
		tasks.removeIf(t -> t.plugin == plugin);
	}

	public synchronized void tick() {
		currentTick++;
		for (Task t : new ArrayList<>(tasks)) {
			if (t.next > currentTick || !tasks.contains(t)) {
				continue;
			}
			if (t.period > 0) {
				t.next += t.period;
			} else {
				tasks.remove(t);
			}
			try {
				t.runnable.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
