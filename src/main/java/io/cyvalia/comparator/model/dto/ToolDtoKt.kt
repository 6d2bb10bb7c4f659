@file:JvmName("ToolDtoKt")

package io.cyvalia.comparator.model.dto

import io.cyvalia.comparator.model.tool.Tool

/**
 * Convert [Tool] to [ToolDto] for server transmission
 */
fun Tool.toDto(): ToolDto =
    ToolDto(
        name = this.name,
        description = this.description,
        parameters = this.parameters.map { it.toDto() }
    )
