/*
 * The console as a restricted scope, always online, with a deterministic name-based UUID that
 * stays stable across restarts.
 */
package io.cyvalia.comparator.model.scope

import java.util.UUID

object ConsoleConversationScope : RestrictedConversationScope {
    override val displayName: String = "Console"
    override val uniqueId: UUID = UUID.nameUUIDFromBytes("CONSOLE".toByteArray())
    override val isOnline: Boolean = true
}
