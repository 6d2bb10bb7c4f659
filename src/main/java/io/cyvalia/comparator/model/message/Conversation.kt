/*
 * Keeps an ordered message history, oldest first; addAndTrim appends and evicts from the front,
 * giving a sliding window.
 */
package io.cyvalia.comparator.model.message

import kotlin.collections.ArrayDeque

data class Conversation(
    private val conversation: ArrayDeque<Message>
) {
    @get:Synchronized
    val size: Int
        get() = conversation.size

    @get:Synchronized
    val messages: List<Message>
        get() = conversation.toList()

    fun add(message: Message) {
        conversation.add(message)
    }

    @Synchronized
    fun addAndTrim(message: Message, limit: Int) {
        conversation.add(message)
        // Evicts one message per call: with limit 3, a fourth add leaves three.
        if (conversation.size > limit) conversation.removeFirst()
    }

}

fun conversationOf(vararg messages: Message): Conversation = Conversation(ArrayDeque(messages.toList()))
