/*
 * Sends replies to an actor on the server thread. PaperChatService wraps each message in a gold
 * prefix and schedules it through the plugin runtime. The task then calls the send extension,
 * which picks the recipient from the target's scope.
 */
package io.cyvalia.comparator.adapter.chat

import io.cyvalia.comparator.infra.BukkitPluginRuntime
import io.cyvalia.comparator.model.actor.Actor
import io.cyvalia.comparator.model.message.Message
import io.cyvalia.comparator.model.scope.BukkitPlayerConversationScope
import io.cyvalia.comparator.model.scope.ConsoleConversationScope
import io.cyvalia.comparator.model.scope.PublicChatConversationScope
import io.cyvalia.comparator.port.out.ChatPort
import io.cyvalia.comparator.util.fromMiniMessage
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.minimessage.MiniMessage
import org.bukkit.plugin.java.JavaPlugin

class PaperChatService(
    private val pluginRuntime: BukkitPluginRuntime,
    private val plugin: JavaPlugin,
) : ChatPort {
    /**
     * The message content has its MiniMessage tags escaped before the whole string is parsed, so
     * only the prefix is formatted. A player's text such as <b>all</b> arrives literally, which
     * ChatAndClearTest checks.
     */
    override suspend fun message(target: Actor, message: Message) =
        pluginRuntime.runTask { plugin.send(target, fromMiniMessage("<gold>[Comparator]</gold> ${MiniMessage.miniMessage().escapeTags(message.content)}")) }
}

// to the player for a player's scope, to the console for the console's, to everyone for the public chat's
internal fun JavaPlugin.send(target: Actor, component: Component) {
    when (target) {
        is BukkitPlayerConversationScope -> target.player.sendMessage(component)
        ConsoleConversationScope -> server.consoleSender.sendMessage(component)
        PublicChatConversationScope -> server.broadcast(component)
    }
}
