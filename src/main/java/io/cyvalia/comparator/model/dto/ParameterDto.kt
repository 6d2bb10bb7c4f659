package io.cyvalia.comparator.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParameterDto(
    val name: String,
    val type: String,
    val description: String,
    val required: Boolean,
    val enum: List<String>?,
    @SerialName("element-type") val elementType: String?,
)
