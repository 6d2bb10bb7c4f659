// Stand-in for Paper's API (not Paper): only the members that Comparator calls.
package org.bukkit.event.player

import org.bukkit.entity.Player
import org.bukkit.event.Event
import org.bukkit.event.HandlerList

class PlayerQuitEvent(val player: Player) : Event() {
    /**
     * Returns a new list on each call, unlike Bukkit, whose events share one static list.
     */
    override fun getHandlers() = HandlerList()
}
