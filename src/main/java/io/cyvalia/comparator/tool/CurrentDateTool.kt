/*
 * A tool with no parameters that returns today's date, taken from the JVM's default clock and time
 * zone, as yyyy-MM-dd text from LocalDate.toString.
 */
package io.cyvalia.comparator.tool

import io.cyvalia.comparator.model.tool.Tool
import io.cyvalia.comparator.model.tool.ToolContext
import kotlinx.serialization.builtins.serializer
import java.time.LocalDate

class CurrentDateTool : Tool("current_date", "Gives today's date (ISO 8601).") {
    override suspend fun run(arguments: Map<String, Any?>, toolContext: ToolContext) =
        success(LocalDate.now().toString(), String.serializer())
}
