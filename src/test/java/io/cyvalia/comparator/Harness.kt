/*
 * Sets up one plugin run for a test. It starts OllamaStandIn and writes a config pointing the
 * plugin at its port, then enables the plugin in a fresh temporary server folder. await polls the
 * console output. close disables the plugin and stops the Ollama server.
 */
package io.cyvalia.comparator

import io.cyvalia.comparator.model.message.ConversationKey
import io.cyvalia.comparator.port.out.ContextPort
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import standin.OllamaStandIn
import standin.PaperConsole
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlin.test.fail

// The plugin in the stand-in Paper console, against the stand-in Ollama, in a folder of its own.
class Harness(config: String = "") : AutoCloseable {
    val ollama = OllamaStandIn(0).start()
    /**
     * The plugin folder sits two levels below the temporary root, and that root is what
     * PaperConsole receives as the server folder.
     */
    val folder = File(createTempDirectory().toFile(), "plugins/Comparator").apply { mkdirs() }
    val console = PaperConsole(folder.parentFile.parentFile)

    init {
        // The property is set before enable, so the plugin can read it while starting.
        System.setProperty("comparator.web-search-url", "http://localhost:${ollama.port}/api/web_search")
        // The base URL is written first and the caller's settings are appended after a newline, so
        // a test can add keys to it.
        File(folder, "config.conf").writeText("ai-provider.ollama.base-url = \"http://localhost:${ollama.port}/api\"\n$config")
        console.enable()
    }

    fun await(text: String) {
        // Checks every 100 ms, up to 100 times, which is about ten seconds, then fails and prints
        // the whole output.
        repeat(100) {
            if (console.output.any { text in it }) return
            Thread.sleep(100)
        }
        fail("No \"$text\" in ${console.output}")
    }

    /**
     * Reads the history through the global Koin context that the enabled plugin registered its
     * ContextPort in.
     */
    fun conversation(key: ConversationKey) = runBlocking { GlobalContext.get().get<ContextPort>().get(key).messages }

    override fun close() {
        console.disable()
        ollama.stop()
    }
}
