/*
 * Clears conversation contexts for players, chosen targets or everyone. Each clear emits an event
 * so panel listeners can react, and every requested clear is logged and confirmed to the
 * requester. clearFull is the bare wipe: clearAll and onDisable both use it, and it sends no log
 * line or notice.
 */
package io.cyvalia.comparator.manager

import io.cyvalia.comparator.model.actor.Actor
import io.cyvalia.comparator.model.actor.toConversationKey
import io.cyvalia.comparator.model.event.ConversationEvent
import io.cyvalia.comparator.model.message.ConversationKey
import io.cyvalia.comparator.port.`in`.ContextLifecycle
import io.cyvalia.comparator.port.out.ContextPort
import io.cyvalia.comparator.port.out.EventPort
import io.cyvalia.comparator.port.out.LogPort
import io.cyvalia.comparator.port.out.NotificationPort
import io.cyvalia.comparator.util.pluralize

class ContextLifecycleManager(
    private val context: ContextPort,
    private val notification: NotificationPort,
    private val log: LogPort,
    private val events: EventPort,
) : ContextLifecycle {

    /**
     * The actor's own conversation key is cleared, then the actor gets a confirmation.
     */
    override suspend fun clearSelf(target: Actor) {
        clear(target.toConversationKey())
        log.info("${target.displayName} cleared their conversation", this::class.simpleName)
        notification.info(target, "Your conversation has been cleared.")
    }

    override suspend fun clearOther(requestor: Actor, targets: List<ConversationKey>) {
        targets.forEach { clear(it) }
        // A key without a display name is shown by its UUID. The list is comma-separated, for
        // example "Alex, chat".
        val names = targets.joinToString { it.displayName ?: it.uniqueId.toString() }
        log.info("${requestor.displayName} cleared the conversations of $names", this::class.simpleName)
        notification.info(requestor, "Cleared ${targets.size} ${"conversation".pluralize(targets.size)}: $names.")
    }

    override suspend fun clearAll(requestor: Actor) {
        // The count is taken before the wipe; read afterwards, it would always be zero.
        val count = context.getAll().size
        clearFull()
        log.info("${requestor.displayName} cleared all conversations", this::class.simpleName)
        notification.info(requestor, "Cleared all $count ${"conversation".pluralize(count)}.")
    }

    /**
     * One AllCleared event replaces an event for each conversation.
     */
    override suspend fun clearFull() {
        context.clearAll()
        events.emit(ConversationEvent.AllCleared)
    }

    /**
     * The context is cleared before the event goes out, so a listener that reads the context sees
     * it already empty.
     */
    private suspend fun clear(key: ConversationKey) {
        context.clear(key)
        events.emit(ConversationEvent.ConversationCleared(key))
    }
}
