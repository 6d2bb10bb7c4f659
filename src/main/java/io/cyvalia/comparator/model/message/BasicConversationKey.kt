/*
 * Wraps a caller-supplied UUID as a conversation key that has no display name.
 */
package io.cyvalia.comparator.model.message

import java.util.UUID

class BasicConversationKey(override val uniqueId: UUID) : ConversationKey() {
    override val displayName: String? = null
}
