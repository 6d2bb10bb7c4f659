/*
 * Serializable name-and-JSON-arguments pair describing one function invoked by a tool call.
 */
package io.cyvalia.comparator.adapter.ollama.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ToolCallFunction(
    val name: String,
    val arguments: JsonObject,
)
