// Stand-in for Paper's API (not Paper): only the members that Comparator calls.
package org.bukkit.plugin

import org.bukkit.event.Event
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.plugin.java.JavaPlugin
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList

class PluginManager {
    private val handlers = CopyOnWriteArrayList<Pair<Listener, Method>>()

    fun registerEvents(listener: Listener, plugin: JavaPlugin) {
        listener.javaClass.methods.filter { it.isAnnotationPresent(EventHandler::class.java) && it.parameterCount == 1 }
            .forEach { handlers += listener to it }
    }

    /**
     * Handlers run in the order they were registered. Paper orders them by EventPriority and
     * honours ignoreCancelled.
     */
    fun callEvent(event: Event) = handlers.filter { it.second.parameterTypes[0].isInstance(event) }
        .forEach { (listener, method) -> method.invoke(listener, event) }

    internal fun unregisterAll() = handlers.clear()
}
