/*
 * Sends info or error text notices to a target Actor.
 */
package io.cyvalia.comparator.port.out

import io.cyvalia.comparator.model.actor.Actor

interface NotificationPort {
    suspend fun info(target: Actor, message: String)
    suspend fun error(target: Actor, message: String)
}
