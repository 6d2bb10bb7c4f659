/*
 * Holds a chat reply; only the assistant message is read.
 */
package io.cyvalia.comparator.adapter.ollama.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatResponse(
    val message: ChatMessage.Assistant,
)
