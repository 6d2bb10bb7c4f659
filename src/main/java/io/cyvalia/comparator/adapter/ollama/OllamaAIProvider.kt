/*
 * Asks an Ollama-style chat endpoint for the next assistant message. It sends the system prompt,
 * the whole conversation and every registered tool in one non-streaming POST. The reply's text and
 * tool calls become a Message.Assistant. Cancellation is passed on, and every other failure is
 * logged and turned into a short MessageResult.Failure text.
 */
package io.cyvalia.comparator.adapter.ollama

import io.cyvalia.comparator.adapter.ollama.dto.ChatMessage
import io.cyvalia.comparator.adapter.ollama.dto.ChatRequest
import io.cyvalia.comparator.adapter.ollama.dto.ChatResponse
import io.cyvalia.comparator.adapter.ollama.dto.ChatTool
import io.cyvalia.comparator.adapter.ollama.dto.ChatToolCall
import io.cyvalia.comparator.adapter.ollama.dto.ChatToolFunction
import io.cyvalia.comparator.adapter.ollama.dto.ToolCallFunction
import io.cyvalia.comparator.model.dto.toDto
import io.cyvalia.comparator.model.message.Conversation
import io.cyvalia.comparator.model.message.Message
import io.cyvalia.comparator.model.message.MessageResult
import io.cyvalia.comparator.model.message.ToolCall
import io.cyvalia.comparator.model.options.OllamaOptions
import io.cyvalia.comparator.model.tool.Tool
import io.cyvalia.comparator.port.`in`.ToolRegistry
import io.cyvalia.comparator.port.out.AIPort
import io.cyvalia.comparator.port.out.LogPort
import io.cyvalia.comparator.util.JsonProperty
import io.cyvalia.comparator.util.JsonSchema
import io.cyvalia.comparator.util.toJsonObject
import io.cyvalia.comparator.util.toMap
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import kotlinx.coroutines.CancellationException

class OllamaAIProvider(
    private val options: OllamaOptions,
    private val log: LogPort,
    private val registry: ToolRegistry,
    private val client: HttpClient,
) : AIPort {

    /**
     * The request is rebuilt from scratch on every call. The system prompt always comes first,
     * followed by the conversation in stored order.
     */
    override suspend fun generateResponse(
        systemPrompt: String,
        conversation: Conversation,
    ): MessageResult<Message.Assistant> = try {
        val request = ChatRequest(
            model = options.model,
            messages = listOf(ChatMessage.System(systemPrompt)) + conversation.messages.map { it.toChatMessage() },
            tools = registry.tools.map { it.toChatTool() },
        )
        // The word chat is appended as one more path segment after the configured base URL.
        val reply = client.post(URLBuilder(options.baseUrl).appendPathSegments("chat").build()) {
            contentType(ContentType.Application.Json)
            // The Authorization bearer header is added only when an API key is set.
            options.apiKey?.let { bearerAuth(it) }
            setBody(request)
        }.body<ChatResponse>().message
        // The JSON arguments of each tool call become a Map. A reply without tool calls leaves
        // toolCalls null.
        MessageResult.Success(
            Message.Assistant(reply.content, reply.toolCalls?.map { ToolCall(it.function.name, it.function.arguments.toMap()) })
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled coroutine isn't reported to the player as a
        // model failure.
        throw e
    } catch (e: Exception) {
        log.warn("Chat request to ${options.baseUrl} failed: $e", this::class.simpleName)
        // An HTTP error response shows its status, for example "The model answered 500 Internal
        // Server Error". Any other error, such as a refused connection or an unreadable body,
        // gives the generic text.
        MessageResult.Failure(if (e is ResponseException) "The model answered ${e.response.status}" else "The model can't be reached")
    }

    /**
     * The when covers each Message subtype, so the compiler flags any new subtype that isn't
     * handled here.
     */
    private fun Message.toChatMessage(): ChatMessage = when (this) {
        is Message.User -> ChatMessage.User(content)
        is Message.Assistant -> ChatMessage.Assistant(
            content,
            toolCalls?.map { ChatToolCall(ToolCallFunction(it.name, it.arguments.toJsonObject())) },
        )
        is Message.Tool -> ChatMessage.Tool(content)
    }

    /**
     * Each tool parameter becomes a JSON schema property, and the required list holds the names of
     * required parameters only. For example, a single required string parameter named query gives
     * properties {query} and required ["query"].
     */
    private fun Tool.toChatTool() = ChatTool(
        ChatToolFunction(
            name = name,
            parameters = JsonSchema(
                type = "object",
                properties = parameters.map { it.toDto() }.associate {
                    // A non-null elementType is wrapped as a nested JsonProperty that describes
                    // the items.
                    it.name to JsonProperty(it.type, it.description, it.enum, it.elementType?.let(::JsonProperty))
                },
                required = parameters.filter { it.required }.map { it.name },
            ),
            description = description,
        )
    )
}
