package io.cyvalia.comparator.model.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ToolCallDto(val name: String, val arguments: Map<String, JsonElement>)
