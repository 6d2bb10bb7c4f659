/*
 * Keeps the tool registry and runs tool calls from the model. Tools are registered by unique name
 * until freeze is called; after that, register only logs warnings. Execution looks a tool up by
 * name and turns each outcome, a missing tool included, into a Message.Tool so the model always
 * gets an answer.
 */
package io.cyvalia.comparator.manager

import io.cyvalia.comparator.model.message.Message
import io.cyvalia.comparator.model.message.ToolCall
import io.cyvalia.comparator.model.tool.Tool
import io.cyvalia.comparator.model.tool.ToolContext
import io.cyvalia.comparator.model.tool.ToolResult
import io.cyvalia.comparator.port.`in`.ToolExecutor
import io.cyvalia.comparator.port.`in`.ToolRegistry
import io.cyvalia.comparator.port.`in`.ToolRegistryLifecycle
import io.cyvalia.comparator.port.out.LogPort
import java.util.concurrent.ConcurrentHashMap

class ToolManager(
    private val log: LogPort,
) : ToolExecutor, ToolRegistry, ToolRegistryLifecycle {
    /**
     * The map is concurrent because tools are read from coroutines on other threads.
     */
    private val registered = ConcurrentHashMap<String, Tool>()

    /**
     * The flag is volatile so a freeze made on the main thread is seen by other threads.
     */
    @Volatile
    private var frozen = false

    /**
     * A new list sorted by name is built on every read.
     */
    override val tools: List<Tool> get() = registered.values.sortedBy { it.name }

    override fun register(vararg tools: Tool) = tools.forEach { tool ->
        when {
            frozen -> log.warn("Tool ${tool.name} not registered: the registry is frozen", this::class.simpleName)
            // putIfAbsent keeps the first tool registered under a name; a duplicate is logged and
            // dropped.
            registered.putIfAbsent(tool.name, tool) != null ->
                log.warn("Tool ${tool.name} not registered: the name is taken", this::class.simpleName)
        }
    }

    override fun getTool(name: String): Tool? = registered[name]

    override fun freeze() {
        frozen = true
    }

    override suspend fun execute(toolCall: ToolCall, toolContext: ToolContext): Message.Tool {
        val tool = getTool(toolCall.name)
            ?: return Message.Tool("Tool ${toolCall.name} not found", toolCall.name)
        val content = when (val result = tool.execute(toolCall.arguments, toolContext)) {
            is ToolResult.Success -> result.toJsonString()
            is ToolResult.Failure -> "Tool ${tool.name} failed: ${result.error.message}"
        }
        // Both success and failure are logged, together with the arguments.
        log.info("Ran tool ${tool.name} with ${toolCall.arguments}", this::class.simpleName)
        return Message.Tool(content, tool.name)
    }
}
