/*
 * Holds the body of a chat request, sent with streaming turned off by default.
 */
package io.cyvalia.comparator.adapter.ollama.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatRequest(
    val model: String,
    val messages: List<ChatMessage>,
    val tools: List<ChatTool>,
    val stream: Boolean = false,
)
