package io.cyvalia.comparator.model.dto

import io.cyvalia.comparator.model.message.Conversation
import io.cyvalia.comparator.model.message.Message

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
