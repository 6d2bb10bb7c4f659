/*
 * Base class for the tools the model can call. Subclasses implement run, and callers use execute.
 * execute turns a ToolException into a Failure that carries the tool's name, while other
 * exceptions pass through. success tags a value with its serializer and the tool's name.
 */
package io.cyvalia.comparator.model.tool

import io.cyvalia.comparator.exception.ToolException
import kotlinx.serialization.KSerializer

abstract class Tool(
    val name: String,
    val description: String,
    val parameters: List<Parameter> = emptyList(),
) {
    protected abstract suspend fun run(arguments: Map<String, Any?>, toolContext: ToolContext): ToolResult.Success

    suspend fun execute(arguments: Map<String, Any?>, toolContext: ToolContext): ToolResult = try {
        run(arguments, toolContext)
    } catch (e: ToolException) {
        ToolResult.Failure(name, e)
    }

    protected fun <T : Any> success(value: T, serializer: KSerializer<T>) = ToolResult.Success(name, value, serializer)
}
