/*
 * Clears the stored chat conversation and replies 204 No Content. The class is itself a suspending
 * function of a RoutingContext, so an instance can serve as a route handler.
 */
package io.cyvalia.comparator.adapter.routing

import io.cyvalia.comparator.model.message.ChatConversationKey
import io.cyvalia.comparator.port.out.DataRepositoryPort
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext

internal class ClearChatConversationHandler(
    private val repository: DataRepositoryPort
) : suspend (RoutingContext) -> Unit {
    override suspend fun invoke(context: RoutingContext) {
        repository.clearConversation(ChatConversationKey.uniqueId)
        // Reached only after the clear returns, so a clear that throws never produces the 204.
        context.call.respond(HttpStatusCode.NoContent)
    }
}
