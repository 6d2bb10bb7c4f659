package io.cyvalia.comparator.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ToolExecutedDto(
    val args: Map<String, JsonElement>,
    val result: String,
    val name: String,
    @SerialName("conversation_id")
    val conversationId: String,
) {
    companion object
}
