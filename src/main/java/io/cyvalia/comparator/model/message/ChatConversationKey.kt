/*
 * Singleton key for the chat conversation, with a UUID derived from a fixed string so it is the
 * same on every run.
 */
package io.cyvalia.comparator.model.message

import java.util.UUID

object ChatConversationKey : ConversationKey() {
    override val uniqueId: UUID = UUID.nameUUIDFromBytes("CHAT".toByteArray())
    override val displayName: String = "Chat"
}
