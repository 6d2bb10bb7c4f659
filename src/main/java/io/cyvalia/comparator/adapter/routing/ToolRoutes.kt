/*
 * Serves the tool list at /tools and a single tool at /tools/{name}, answering 404 when the lookup
 * yields nothing.
 */
package io.cyvalia.comparator.adapter.routing

import io.cyvalia.comparator.port.out.DataRepositoryPort
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.route

fun Route.toolRoutes(repository: DataRepositoryPort) {
    route("/tools") {
        get { call.respond(repository.getAllTools()) }
        get("/{name}") {
            // A missing name parameter is looked up as an empty string, and a failed lookup
            // becomes null, so PanelTest's tools/nope gets 404.
            val tool = repository.getTool(call.parameters["name"].orEmpty()).getOrNull()
            if (tool == null) call.respond(HttpStatusCode.NotFound) else call.respond(tool)
        }
    }
}
