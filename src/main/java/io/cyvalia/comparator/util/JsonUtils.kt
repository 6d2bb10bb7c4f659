/*
 * Converts between plain Kotlin maps and kotlinx JsonObject in both directions, recursing into
 * nested maps and lists.
 */
package io.cyvalia.comparator.util

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

fun Map<String, Any?>.toJsonObject(): JsonObject = JsonObject(mapValues { it.value.toJsonElement() })

fun JsonObject.toMap(): Map<String, Any?> = mapValues { it.value.toValue() }

/**
 * Map keys pass through toString. Any other value that is not a number, boolean, map, list or JSON
 * element, such as an enum or UUID, becomes its toString text.
 */
private fun Any?.toJsonElement(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Map<*, *> -> JsonObject(entries.associate { it.key.toString() to it.value.toJsonElement() })
    is Iterable<*> -> JsonArray(map { it.toJsonElement() })
    else -> JsonPrimitive(toString())
}

/**
 * Strings keep their text. Other primitives try boolean, then long, then double, so 3 gives 3L,
 * 3.5 gives 3.5 and the quoted "3" stays the text "3".
 */
private fun JsonElement.toValue(): Any? = when (this) {
    is JsonNull -> null
    is JsonObject -> toMap()
    is JsonArray -> map { it.toValue() }
    is JsonPrimitive -> if (isString) content else booleanOrNull ?: longOrNull ?: doubleOrNull
}
