/*
 * Sends the log port's messages to the plugin's logger, at info or warning level.
 */
package io.cyvalia.comparator.adapter.logger

import io.cyvalia.comparator.port.out.LogPort
import org.bukkit.plugin.java.JavaPlugin

class BukkitPluginLogger(
    private val plugin: JavaPlugin,
) : LogPort {
    override fun info(message: String, source: String?) = plugin.logger.info(format(message, source))

    override fun warn(message: String, source: String?) = plugin.logger.warning(format(message, source))

    /**
     * With source "ToolManager" and message "Ran tool", the line reads "[ToolManager] Ran tool";
     * with a null source, the message is logged unchanged.
     */
    private fun format(message: String, source: String?) = if (source == null) message else "[$source] $message"
}
