/*
 * Publishes ComparatorEvents through emit and exposes them to collectors as a Flow.
 */
package io.cyvalia.comparator.port.out

import io.cyvalia.comparator.model.event.ComparatorEvent
import kotlinx.coroutines.flow.Flow

interface EventPort {
    fun emit(event: ComparatorEvent)
    val events: Flow<ComparatorEvent>
}
