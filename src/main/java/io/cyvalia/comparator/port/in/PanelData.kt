/*
 * Query surface for a panel: lists, fetches and clears conversations by key, looks up tools by
 * name and reports a version, all as suspend calls.
 */
package io.cyvalia.comparator.port.`in`

import io.cyvalia.comparator.model.message.Conversation
import io.cyvalia.comparator.model.message.ConversationKey
import io.cyvalia.comparator.model.tool.Tool

interface PanelData {
    suspend fun getAllConversations(): Map<ConversationKey, Conversation>
    suspend fun getConversation(key: ConversationKey): Conversation
    suspend fun clearAllConversations()
    suspend fun clearConversation(key: ConversationKey)

    suspend fun getAllTools(): List<Tool>
    /**
     * Nullable, so a lookup by name can come back empty.
     */
    suspend fun getTool(name: String): Tool?

    suspend fun getVersion(): String
}
