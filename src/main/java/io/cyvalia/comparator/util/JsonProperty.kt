/*
 * A serializable JSON-schema property: a type, an optional description and allowed values, and
 * items for the element schema of an array.
 */
package io.cyvalia.comparator.util

import kotlinx.serialization.Serializable

@Serializable
data class JsonProperty(
    val type: String,
    val description: String? = null,
    val enum: List<String>? = null,
    val items: JsonProperty? = null,
)
