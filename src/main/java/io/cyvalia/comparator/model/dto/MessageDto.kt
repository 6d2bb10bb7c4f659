/*
 * Turns domain messages into serializable objects for the web API. Each Message variant maps to
 * the MessageDto class of the same role, and a Conversation becomes the list of its messages'
 * DTOs. Because the interface is sealed and polymorphic, kotlinx.serialization adds a
 * discriminator holding each class's SerialName.
 */
package io.cyvalia.comparator.model.dto

import io.cyvalia.comparator.model.message.Conversation
import io.cyvalia.comparator.model.message.Message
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

/**
 * User keeps only the actor's display name, and Tool keeps only the tool's name. For Assistant,
 * absent tool calls stay null rather than becoming an empty list.
 */
fun Message.toDto(): MessageDto = when (this) {
    is Message.User -> MessageDto.User(
        content = content,
        actor = actor.displayName,
    )
    is Message.Assistant -> MessageDto.Assistant(
        content = content,
        toolCalls = toolCalls?.map { it.toDto() },
    )
    is Message.Tool -> MessageDto.Tool(
        content = content,
        tool = name,
    )
}

fun Conversation.toDto(): List<MessageDto> = messages.map { it.toDto() }
