/*
 * Serializable tool description, mapped from a Tool with its parameters converted one by one.
 */
package io.cyvalia.comparator.model.dto

import io.cyvalia.comparator.model.tool.Tool
import kotlinx.serialization.Serializable

/**
 * Parameters keep the Tool's order, because List.map preserves it, and each element is converted
 * with its own toDto.
 */
@Serializable
data class ToolDto(
    val name: String,
    val description: String,
    val parameters: List<ParameterDto>,
)

/**
 * Convert [Tool] to [ToolDto] for server transmission
 */
fun Tool.toDto(): ToolDto =
    ToolDto(
        name = this.name,
        description = this.description,
        parameters = this.parameters.map { it.toDto() }
    )
