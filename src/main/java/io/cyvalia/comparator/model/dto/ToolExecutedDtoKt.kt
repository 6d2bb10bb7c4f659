@file:JvmName("ToolExecutedDtoKt")

package io.cyvalia.comparator.model.dto

import io.cyvalia.comparator.model.event.ToolEvent
import io.cyvalia.comparator.util.toJsonObject

fun ToolEvent.ToolExecuted.toDto(): ToolExecutedDto {
    return ToolExecutedDto(
        args = args.toJsonObject(),
        result = result.content,
        name = result.name,
        conversationId = conversationKey.uniqueId.toString()
    )
}
