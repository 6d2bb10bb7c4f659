/*
 * Builds a PaperChatService from the BukkitPluginRuntime and the JavaPlugin, both resolved by type
 * from the Koin scope given to invoke.
 */
package io.cyvalia.comparator.di

import io.cyvalia.comparator.adapter.chat.PaperChatService
import io.cyvalia.comparator.infra.BukkitPluginRuntime
import org.bukkit.plugin.java.JavaPlugin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition for [PaperChatService], resolving its dependencies from the scope.
 */
class PaperChatServiceDefinition :
    Function2<Scope, ParametersHolder, PaperChatService> {
    /**
     * The constructor takes the runtime first, then the plugin, and params is unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PaperChatService = PaperChatService(
        scope.get<BukkitPluginRuntime>(),
        scope.get<JavaPlugin>(),
    )
}
