/*
 * Turns the panel data port's domain conversations and tools into DTOs for the web side.
 * Conversations are keyed by the string form of their key's UUID, and requests by UUID are turned
 * back into BasicConversationKey.
 */
package io.cyvalia.comparator.adapter.data

import io.cyvalia.comparator.model.dto.ConversationDto
import io.cyvalia.comparator.model.dto.ToolDto
import io.cyvalia.comparator.model.dto.toDto
import io.cyvalia.comparator.model.message.BasicConversationKey
import io.cyvalia.comparator.model.message.ChatConversationKey
import io.cyvalia.comparator.model.message.ConsoleConversationKey
import io.cyvalia.comparator.model.message.Conversation
import io.cyvalia.comparator.model.message.ConversationKey
import io.cyvalia.comparator.port.`in`.PanelData
import io.cyvalia.comparator.port.out.DataRepositoryPort
import java.util.UUID

class ComparatorDataRepository(
    private val panelData: PanelData,
) : DataRepositoryPort {

    /**
     * Each entry is keyed by the conversation key's uniqueId as a string and carries the key's
     * display name.
     */
    override suspend fun getAllConversations(): Map<String, ConversationDto> = panelData.getAllConversations().toDtos()

    /**
     * This is the full map minus the console and public chat conversations.
     */
    override suspend fun getAllPlayerConversations(): Map<String, ConversationDto> = panelData.getAllConversations()
        .filterKeys { it != ConsoleConversationKey && it != ChatConversationKey }.toDtos()

    /**
     * The UUID is wrapped as a BasicConversationKey, and the conversation's display name comes
     * from that key.
     */
    override suspend fun getConversation(key: UUID): ConversationDto {
        val conversationKey = BasicConversationKey(key)
        return ConversationDto(conversationKey.displayName, panelData.getConversation(conversationKey).toDto())
    }

    override suspend fun clearAllConversations() = panelData.clearAllConversations()

    override suspend fun clearConversation(key: UUID) = panelData.clearConversation(BasicConversationKey(key))

    override suspend fun getAllTools(): List<ToolDto> = panelData.getAllTools().map { it.toDto() }

    /**
     * An exception from the lookup or from the conversion becomes a failed Result. An unknown name
     * is a success holding null.
     */
    override suspend fun getTool(name: String): Result<ToolDto?> = runCatching { panelData.getTool(name)?.toDto() }

    override suspend fun getVersion(): String = panelData.getVersion()

    /**
     * associate keeps the last entry when two keys share a uniqueId.
     */
    private fun Map<ConversationKey, Conversation>.toDtos() =
        entries.associate { (key, conversation) -> key.uniqueId.toString() to ConversationDto(key.displayName, conversation.toDto()) }
}
