package io.cyvalia.comparator.adapter.routing

import io.cyvalia.comparator.port.out.DataRepositoryPort
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext
import java.util.UUID

// Responds with the conversation named by the "id" parameter, or 400 if it is missing or not a UUID.
internal class GetConversationByIdHandler(
    private val repository: DataRepositoryPort
) : suspend (RoutingContext) -> Unit {
    override suspend fun invoke(context: RoutingContext) {
        val id = context.call.parameters["id"] ?: return context.call.respond(HttpStatusCode.BadRequest)
        // UUID.fromString throws on malformed text. runCatching turns that into a 400, as for
        // "conversations/bad".
        val key = runCatching { UUID.fromString(id) }.getOrElse {
            return context.call.respond(HttpStatusCode.BadRequest)
        }
        context.call.respond(repository.getConversation(key))
    }
}
