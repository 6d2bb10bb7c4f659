/*
 * Returns a map from "console" and "chat" to the unique ids of the two conversation keys.
 */
package io.cyvalia.comparator.adapter.routing

import io.cyvalia.comparator.model.message.ChatConversationKey
import io.cyvalia.comparator.model.message.ConsoleConversationKey
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext

// Responds with the unique ids of the console and chat conversations.
internal class GetConversationIdsHandler : suspend (RoutingContext) -> Unit {
    override suspend fun invoke(context: RoutingContext) {
        // The ids come from the two key objects and never from the request, so every call returns
        // the same map.
        context.call.respond(
            mapOf(
                "console" to ConsoleConversationKey.uniqueId.toString(),
                "chat" to ChatConversationKey.uniqueId.toString()
            )
        )
    }
}
