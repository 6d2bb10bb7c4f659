/*
 * Tool invocation requested by an assistant message: the tool name plus named arguments whose
 * values may be null.
 */
package io.cyvalia.comparator.model.message

data class ToolCall(
    val name: String,
    val arguments: Map<String, Any?>
)
