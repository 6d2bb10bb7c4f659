/*
 * Flattens a ToolExecuted event into a serializable record: JSON-element args, result text, tool
 * name and conversation id as a string.
 */
package io.cyvalia.comparator.model.dto

import io.cyvalia.comparator.model.event.ToolEvent
import io.cyvalia.comparator.util.toJsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * conversationId is written as conversation_id in JSON.
 */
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

/**
 * The tool name comes from the result, not the event itself.
 */
fun ToolEvent.ToolExecuted.toDto(): ToolExecutedDto {
    return ToolExecutedDto(
        args = args.toJsonObject(),
        result = result.content,
        name = result.name,
        conversationId = conversationKey.uniqueId.toString()
    )
}
