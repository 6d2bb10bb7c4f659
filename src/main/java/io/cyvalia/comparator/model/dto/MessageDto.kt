package io.cyvalia.comparator.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface MessageDto {
    val content: String

    @Serializable
    @SerialName("user")
    data class User(override val content: String, val actor: String) : MessageDto

    @Serializable
    @SerialName("assistant")
    data class Assistant(override val content: String, val toolCalls: List<ToolCallDto>?) : MessageDto

    @Serializable
    @SerialName("tool")
    data class Tool(override val content: String, val tool: String) : MessageDto
}
