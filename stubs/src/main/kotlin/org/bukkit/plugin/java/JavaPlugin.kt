// Stand-in for Paper's API (not Paper): only the members that Comparator calls.
package org.bukkit.plugin.java

import io.papermc.paper.plugin.configuration.PluginMeta
import org.bukkit.Server
import org.bukkit.command.PluginCommand
import java.io.File
import java.util.logging.Logger

abstract class JavaPlugin {
    lateinit var server: Server
        internal set
    lateinit var pluginMeta: PluginMeta
        internal set
    lateinit var dataFolder: File
        internal set
    val logger: Logger by lazy { Logger.getLogger(pluginMeta.name) }
    internal val commands = HashMap<String, PluginCommand>()

    fun getCommand(name: String): PluginCommand? = commands[name]

    open fun onEnable() {}

    open fun onDisable() {}
}
