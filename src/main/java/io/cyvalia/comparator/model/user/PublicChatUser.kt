/*
 * A single, always-online User standing for public chat as a whole.
 */
package io.cyvalia.comparator.model.user

import java.util.UUID

object PublicChatUser : User {
    override val displayName = "Public Chat"
    /**
     * Name-based UUID, so the identifier is identical on every run.
     */
    override val uniqueId: UUID = UUID.nameUUIDFromBytes("CHAT".toByteArray())
    override val isOnline = true
}
