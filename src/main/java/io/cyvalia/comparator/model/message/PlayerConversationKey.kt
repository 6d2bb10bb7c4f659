/*
 * Conversation key for a given UUID that always carries a non-null display name.
 */
package io.cyvalia.comparator.model.message

import java.util.UUID

class PlayerConversationKey(
    override val uniqueId: UUID,
    override val displayName: String
) : ConversationKey()
