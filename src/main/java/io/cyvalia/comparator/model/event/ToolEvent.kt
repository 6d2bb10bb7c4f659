/*
 * Defines a sealed tool event hierarchy with a single case.
 */
package io.cyvalia.comparator.model.event

import io.cyvalia.comparator.model.message.ConversationKey
import io.cyvalia.comparator.model.message.Message

sealed interface ToolEvent : ComparatorEvent {
    /**
     * Bundles the argument map, whose values may be null, with the tool message result and its
     * conversation key.
     */
    data class ToolExecuted(
        val args: Map<String, Any?>,
        val result: Message.Tool,
        val conversationKey: ConversationKey
    ) : ToolEvent
}
