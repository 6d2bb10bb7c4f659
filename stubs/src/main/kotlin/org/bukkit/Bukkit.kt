// Stand-in for Paper's API (not Paper): only the members that Comparator calls.
package org.bukkit

import net.kyori.adventure.text.Component
import org.bukkit.command.ConsoleCommandSender
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.block.Block
import org.bukkit.plugin.PluginManager
import org.bukkit.scheduler.BukkitScheduler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object Bukkit {
    lateinit var server: Server
        internal set

    @JvmStatic
    fun getPlayerExact(name: String): Player? = server.getPlayerExact(name)
}

class Server internal constructor(internal val print: (String, Component) -> Unit) {
    /**
     * This is fixed text here. Paper's getVersion reports the running server build and its
     * Minecraft version.
     */
    val version = "1.21.4-standin (MC: 1.21.4)"
    val consoleSender = ConsoleCommandSender(print)
    val pluginManager = PluginManager()
    val scheduler = BukkitScheduler()
    val world = World("world")
    internal val players = ConcurrentHashMap<String, Player>()
    val isPrimaryThread: Boolean get() = Thread.currentThread() === scheduler.thread

    fun getPlayerExact(name: String): Player? = players[name]

    fun broadcast(message: Component) = print("everyone", message)
}

class World(val name: String) {
    val entities = CopyOnWriteArrayList<Entity>()
    internal val blocks = ConcurrentHashMap<List<Int>, Material>()

    fun getBlockAt(x: Int, y: Int, z: Int) = Block(this, x, y, z, blocks[listOf(x, y, z)] ?: Material("AIR"))
}

data class Location(val world: World, val x: Double, val y: Double, val z: Double, val yaw: Float = 0f, val pitch: Float = 0f)

data class Material(val name: String)
