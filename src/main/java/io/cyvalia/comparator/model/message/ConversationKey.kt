/*
 * Base type for conversation keys, where two keys are equal exactly when their UUIDs match.
 */
package io.cyvalia.comparator.model.message

import java.util.UUID

abstract class ConversationKey {
    abstract val uniqueId: UUID
    abstract val displayName: String?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Subclass and display name are ignored here, so a basic key and a player key with the
        // same UUID are the same map or set entry.
        if (other !is ConversationKey) return false
        return uniqueId == other.uniqueId
    }

    override fun hashCode(): Int {
        return uniqueId.hashCode()
    }
}
