/*
 * Answers user messages with the AI model, in one sequential queue per conversation. Each queue
 * has a single consumer coroutine. For every message it appends the message, asks the model, and
 * sends non-blank replies to chat. It then runs any requested tools and asks again with their
 * results, until the model replies without tool calls. Every append and tool run is published as
 * an event.
 */
package io.cyvalia.comparator.manager

import io.cyvalia.comparator.model.actor.toConversationKey
import io.cyvalia.comparator.model.event.ConversationEvent
import io.cyvalia.comparator.model.event.ToolEvent
import io.cyvalia.comparator.model.message.ConversationKey
import io.cyvalia.comparator.model.message.Message
import io.cyvalia.comparator.model.message.MessageResult
import io.cyvalia.comparator.model.tool.ToolContext
import io.cyvalia.comparator.port.`in`.MessageSender
import io.cyvalia.comparator.port.`in`.ToolExecutor
import io.cyvalia.comparator.port.out.AIPort
import io.cyvalia.comparator.port.out.ChatPort
import io.cyvalia.comparator.port.out.ContextPort
import io.cyvalia.comparator.port.out.CoroutineScopePort
import io.cyvalia.comparator.port.out.EventPort
import io.cyvalia.comparator.port.out.NotificationPort
import io.cyvalia.comparator.port.out.SystemConfigPort
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.ConcurrentHashMap

class ConversationManager(
    private val ai: AIPort,
    private val context: ContextPort,
    private val toolExecutor: ToolExecutor,
    private val systemConfig: SystemConfigPort,
    private val chat: ChatPort,
    private val notification: NotificationPort,
    private val events: EventPort,
    private val scope: CoroutineScopePort,
) : MessageSender {
    // one queue per conversation: its messages are answered one at a time, in arrival order
    private val queues = ConcurrentHashMap<ConversationKey, Channel<Pair<Message.User, ToolContext>>>()

    /**
     * computeIfAbsent makes only one channel and one consumer coroutine for each key, even with
     * concurrent senders. With unlimited capacity, send never suspends.
     */
    override suspend fun sendUser(message: Message.User, toolContext: ToolContext) {
        queues.computeIfAbsent(message.actor.toConversationKey()) { _ ->
            Channel<Pair<Message.User, ToolContext>>(Channel.UNLIMITED).also { queue ->
                scope.launch {
                    // A failed answer is reported to that message's actor, and the loop moves on
                    // to the next queued message.
                    for ((queued, queuedContext) in queue) runCatching { answer(queued, queuedContext) }
                        .onFailure { notification.error(queued.actor, "Couldn't answer: ${it.message}") }
                }
            }
        }.send(message to toolContext)
    }

    private suspend fun answer(message: Message.User, toolContext: ToolContext) {
        val actor = message.actor
        val key = actor.toConversationKey()
        append(key, message)
        // Each pass sends the full stored context. For example: the model asks for one tool, the
        // result is appended, and a second request gets a plain reply, which ends the loop.
        while (true) {
            val reply = when (val result = ai.generateResponse(systemConfig.getPrompt(), context.get(key))) {
                is MessageResult.Failure -> return notification.error(actor, result.error)
                is MessageResult.Success -> result.message
            }
            append(key, reply)
            // A reply with only tool calls is stored but not shown in chat.
            if (reply.content.isNotBlank()) chat.message(actor, reply)
            val toolCalls = reply.toolCalls.orEmpty().ifEmpty { return }
            // The tool calls run one after another in the model's order, and each result is
            // appended before the next call.
            for (toolCall in toolCalls) {
                val result = toolExecutor.execute(toolCall, toolContext)
                append(key, result)
                events.emit(ToolEvent.ToolExecuted(toolCall.arguments, result, key))
            }
        }
    }

    /**
     * The message is stored before the event is emitted, so event listeners can already read it.
     */
    private suspend fun append(key: ConversationKey, message: Message) {
        context.append(key, message)
        events.emit(ConversationEvent.MessageAdded(key))
    }
}
