/*
 * Outbound storage for conversations keyed by ConversationKey: read all or one, append a message
 * under a key, and clear one key or every key.
 */
package io.cyvalia.comparator.port.out

import io.cyvalia.comparator.model.message.Conversation
import io.cyvalia.comparator.model.message.ConversationKey
import io.cyvalia.comparator.model.message.Message

interface ContextPort {
    suspend fun getAll(): Map<ConversationKey, Conversation>
    suspend fun get(key: ConversationKey): Conversation
    suspend fun append(key: ConversationKey, message: Message)
    suspend fun clear(key: ConversationKey)
    suspend fun clearAll()
}
