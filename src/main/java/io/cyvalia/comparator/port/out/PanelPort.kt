/*
 * Drives the panel and returns PanelMessage statuses; stop takes grace and timeout in
 * milliseconds, and restart reports through its stop and start callbacks.
 */
package io.cyvalia.comparator.port.out

import io.cyvalia.comparator.model.panel.PanelMessage

interface PanelPort {
    suspend fun start(): PanelMessage
    suspend fun stop(graceMs: Long, timeoutMs: Long): PanelMessage
    suspend fun restart(onStop: suspend (PanelMessage) -> Unit, onStart: suspend (PanelMessage) -> Unit)
    suspend fun status(): PanelMessage
    suspend fun forceStop()
}
