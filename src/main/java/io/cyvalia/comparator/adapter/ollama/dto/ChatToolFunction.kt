/*
 * Serializable definition of a tool function: its name, its description, and a JsonSchema for its
 * parameters.
 */
package io.cyvalia.comparator.adapter.ollama.dto

import io.cyvalia.comparator.util.JsonSchema
import kotlinx.serialization.Serializable

@Serializable
data class ChatToolFunction(
    val name          : String,
    val parameters    : JsonSchema,
    val description   : String
)
