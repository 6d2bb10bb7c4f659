/*
 * Streams events from the event port's flow to clients as server-sent events. Conversation events
 * become named events whose data is the conversation key's unique id, and tool executions carry a
 * JSON-encoded DTO. Any other event type is skipped.
 */
package io.cyvalia.comparator.adapter.routing

import io.cyvalia.comparator.model.dto.ToolExecutedDto
import io.cyvalia.comparator.model.dto.toDto
import io.cyvalia.comparator.model.event.ConversationEvent
import io.cyvalia.comparator.model.event.ToolEvent
import io.cyvalia.comparator.port.out.EventPort
import io.ktor.server.routing.Route
import io.ktor.server.sse.sse
import io.ktor.sse.ServerSentEvent
import kotlinx.serialization.json.Json

fun Route.eventRoutes(eventBus: EventPort) {
    // Each client that connects to /events runs this block with its own collector on the same
    // shared flow.
    sse("/events") {
        // collect suspends for as long as the flow keeps emitting, so the session stays open for
        // that long. AllCleared names no conversation, so its data is left empty.
        eventBus.events.collect { event ->
            when (event) {
                is ConversationEvent.MessageAdded -> send(
                    ServerSentEvent(
                        data = event.key.uniqueId.toString(),
                        event = "message",
                    )
                )
                is ConversationEvent.ConversationCleared -> send(
                    ServerSentEvent(
                        data = event.key.uniqueId.toString(),
                        event = "cleared",
                    )
                )
                is ConversationEvent.AllCleared -> send(
                    ServerSentEvent(
                        data = "",
                        event = "all-cleared",
                    )
                )
                is ToolEvent.ToolExecuted -> send(
                    ServerSentEvent(
                        data = Json.encodeToString(ToolExecutedDto.serializer(), event.toDto()),
                        event = "tool-executed",
                    )
                )
                else -> {}
            }
        }
    }
}
