/*
 * Mounts the conversation API under /conversations. The routes list or clear everything, read or
 * clear the console and public chat conversations, list player conversations and ids, and fetch
 * one conversation by id. Every handler shares the repository except the ids handler, which takes
 * none.
 */
package io.cyvalia.comparator.adapter.routing

import io.cyvalia.comparator.port.out.DataRepositoryPort
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.route

fun Route.conversationRoutes(repository: DataRepositoryPort) {
    route("/conversations") {
        get { call.respond(repository.getAllConversations()) }
        delete {
            repository.clearAllConversations()
            // Answers 204 with no body once the repository has been cleared.
            call.respond(HttpStatusCode.NoContent)
        }
        get("/console", GetConsoleConversationHandler(repository))
        delete("/console", ClearConsoleConversationHandler(repository))
        get("/chat", GetChatConversationHandler(repository))
        delete("/chat", ClearChatConversationHandler(repository))
        get("/players", GetPlayerConversationsHandler(repository))
        get("/ids", GetConversationIdsHandler())
        get("/{id}", GetConversationByIdHandler(repository))
    }
}
