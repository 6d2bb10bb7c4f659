/*
 * Bridges coroutines and the Bukkit scheduler for one plugin. It keeps a supervised scope on the
 * IO dispatcher for background work, runs blocks on the main thread for Bukkit calls, and cancels
 * both together.
 */
package io.cyvalia.comparator.infra

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.bukkit.plugin.java.JavaPlugin

class BukkitPluginRuntime(
    private val plugin: JavaPlugin,
) {
    /**
     * With SupervisorJob, one failing coroutine doesn't cancel its siblings; Dispatchers.IO keeps
     * the work off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // runs the block on the main thread, at once when already there, and suspends until it ran
    suspend fun <T> runTask(block: () -> T): T =
        if (plugin.server.isPrimaryThread) block()
        else suspendCancellableCoroutine { continuation ->
            plugin.server.scheduler.runTask(plugin, Runnable { continuation.resumeWith(runCatching(block)) })
        }

    /**
     * Each call launches a new child job; once cancel has run, the scope can't run new launches.
     */
    fun runCoroutine(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /**
     * Scheduled Bukkit tasks are cancelled first, then the coroutine scope.
     */
    fun cancel() {
        plugin.server.scheduler.cancelTasks(plugin)
        scope.cancel()
    }
}
