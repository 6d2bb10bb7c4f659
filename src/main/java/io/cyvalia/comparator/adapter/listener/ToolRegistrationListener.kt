/*
 * Registers each built-in tool that the options enable, when the plugin fires the registration
 * event. The registry is handed over in the event.
 */
package io.cyvalia.comparator.adapter.listener

import io.cyvalia.comparator.model.event.bukkit.ToolRegistrationEvent
import io.cyvalia.comparator.model.options.BuiltInToolOptions
import io.cyvalia.comparator.tool.CurrentDateTool
import io.cyvalia.comparator.tool.GameVersionTool
import io.cyvalia.comparator.tool.PlayerInfoTool
import io.cyvalia.comparator.tool.WebSearchTool
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * It is a KoinComponent so each tool is resolved from Koin only when its option is on.
 */
class ToolRegistrationListener(
    private val options: BuiltInToolOptions,
) : Listener, KoinComponent {
    @EventHandler
    fun onToolRegistration(event: ToolRegistrationEvent) {
        // A disabled tool is never requested from Koin. The registration order doesn't matter,
        // because the registry lists its tools sorted by name.
        if (options.webSearchEnabled) event.registry.register(get<WebSearchTool>())
        if (options.gameVersionEnabled) event.registry.register(get<GameVersionTool>())
        if (options.currentDateEnabled) event.registry.register(get<CurrentDateTool>())
        if (options.playerInfoEnabled) event.registry.register(get<PlayerInfoTool>())
    }
}
