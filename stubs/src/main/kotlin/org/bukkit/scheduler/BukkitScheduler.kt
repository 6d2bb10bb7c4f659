// Stand-in for Paper's API (not Paper): only the members that Comparator calls.
package org.bukkit.scheduler

import org.bukkit.plugin.java.JavaPlugin
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.Future

class BukkitScheduler internal constructor() {
    @Volatile
    internal var thread: Thread? = null
    internal val main = Executors.newSingleThreadExecutor { Thread(it, "Server thread").apply { isDaemon = true; thread = this } }
    private val tasks = ConcurrentLinkedQueue<Future<*>>()

    /**
     * Both methods ignore plugin. runTask returns nothing, where Bukkit returns a BukkitTask.
     */
    fun runTask(plugin: JavaPlugin, task: Runnable) {
        tasks.removeIf { it.isDone }
        tasks += main.submit(task)
    }

    fun cancelTasks(plugin: JavaPlugin) {
        tasks.forEach { it.cancel(false) }
        tasks.clear()
    }
}
