/*
 * Models chat messages as a sealed set of serializable types, one per role; each subtype fixes its
 * own role string and carries only text content.
 */
package io.cyvalia.comparator.adapter.ollama.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface ChatMessage {
    val role: String
    val content: String

    @Serializable
    data class User(
        override val content: String
    ) : ChatMessage { override val role = "user" }

    @Serializable
    data class Assistant(
        override val content: String,
        @SerialName("tool_calls") val toolCalls: List<ChatToolCall>? = null
    ) : ChatMessage { override val role = "assistant" }

    @Serializable
    data class Tool(
        override val content: String
    ) : ChatMessage { override val role = "tool" }

    @Serializable
    data class System(
        override val content: String
    ) : ChatMessage { override val role = "system" }
}
