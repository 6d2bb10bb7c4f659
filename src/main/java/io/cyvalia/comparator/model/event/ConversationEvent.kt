/*
 * Defines a sealed set of conversation change events, mostly keyed by conversation.
 */
package io.cyvalia.comparator.model.event

import io.cyvalia.comparator.model.message.ConversationKey

sealed interface ConversationEvent : ComparatorEvent {
    data class MessageAdded(val key: ConversationKey) : ConversationEvent
    data class ConversationCleared(val key: ConversationKey) : ConversationEvent
    /**
     * A singleton object carrying no key, unlike the other two cases.
     */
    data object AllCleared : ConversationEvent
}
