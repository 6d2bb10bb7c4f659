/*
 * Outbound delivery of any Message to a target Actor.
 */
package io.cyvalia.comparator.port.out

import io.cyvalia.comparator.model.actor.Actor
import io.cyvalia.comparator.model.message.Message

interface ChatPort {
    suspend fun message(target: Actor, message: Message)
}
