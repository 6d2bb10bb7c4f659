@file:JvmName("ToolCallDtoKt")

package io.cyvalia.comparator.model.dto

import io.cyvalia.comparator.model.message.ToolCall
import io.cyvalia.comparator.util.toJsonObject

fun ToolCall.toDto(): ToolCallDto = ToolCallDto(name, arguments.toJsonObject())
