/*
 * A tool with no parameters that returns the server's version string. The version is read inside
 * pluginRuntime.runTask, and the block's result is sent back as text.
 */
package io.cyvalia.comparator.tool

import io.cyvalia.comparator.infra.BukkitPluginRuntime
import io.cyvalia.comparator.model.tool.Tool
import io.cyvalia.comparator.model.tool.ToolContext
import kotlinx.serialization.builtins.serializer
import org.bukkit.plugin.java.JavaPlugin

class GameVersionTool(
    private val pluginRuntime: BukkitPluginRuntime,
    private val plugin: JavaPlugin,
) : Tool("game_version", "Gives the version of the Minecraft server.") {
    override suspend fun run(arguments: Map<String, Any?>, toolContext: ToolContext) =
        success(pluginRuntime.runTask { plugin.server.version }, String.serializer())
}
