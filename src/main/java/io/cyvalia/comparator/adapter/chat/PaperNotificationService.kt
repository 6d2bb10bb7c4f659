/*
 * Sends plain notices in gray and errors in red to an actor, as MiniMessage text. Each call hops
 * to the server's main thread through the runtime and suspends until the message has gone out.
 */
package io.cyvalia.comparator.adapter.chat

import io.cyvalia.comparator.infra.BukkitPluginRuntime
import io.cyvalia.comparator.model.actor.Actor
import io.cyvalia.comparator.port.out.NotificationPort
import io.cyvalia.comparator.util.fromMiniMessage
import org.bukkit.plugin.java.JavaPlugin

class PaperNotificationService(
    private val pluginRuntime: BukkitPluginRuntime,
    private val plugin: JavaPlugin,
) : NotificationPort {
    /**
     * The message is wrapped in a MiniMessage color tag before parsing, so the whole text takes
     * that color.
     */
    override suspend fun info(target: Actor, message: String) =
        pluginRuntime.runTask { plugin.send(target, fromMiniMessage("<gray>$message</gray>")) }

    override suspend fun error(target: Actor, message: String) =
        pluginRuntime.runTask { plugin.send(target, fromMiniMessage("<red>$message</red>")) }
}
