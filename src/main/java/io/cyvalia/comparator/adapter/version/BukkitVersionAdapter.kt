/*
 * Supplies the plugin's own version string to callers of VersionPort by reading the plugin
 * metadata through the plugin runtime.
 */
package io.cyvalia.comparator.adapter.version

import io.cyvalia.comparator.infra.BukkitPluginRuntime
import io.cyvalia.comparator.port.out.VersionPort
import org.bukkit.plugin.java.JavaPlugin

class BukkitVersionAdapter(
    private val pluginRuntime: BukkitPluginRuntime,
    private val plugin: JavaPlugin
) : VersionPort {

    /**
     * The metadata read is passed to runTask instead of being done directly in the calling
     * coroutine.
     */
    override suspend fun getVersion(): String = pluginRuntime.runTask { plugin.pluginMeta.version }
}
