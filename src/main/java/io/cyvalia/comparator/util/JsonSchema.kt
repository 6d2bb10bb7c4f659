/*
 * Serializable schema pairing a type name with named properties and a list of required names.
 */
package io.cyvalia.comparator.util

import kotlinx.serialization.Serializable

@Serializable
data class JsonSchema(
    val type: String,
    val properties: Map<String, JsonProperty>,
    val required: List<String>
)
