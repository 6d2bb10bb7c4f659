/*
 * Describes one named, typed argument that a tool accepts. It can list allowed values and, for
 * arrays, the element type.
 */
package io.cyvalia.comparator.model.tool

data class Parameter(
    val name: String,
    val type: Type,
    val description: String,
    val required: Boolean = true,
    val enum: List<String>? = null,
    val elementType: Type? = null,
) {
    // lowercased, the names are JSON-schema types
    enum class Type { STRING, NUMBER, INTEGER, BOOLEAN, ARRAY, OBJECT }
}
