/*
 * Closed set of conversation messages: user text tied to an actor, assistant replies that may
 * request tool calls, and tool output tagged with the tool's name.
 */
package io.cyvalia.comparator.model.message

import io.cyvalia.comparator.model.actor.Actor

sealed interface Message {
    val content : String

    data class User(
        override val content: String,
        val actor: Actor
    ) : Message

    data class Assistant(
        override val content: String,
        val toolCalls: List<ToolCall>? = null
    ) : Message

    data class Tool(
        override val content: String,
        val name: String
    ) : Message
}
