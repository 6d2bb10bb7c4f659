/*
 * A single shared console identity that can act as an executing user.
 */
package io.cyvalia.comparator.model.user

import java.util.UUID

object ConsoleUser : ExecutingUser {
    override val displayName = "Console"
    /**
     * A name-based UUID built from a fixed string, so it is the same on every run.
     */
    override val uniqueId: UUID = UUID.nameUUIDFromBytes("CONSOLE".toByteArray())
    override val isOnline = true
}
