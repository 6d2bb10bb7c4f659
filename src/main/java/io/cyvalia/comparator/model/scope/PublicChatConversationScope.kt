/*
 * Public chat as a scope outside the restricted branch, always online, with a deterministic UUID
 * derived from its own name bytes.
 */
package io.cyvalia.comparator.model.scope

import java.util.UUID

object PublicChatConversationScope : ConversationScope {
    override val displayName: String = "Public Chat"
    override val uniqueId: UUID = UUID.nameUUIDFromBytes("CHAT".toByteArray())
    override val isOnline: Boolean = true
}
