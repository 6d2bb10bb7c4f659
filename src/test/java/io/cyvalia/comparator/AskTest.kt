/*
 * Drives /ask through the Harness and checks both the reply text and the stored history for a
 * player and for the console.
 */
package io.cyvalia.comparator

import io.cyvalia.comparator.model.message.ConsoleConversationKey
import io.cyvalia.comparator.model.message.PlayerConversationKey
import org.bukkit.Bukkit
import kotlin.test.Test
import kotlin.test.assertEquals

class AskTest {
    @Test
    fun `an ask is answered with the history, within the message limit`() = Harness("context.conversation-message-limit = 3").use {
        it.console.line("join Steve")
        it.console.line("as Steve /ask hello")
        it.await("[Steve] [Comparator] You said \"hello\"; this conversation holds 1 user messages.")
        it.console.line("/ask hi")
        it.await("[console] [Comparator] You said \"hi\"; this conversation holds 1 user messages.")
        it.console.line("as Steve /ask again")
        it.await("[Steve] [Comparator] You said \"again\"; this conversation holds 2 user messages.")
        val steve = Bukkit.getPlayerExact("Steve")!!
        // Steve made two asks, and each was answered, which makes four messages; the limit of
        // three trims them to three. The console's single exchange stays at two.
        assertEquals(3, it.conversation(PlayerConversationKey(steve.uniqueId, "Steve")).size)
        assertEquals(2, it.conversation(ConsoleConversationKey).size)
    }

    @Test
    fun `an unreachable model gives the asker an error notice`() = Harness().use {
        // Stopping the Ollama server before asking makes the model call fail, and the console must
        // get a notice instead of a reply.
        it.ollama.stop()
        it.console.line("/ask hello")
        it.await("[console] The model can't be reached")
    }
}
