/*
 * A tool that posts {"query": ...} as JSON to a search endpoint and passes the JSON object it gets
 * back to the model unchanged. A missing query or a failed request becomes a ToolException, which
 * Tool.execute turns into a Failure. Coroutine cancellation is rethrown as it is.
 */
package io.cyvalia.comparator.tool

import io.cyvalia.comparator.exception.ToolException
import io.cyvalia.comparator.model.options.WebSearchOptions
import io.cyvalia.comparator.model.tool.Parameter
import io.cyvalia.comparator.model.tool.Tool
import io.cyvalia.comparator.model.tool.ToolContext
import io.cyvalia.comparator.model.tool.ToolResult
import io.cyvalia.comparator.port.out.LogPort
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Searches the web through Ollama's web search API; the `comparator.web-search-url` system property points it elsewhere.
 */
class WebSearchTool(
    private val options: WebSearchOptions,
    private val log: LogPort,
    private val client: HttpClient,
) : Tool(
    "web_search",
    "Searches the web and gives the results' titles, addresses and contents.",
    listOf(Parameter("query", Parameter.Type.STRING, "What to search for")),
) {
    /**
     * The property is read once, when the instance is built, so setting it later does not change
     * an existing tool.
     */
    private val url = System.getProperty("comparator.web-search-url", "https://ollama.com/api/web_search")

    override suspend fun run(arguments: Map<String, Any?>, toolContext: ToolContext): ToolResult.Success {
        // Any non-null value is turned into text, so a number argument 5 becomes the query "5".
        val query = arguments["query"]?.toString() ?: throw ToolException("No query given")
        val results = try {
            client.post(url) {
                contentType(ContentType.Application.Json)
                // No Authorization header is sent when apiKey is null.
                options.apiKey?.let { bearerAuth(it) }
                setBody(buildJsonObject { put("query", query) })
            }.body<JsonObject>()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log.warn("Web search failed: $e", this::class.simpleName)
            throw ToolException("The web search failed: ${e.message}", e)
        }
        return success(results, JsonObject.serializer())
    }
}
