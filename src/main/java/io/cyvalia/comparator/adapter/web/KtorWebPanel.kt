/*
 * Runs an embedded Ktor CIO server that serves the JSON API under /api and server-sent events from
 * the event bus. It can be started, stopped, restarted and queried for status. The server field is
 * the only running state: it is set only after a start succeeds and cleared on every stop. Each
 * outcome comes back as a PanelMessage instead of an exception.
 */
package io.cyvalia.comparator.adapter.web

import io.cyvalia.comparator.adapter.routing.conversationRoutes
import io.cyvalia.comparator.adapter.routing.eventRoutes
import io.cyvalia.comparator.adapter.routing.toolRoutes
import io.cyvalia.comparator.model.options.WebPanelOptions
import io.cyvalia.comparator.model.panel.PanelMessage
import io.cyvalia.comparator.port.out.DataRepositoryPort
import io.cyvalia.comparator.port.out.EventPort
import io.cyvalia.comparator.port.out.PanelPort
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.response.respond
import io.ktor.server.routing.get
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.sse.SSE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

// the repository is resolved at start: it depends on the panel's manager, which depends on this
class KtorWebPanel(
    private val options: WebPanelOptions,
    private val eventBus: EventPort,
) : PanelPort, KoinComponent {
    /**
     * This field is null whenever no server is running, and status, stop and restart all check it.
     */
    private var server: EmbeddedServer<*, *>? = null
    /**
     * Host and port are joined after the http scheme; the address is used only in messages.
     */
    private val address get() = "http://${options.host}:${options.port}"

    /**
     * The repository is fetched from Koin on every start, once the whole graph exists.
     */
    override suspend fun start(): PanelMessage {
        // A second start while one is running leaves the running server untouched.
        if (server != null) return PanelMessage("The web panel already runs on $address")
        val repository = get<DataRepositoryPort>()
        // The server is set up with JSON negotiation, SSE and the version, conversation, tool and
        // event routes, all under /api.
        val created = embeddedServer(CIO, port = options.port, host = options.host) {
            install(ContentNegotiation) { json() }
            install(SSE)
            routing {
                route("/api") {
                    get("/version") { call.respond(mapOf("version" to repository.getVersion())) }
                    conversationRoutes(repository)
                    toolRoutes(repository)
                    eventRoutes(eventBus)
                }
            }
        }
        try {
            // Starting is moved to the IO dispatcher because binding the port blocks; wait=false
            // returns once the server is up.
            withContext(Dispatchers.IO) { created.start(wait = false) }
        } catch (e: Exception) {
            // A failed start, such as a port already in use, stops the half-built server and
            // leaves the field null.
            withContext(Dispatchers.IO) { created.stop(0, 0) }
            return PanelMessage("The web panel couldn't start on $address: ${e.message}", isError = true)
        }
        server = created
        return PanelMessage("The web panel runs on $address")
    }

    /**
     * graceMs and timeoutMs go straight to the engine's stop, which runs on the IO dispatcher.
     */
    override suspend fun stop(graceMs: Long, timeoutMs: Long): PanelMessage {
        val running = server ?: return PanelMessage("The web panel isn't running", isError = true)
        withContext(Dispatchers.IO) { running.stop(graceMs, timeoutMs) }
        server = null
        return PanelMessage("The web panel stopped")
    }

    override suspend fun restart(onStop: suspend (PanelMessage) -> Unit, onStart: suspend (PanelMessage) -> Unit) {
        // Restarting waits 1 second of grace and at most 5 seconds overall. If nothing was
        // running, the stop reports an error and the start still goes ahead.
        onStop(stop(1_000, 5_000))
        onStart(start())
    }

    override suspend fun status() =
        PanelMessage(if (server != null) "The web panel runs on $address" else "The web panel isn't running")

    /**
     * Stops at once with no grace, on the calling thread, and returns quietly when nothing runs;
     * onDisable reaches it through the panel manager.
     */
    override suspend fun forceStop() {
        server?.stop(0, 0)
        server = null
    }
}
