package io.cyvalia.comparator.model.dto

import io.cyvalia.comparator.model.tool.Parameter

fun Parameter.toDto() = ParameterDto(
    name = name,
    type = type.name.lowercase(),
    description = description,
    required = required,
    enum = enum,
    elementType = elementType?.name?.lowercase(),
)
