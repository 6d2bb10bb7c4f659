/*
 * Reads the chat conversation stored under ChatConversationKey.uniqueId and sends it as the
 * response body. Request parameters play no part, so every call returns the same stored
 * conversation.
 */
package io.cyvalia.comparator.adapter.routing

import io.cyvalia.comparator.model.message.ChatConversationKey
import io.cyvalia.comparator.port.out.DataRepositoryPort
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext

internal class GetChatConversationHandler(
    private val repository: DataRepositoryPort
) : suspend (RoutingContext) -> Unit {
    override suspend fun invoke(context: RoutingContext) {
        // No status is given, so a successful response uses the default 200.
        context.call.respond(repository.getConversation(ChatConversationKey.uniqueId))
    }
}
