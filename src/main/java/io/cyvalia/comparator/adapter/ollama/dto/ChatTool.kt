/*
 * Serializable tool that wraps one function, with its type fixed to "function".
 */
package io.cyvalia.comparator.adapter.ollama.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatTool(
    val function  : ChatToolFunction
) {
    val type      : String = "function"
}
