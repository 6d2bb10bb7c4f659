/*
 * Tests tools in two ways. The first test asks the model for each built-in tool and checks the
 * tool's result inside the reply. The second drives a ToolManager directly, with no plugin, to
 * check what happens with registration after freeze, a tool that throws and an unknown name.
 */
package io.cyvalia.comparator

import io.cyvalia.comparator.exception.ToolException
import io.cyvalia.comparator.manager.ToolManager
import io.cyvalia.comparator.model.message.ToolCall
import io.cyvalia.comparator.model.tool.Tool
import io.cyvalia.comparator.model.tool.ToolContext
import io.cyvalia.comparator.port.out.LogPort
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import kotlin.test.Test
import kotlin.test.assertEquals

class ToolTest {
    @Test
    fun `each built-in tool's result reaches the reply`() = Harness().use {
        it.console.line("/ask web_search nether portal")
        it.await("The tool answered: {\"results\":[{\"title\":\"Nether portal\"")
        it.console.line("/ask current_date")
        it.await("The tool answered: \"${LocalDate.now()}\"")
        it.console.line("/ask game_version")
        it.await("The tool answered: \"1.21.4")
        it.console.line("/ask player_info")
        // A console ask carries no player in its ToolContext, so player_info answers with an error
        // object.
        it.await("[console] [Comparator] The tool answered: {\"error\":\"No player asked")
        // Steve stands at the origin facing +z with a level gaze, and his eyes are at y 65.62,
        // which falls in block row 65. Stepping along z, the first non-air block is the stone at 0
        // 65 4. The zombie falls inside the nearby range, while the cow 30 blocks away does not.
        listOf("join Steve", "tp Steve 0 64 0 0 0", "spawn Zombie 3 64 2", "spawn Cow 30 64 0", "setblock 0 65 4 stone")
            .forEach(it.console::line)
        it.console.line("as Steve /ask player_info")
        it.await("\"nearbyEntities\":[{\"name\":\"Zombie\",\"x\":3.0,\"y\":64.0,\"z\":2.0}],\"lookingAt\":{\"type\":\"STONE\"")
    }

    @Test
    fun `unknown and failing tools say so, and a frozen registry takes no more`() = runBlocking {
        class Failing(name: String) : Tool(name, "Fails") {
            /**
             * run throws on every call, so the manager's failure path is taken.
             */
            override suspend fun run(arguments: Map<String, Any?>, toolContext: ToolContext) = throw ToolException("broken")
        }
        // A LogPort that discards every line, so ToolManager can be built outside the plugin.
        val manager = ToolManager(object : LogPort {
            override fun info(message: String, source: String?) {}
            override fun warn(message: String, source: String?) {}
        })
        manager.register(Failing("failing"))
        manager.freeze()
        // Registration after freeze is ignored, so only failing is listed.
        manager.register(Failing("late"))
        assertEquals(listOf("failing"), manager.tools.map { it.name })
        // Both the failing tool and the unknown name yield a result message describing the
        // problem, not an exception.
        assertEquals("Tool failing failed: broken", manager.execute(ToolCall("failing", emptyMap()), ToolContext()).content)
        assertEquals("Tool missing not found", manager.execute(ToolCall("missing", emptyMap()), ToolContext()).content)
    }
}
