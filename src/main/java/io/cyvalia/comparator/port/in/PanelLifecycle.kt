/*
 * Control commands for the panel; each takes the requesting actor except forceStop, which takes
 * none.
 */
package io.cyvalia.comparator.port.`in`

import io.cyvalia.comparator.model.actor.Actor

interface PanelLifecycle {
    suspend fun start(requestor: Actor)
    suspend fun stop(requestor: Actor)
    suspend fun status(requestor: Actor)
    suspend fun restart(requestor: Actor)
    suspend fun forceStop()
}
