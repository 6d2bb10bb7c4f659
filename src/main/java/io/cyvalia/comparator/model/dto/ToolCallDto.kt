/*
 * Serializable tool-call form, built from a message ToolCall by the extension below.
 */
package io.cyvalia.comparator.model.dto

import io.cyvalia.comparator.model.message.ToolCall
import io.cyvalia.comparator.util.toJsonObject
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ToolCallDto(val name: String, val arguments: Map<String, JsonElement>)

/**
 * Arguments become a JsonObject, which is a Map<String, JsonElement>, so they serialize as plain
 * JSON.
 */
fun ToolCall.toDto(): ToolCallDto = ToolCallDto(name, arguments.toJsonObject())
