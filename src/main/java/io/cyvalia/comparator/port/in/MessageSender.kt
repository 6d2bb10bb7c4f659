/*
 * Entry point for submitting a user message together with the tool context it runs under.
 */
package io.cyvalia.comparator.port.`in`

import io.cyvalia.comparator.model.message.Message
import io.cyvalia.comparator.model.tool.ToolContext

interface MessageSender {
    suspend fun sendUser(message: Message.User, toolContext: ToolContext)
}
