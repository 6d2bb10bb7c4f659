/*
 * Clears a player's conversation when they leave the server. It goes through clearSelf in a
 * background coroutine, which also logs and sends the usual notice.
 */
package io.cyvalia.comparator.adapter.listener

import io.cyvalia.comparator.infra.BukkitPluginRuntime
import io.cyvalia.comparator.port.`in`.ContextLifecycle
import io.cyvalia.comparator.util.toScope
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerQuitEvent

class BukkitPlayerListener(
    private val contextLifecycle: ContextLifecycle,
    private val pluginRuntime: BukkitPluginRuntime,
) : Listener {
    @EventHandler
    fun onQuit(event: PlayerQuitEvent) {
        // The scope is captured on the event thread, before the coroutine starts.
        val scope = event.player.toScope()
        pluginRuntime.runCoroutine { contextLifecycle.clearSelf(scope) }
    }
}
