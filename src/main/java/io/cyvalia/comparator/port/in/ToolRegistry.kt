/*
 * Holds tools by name: register adds one or more, and getTool looks one up.
 */
package io.cyvalia.comparator.port.`in`

import io.cyvalia.comparator.model.tool.Tool

interface ToolRegistry {
    fun register(vararg tools: Tool)
    fun getTool(name: String): Tool?
    val tools: List<Tool>
}
