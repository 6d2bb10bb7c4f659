package io.cyvalia.comparator.model.message

import java.util.UUID

object ConsoleConversationKey : ConversationKey() {
    /**
     * Name-based UUID, so it is the same on every run and differs from the chat key's UUID.
     */
    override val uniqueId: UUID = UUID.nameUUIDFromBytes("CONSOLE".toByteArray())
    override val displayName: String = "Console"
}
