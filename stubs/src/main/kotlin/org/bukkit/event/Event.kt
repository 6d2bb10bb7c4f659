// Stand-in for Paper's API (not Paper): only the members that Comparator calls.
package org.bukkit.event

abstract class Event {
    abstract fun getHandlers(): HandlerList
}

class HandlerList

interface Listener

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class EventHandler
