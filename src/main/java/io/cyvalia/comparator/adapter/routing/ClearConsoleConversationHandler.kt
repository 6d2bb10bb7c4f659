/*
 * Mirrors the chat clear handler but empties the conversation stored under
 * ConsoleConversationKey.uniqueId. It then answers 204 No Content, so the response has no body.
 */
package io.cyvalia.comparator.adapter.routing

import io.cyvalia.comparator.model.message.ConsoleConversationKey
import io.cyvalia.comparator.port.out.DataRepositoryPort
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext

internal class ClearConsoleConversationHandler(
    private val repository: DataRepositoryPort
) : suspend (RoutingContext) -> Unit {
    override suspend fun invoke(context: RoutingContext) {
        // Both handlers call clearConversation and differ only in this key, so the console and
        // chat histories are cleared separately.
        repository.clearConversation(ConsoleConversationKey.uniqueId)
        context.call.respond(HttpStatusCode.NoContent)
    }
}
