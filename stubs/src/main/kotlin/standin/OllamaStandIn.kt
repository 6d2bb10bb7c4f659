// Stand-in for Ollama (not Ollama): on loopback, it answers POST /api/chat and /api/web_search as Ollama's APIs do,
// each answer computed from the request; the web search ranks the entries of web-corpus.json by the words they share
// with the query.
package standin

import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant

class OllamaStandIn(port: Int) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val corpus = Json.parseToJsonElement(javaClass.getResource("/web-corpus.json")!!.readText()).jsonArray
    val port: Int get() = server.address.port

    init {
        route("/api/chat", ::chat)
        route("/api/web_search", ::search)
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun route(path: String, answer: (JsonObject) -> JsonObject) = server.createContext(path) { exchange ->
        val (status, body) = runCatching {
            200 to answer(Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject)
        }.getOrElse { 400 to buildJsonObject { put("error", it.toString()) } }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * Ollama has a model write the reply. Here the reply is built from the last message: a tool
     * result is echoed back. A user message that names a tool gives a call to that tool, with each
     * required argument set to the text after the name. Anything else is echoed along with a count
     * of user messages. One complete answer always comes back with done true, while Ollama streams
     * unless stream is false.
     */
    private fun chat(request: JsonObject): JsonObject {
        val messages = request["messages"]!!.jsonArray.map { it.jsonObject }
        val last = messages.last()
        val text = last.text("content")
        val tool = request["tools"]?.jsonArray.orEmpty().map { it.jsonObject["function"]!!.jsonObject }
            .firstOrNull { last.text("role") == "user" && it.text("name") in text }
        val message = buildJsonObject {
            put("role", "assistant")
            when {
                last.text("role") == "tool" -> put("content", "The tool answered: $text")
                tool != null -> {
                    put("content", "")
                    putJsonArray("tool_calls") {
                        addJsonObject {
                            putJsonObject("function") {
                                put("name", tool.text("name"))
                                putJsonObject("arguments") {
                                    tool["parameters"]?.jsonObject?.get("required")?.jsonArray?.forEach {
                                        put(it.jsonPrimitive.content, text.substringAfter(tool.text("name")).trim())
                                    }
                                }
                            }
                        }
                    }
                }
                else -> put("content", "You said \"$text\"; this conversation holds ${messages.count { it.text("role") == "user" }} user messages.")
            }
        }
        return buildJsonObject {
            put("model", request.text("model"))
            put("created_at", Instant.now().toString())
            put("message", message)
            put("done", true)
        }
    }

    private fun search(request: JsonObject): JsonObject {
        val query = words(request.text("query"))
        val ranked = corpus.map { it.jsonObject }
            .map { it to words(it.text("title") + " " + it.text("content")).intersect(query).size }
            .filter { it.second > 0 }.sortedByDescending { it.second }
        return buildJsonObject {
            put("results", JsonArray(ranked.take(request["max_results"]?.jsonPrimitive?.int ?: 5).map { it.first }))
        }
    }

    private fun words(text: String) = text.lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }.toSet()

    private fun JsonObject.text(key: String) = this[key]?.jsonPrimitive?.content.orEmpty()

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val ollama = OllamaStandIn(args.firstOrNull()?.toInt() ?: 11434).start()
            println("Stand-in Ollama listening on localhost:${ollama.port}")
        }
    }
}
