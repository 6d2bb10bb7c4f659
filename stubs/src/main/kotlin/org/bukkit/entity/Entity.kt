// Stand-in for Paper's API (not Paper): only the members that Comparator calls.
package org.bukkit.entity

import net.kyori.adventure.text.Component
import org.bukkit.Location
import org.bukkit.Server
import org.bukkit.block.Block
import org.bukkit.command.CommandSender
import java.util.UUID
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

open class Entity(val name: String, var location: Location) {
    /**
     * This stub compares positions only, unlike Bukkit, which tests entity bounding boxes against
     * the expanded box.
     */
    fun getNearbyEntities(x: Double, y: Double, z: Double): List<Entity> = location.world.entities.filter {
        it !== this && abs(it.location.x - location.x) <= x && abs(it.location.y - location.y) <= y &&
            abs(it.location.z - location.z) <= z
    }
}

class Player internal constructor(name: String, private val server: Server, location: Location) :
    Entity(name, location), CommandSender {
    val uniqueId: UUID = UUID.nameUUIDFromBytes("OfflinePlayer:$name".toByteArray())
    var isOnline = true
        internal set
    val world get() = location.world

    override fun sendMessage(message: Component) {
        if (isOnline) server.print(name, message)
    }

    // steps along the line of sight from the eyes until a block that is not air
    fun getTargetBlockExact(maxDistance: Int): Block? {
        val yaw = Math.toRadians(location.yaw.toDouble())
        val pitch = Math.toRadians(location.pitch.toDouble())
        var distance = 0.0
        while (distance <= maxDistance) {
            val block = world.getBlockAt(
                floor(location.x - sin(yaw) * cos(pitch) * distance).toInt(),
                floor(location.y + 1.62 - sin(pitch) * distance).toInt(),
                floor(location.z + cos(yaw) * cos(pitch) * distance).toInt(),
            )
            if (block.type.name != "AIR") return block
            distance += 0.05
        }
        return null
    }
}
