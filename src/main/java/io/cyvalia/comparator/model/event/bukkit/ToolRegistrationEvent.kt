/*
 * Bukkit event that hands its listeners a ToolRegistry to register tools into.
 */
package io.cyvalia.comparator.model.event.bukkit

import io.cyvalia.comparator.port.`in`.ToolRegistry
import org.bukkit.event.Event
import org.bukkit.event.HandlerList

class ToolRegistrationEvent(
    val registry: ToolRegistry
) : Event() {

    companion object {
        /**
         * Generates the static getHandlerList() that Bukkit requires on event classes.
         */
        @JvmStatic
        val handlerList = HandlerList()
    }
    override fun getHandlers(): HandlerList = handlerList
}
