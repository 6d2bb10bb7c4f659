/*
 * A tool that gathers, inside pluginRuntime.runTask, the asking player's name, world and position,
 * the entities around them and the block they look at. It turns that nested map into a JsonObject
 * and returns it. When toolContext holds no player, the answer is an object with only an error
 * text. This still comes back as a success, not a Failure, so the model reads the reason.
 */
package io.cyvalia.comparator.tool

import io.cyvalia.comparator.infra.BukkitPluginRuntime
import io.cyvalia.comparator.model.options.PlayerInfoOptions
import io.cyvalia.comparator.model.tool.Tool
import io.cyvalia.comparator.model.tool.ToolContext
import io.cyvalia.comparator.util.toJsonObject
import kotlinx.serialization.json.JsonObject

class PlayerInfoTool(
    private val pluginRuntime: BukkitPluginRuntime,
    private val options: PlayerInfoOptions,
) : Tool("player_info", "Gives the asking player's world and position, the entities near them and the block they look at.") {
    override suspend fun run(arguments: Map<String, Any?>, toolContext: ToolContext) = success(
        pluginRuntime.runTask {
            val player = toolContext.player ?: return@runTask mapOf("error" to "No player asked: the question came from the console")
            val location = player.location
            // getTargetBlockExact gives null when no block lies within lookingAtDistance, so
            // lookingAt then becomes JSON null.
            val block = player.getTargetBlockExact(options.lookingAtDistance)
            mapOf(
                "player" to player.name,
                "world" to location.world.name,
                "position" to mapOf("x" to location.x, "y" to location.y, "z" to location.z),
                "nearbyEntities" to player.getNearbyEntities(options.entityRadiusX, options.entityRadiusY, options.entityRadiusZ)
                    .map { mapOf("name" to it.name, "x" to it.location.x, "y" to it.location.y, "z" to it.location.z) },
                "lookingAt" to block?.let { mapOf("type" to it.type.name, "x" to it.x, "y" to it.y, "z" to it.z) },
            )
        }.toJsonObject(),
        JsonObject.serializer(),
    )
}
