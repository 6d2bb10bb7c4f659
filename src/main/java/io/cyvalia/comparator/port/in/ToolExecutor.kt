/*
 * Runs a single ToolCall under a ToolContext and returns its outcome as a Message.Tool, as a
 * suspend call.
 */
package io.cyvalia.comparator.port.`in`

import io.cyvalia.comparator.model.message.Message
import io.cyvalia.comparator.model.message.ToolCall
import io.cyvalia.comparator.model.tool.ToolContext

interface ToolExecutor {
    suspend fun execute(toolCall: ToolCall, toolContext: ToolContext): Message.Tool
}
