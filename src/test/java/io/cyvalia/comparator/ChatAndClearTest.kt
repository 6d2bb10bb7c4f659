/*
 * Checks that each player, the public chat and the console keep separate conversations. It then
 * checks that the single, multi-target and all-clearing commands, and quitting, empty the right
 * ones.
 */
package io.cyvalia.comparator

import io.cyvalia.comparator.model.message.ChatConversationKey
import io.cyvalia.comparator.model.message.ConsoleConversationKey
import io.cyvalia.comparator.model.message.PlayerConversationKey
import org.bukkit.Bukkit
import kotlin.test.Test
import kotlin.test.assertEquals

class ChatAndClearTest {
    @Test
    fun `public chat, clearing and quitting`() = Harness().use {
        // Only the chat line carrying @bot is answered; "chat Steve hi" adds nothing. The reply
        // quotes <b>all</b> literally, without the @bot prefix.
        listOf("join Steve", "join Alex", "chat Steve hi", "chat Steve @bot  <b>all</b>", "as Steve /ask 1", "as Alex /ask 2", "/ask 3")
            .forEach(it.console::line)
        listOf("[everyone] [Comparator] You said \"<b>all</b>\"", "[Steve] [Comparator]", "[Alex] [Comparator]", "[console] [Comparator]")
            .forEach(it::await)
        val keys = listOf("Steve", "Alex").map { name -> PlayerConversationKey(Bukkit.getPlayerExact(name)!!.uniqueId, name) } +
            ChatConversationKey + ConsoleConversationKey
        fun sizes() = keys.map { key -> it.conversation(key).size }
        // Each of the four keys holds one question and its reply.
        assertEquals(listOf(2, 2, 2, 2), sizes())

        it.console.line("as Steve /comparator clear")
        it.await("[Steve] Your conversation has been cleared.")
        assertEquals(listOf(0, 2, 2, 2), sizes())
        // A name that matches nothing is reported separately while the valid targets are still
        // cleared, and chat selects the public chat conversation.
        it.console.line("/comparator clear Alex chat Nobody")
        it.await("[console] No online player, console or chat named Nobody")
        it.await("[console] Cleared 2 conversations: Alex, Chat.")
        assertEquals(listOf(0, 0, 0, 2), sizes())
        it.console.line("/comparator clearall")
        // Only the console conversation still holds messages here, and the notice counts one.
        it.await("[console] Cleared all 1 conversation.")
        assertEquals(listOf(0, 0, 0, 0), sizes())

        it.console.line("as Alex /ask 4")
        it.await("You said \"4\"")
        // Quitting clears Alex's new exchange, so every size is back to zero.
        it.console.line("quit Alex")
        it.await("Alex cleared their conversation")
        assertEquals(listOf(0, 0, 0, 0), sizes())
    }
}
