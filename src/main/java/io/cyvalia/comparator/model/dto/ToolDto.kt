package io.cyvalia.comparator.model.dto

import kotlinx.serialization.Serializable

@Serializable
data class ToolDto(
    val name: String,
    val description: String,
    val parameters: List<ParameterDto>,
)
