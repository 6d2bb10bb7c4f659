/*
 * Carries comparator events from producers to any number of collectors through one shared flow
 * that never suspends the emitter.
 */
package io.cyvalia.comparator.adapter.event

import io.cyvalia.comparator.model.event.ComparatorEvent
import io.cyvalia.comparator.port.out.EventPort
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventBus : EventPort {
    /**
     * No replay is configured, so an event reaches only the collectors subscribed when it is
     * emitted, and with none it is lost. The 64 extra slots absorb bursts before the oldest events
     * are dropped.
     */
    private val flow = MutableSharedFlow<ComparatorEvent>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The read-only view keeps outside code from emitting except through emit.
     */
    override val events: SharedFlow<ComparatorEvent> = flow.asSharedFlow()

    // never blocks: a slow collector loses the oldest events
    override fun emit(event: ComparatorEvent) {
        flow.tryEmit(event)
    }
}
