/*
 * Models the outcome of running a named tool: Success holds a value with a serializer that can
 * encode it, and Failure holds a ToolException.
 */
package io.cyvalia.comparator.model.tool

import io.cyvalia.comparator.exception.ToolException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

sealed interface ToolResult {
    val toolName: String

    data class Success(
        override val toolName: String,
        val value: Any,
        val serializer: KSerializer<out Any>,
    ) : ToolResult {
        /**
         * The cast drops the out-projection so encodeToString accepts value; it works only if
         * serializer matches value's runtime type.
         */
        @Suppress("UNCHECKED_CAST")
        fun toJsonString(): String = Json.encodeToString(serializer as SerializationStrategy<Any>, value)
    }

    data class Failure(
        override val toolName: String,
        val error: ToolException
    ) : ToolResult
}
