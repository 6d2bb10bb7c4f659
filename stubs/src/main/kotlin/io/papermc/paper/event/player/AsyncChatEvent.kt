// Stand-in for Paper's API (not Paper): only the members that Comparator calls.
package io.papermc.paper.event.player

import net.kyori.adventure.text.Component
import org.bukkit.entity.Player
import org.bukkit.event.Event
import org.bukkit.event.HandlerList

class AsyncChatEvent(val player: Player, private val message: Component) : Event() {
    var isCancelled = false

    fun message() = message

    override fun getHandlers() = HandlerList()
}
