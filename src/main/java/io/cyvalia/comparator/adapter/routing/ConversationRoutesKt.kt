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
            call.respond(HttpStatusCode.NoContent)
        }
        get("/console", ConversationRoutesConversationRoutesClosure1x3(repository))
        delete("/console", ConversationRoutesConversationRoutesClosure1x4(repository))
        get("/chat", ConversationRoutesConversationRoutesClosure1x5(repository))
        delete("/chat", ConversationRoutesConversationRoutesClosure1x6(repository))
        get("/players", ConversationRoutesConversationRoutesClosure1x7(repository))
        get("/ids", ConversationRoutesConversationRoutesClosure1x8())
        get("/{id}", ConversationRoutesConversationRoutesClosure1x9(repository))
    }
}
