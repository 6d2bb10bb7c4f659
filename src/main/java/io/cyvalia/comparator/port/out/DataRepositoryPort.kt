/*
 * Repository view of conversations and tools as DTOs: the bulk maps key conversations by String,
 * single reads and clears by UUID, and getTool wraps its nullable result in Result.
 */
package io.cyvalia.comparator.port.out

import io.cyvalia.comparator.model.dto.ConversationDto
import io.cyvalia.comparator.model.dto.ToolDto
import java.util.UUID

interface DataRepositoryPort {
    suspend fun getAllConversations(): Map<String, ConversationDto>
    suspend fun getAllPlayerConversations(): Map<String, ConversationDto>
    suspend fun getConversation(key: UUID): ConversationDto
    suspend fun clearAllConversations()
    suspend fun clearConversation(key: UUID)

    suspend fun getAllTools(): List<ToolDto>
    suspend fun getTool(name: String): Result<ToolDto?>

    suspend fun getVersion(): String
}
