/*
 * Holds a serializable form of a tool parameter and a function that builds it from a Parameter.
 */
package io.cyvalia.comparator.model.dto

import io.cyvalia.comparator.model.tool.Parameter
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

/**
 * Writes the names of type and elementType in lowercase; a null elementType stays null through the
 * safe calls and is serialized under the key element-type.
 */
fun Parameter.toDto() = ParameterDto(
    name = name,
    type = type.name.lowercase(),
    description = description,
    required = required,
    enum = enum,
    elementType = elementType?.name?.lowercase(),
)
