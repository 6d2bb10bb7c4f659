/*
 * Turns public chat lines that start with the configured prefix into questions for one shared
 * public-chat conversation. The player who wrote the line is kept in the tool context.
 */
package io.cyvalia.comparator.adapter.listener

import io.cyvalia.comparator.infra.BukkitPluginRuntime
import io.cyvalia.comparator.model.message.Message
import io.cyvalia.comparator.model.options.PublicChatPrefixOptions
import io.cyvalia.comparator.model.scope.PublicChatConversationScope
import io.cyvalia.comparator.model.tool.ToolContext
import io.cyvalia.comparator.port.`in`.MessageSender
import io.papermc.paper.event.player.AsyncChatEvent
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener

class PaperChatListener(
    private val publicChatPrefix: PublicChatPrefixOptions,
    private val messageSender: MessageSender,
    private val pluginRuntime: BukkitPluginRuntime,
) : Listener {
    @EventHandler
    fun onChat(event: AsyncChatEvent) {
        // Formatting is removed, so the prefix check sees only the plain characters.
        val text = PlainTextComponentSerializer.plainText().serialize(event.message())
        if (!text.startsWith(publicChatPrefix.prefix)) return
        // The prefix is removed and the rest trimmed: with prefix "?", the line "?  what time is
        // it " becomes "what time is it".
        val question = text.removePrefix(publicChatPrefix.prefix).trim()
        // A line that is only the prefix, or the prefix followed by spaces, is ignored.
        if (question.isEmpty()) return
        val toolContext = ToolContext(event.player)
        // The event isn't cancelled, so the chat line is still shown as usual. The question goes
        // to PublicChatConversationScope, so all players who ask through chat share one
        // conversation.
        pluginRuntime.runCoroutine { messageSender.sendUser(Message.User(question, PublicChatConversationScope), toolContext) }
    }
}
