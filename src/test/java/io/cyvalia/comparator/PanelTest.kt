/*
 * Starts the web panel on a port found free beforehand and subscribes to its event stream. An ask
 * must then produce a message event, and the REST endpoints must answer with the expected bodies
 * and status codes. Stopping the panel must release the port.
 */
package io.cyvalia.comparator

import java.net.ServerSocket
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class PanelTest {
    @Test
    fun `the panel serves the API and the events, and stop frees the port`() {
        // Binding port 0 lets the system choose a free port, and closing the socket at once leaves
        // that number for the panel.
        val port = ServerSocket(0).use { it.localPort }
        Harness("web-panel.port = $port").use {
            val client = HttpClient.newHttpClient()
            fun request(path: String) = HttpRequest.newBuilder(URI("http://localhost:$port/api/$path")).build()
            fun get(path: String) = client.send(request(path), HttpResponse.BodyHandlers.ofString())

            it.console.line("/comparator panel start")
            it.await("[console] The web panel runs on http://localhost:$port")
            // ofLines reads the stream lazily, so each next() blocks until the server sends a
            // line.
            val events = client.send(request("events"), HttpResponse.BodyHandlers.ofLines()).body().iterator()
            Thread.sleep(300) // lets the stream subscribe
            it.console.line("/ask hello")
            // The first line sent after the ask names the event as a message.
            assertEquals("event: message", events.next())
            it.await("You said \"hello\"")

            assertEquals("{\"version\":\"1.0.0\"}", get("version").body())
            assertTrue("\"content\":\"hello\"" in get("conversations/console").body())
            assertTrue("\"name\":\"web_search\"" in get("tools").body())
            // A malformed conversation id answers 400, and an unknown tool name answers 404.
            assertEquals(listOf(400, 404), listOf(get("conversations/bad"), get("tools/nope")).map { r -> r.statusCode() })

            it.console.line("/comparator panel stop")
            it.await("[console] The web panel stopped")
            // Binding the port again throws if the panel still holds it, which is how the test
            // checks that stop released the port.
            ServerSocket(port).close()
        }
    }
}
