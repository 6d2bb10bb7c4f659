/*
 * Suspend operations for clearing conversation context: an actor's own, chosen keys or all of them
 * on a requestor's behalf, or everything with no requestor.
 */
package io.cyvalia.comparator.port.`in`

import io.cyvalia.comparator.model.actor.Actor
import io.cyvalia.comparator.model.message.ConversationKey

interface ContextLifecycle {
    suspend fun clearSelf(target: Actor)
    suspend fun clearOther(requestor: Actor, targets: List<ConversationKey>)
    suspend fun clearAll(requestor: Actor)
    suspend fun clearFull()
}
