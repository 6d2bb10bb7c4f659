/*
 * Outbound call to a model: given a system prompt and a conversation, it yields an assistant
 * message wrapped in MessageResult.
 */
package io.cyvalia.comparator.port.out

import io.cyvalia.comparator.model.message.Conversation
import io.cyvalia.comparator.model.message.Message
import io.cyvalia.comparator.model.message.MessageResult

interface AIPort {
    suspend fun generateResponse(systemPrompt: String, conversation: Conversation): MessageResult<Message.Assistant>
}
