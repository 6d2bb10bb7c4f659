/*
 * Sealed root of every conversation scope, exposing a name, UUID and online flag.
 */
package io.cyvalia.comparator.model.scope

import java.util.UUID

sealed interface ConversationScope {
    val displayName: String
    val uniqueId: UUID
    val isOnline: Boolean
}
