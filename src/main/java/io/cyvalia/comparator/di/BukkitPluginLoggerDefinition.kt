package io.cyvalia.comparator.di

import io.cyvalia.comparator.adapter.logger.BukkitPluginLogger
import org.bukkit.plugin.java.JavaPlugin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition for [BukkitPluginLogger], resolving its dependencies from the scope.
 */
class BukkitPluginLoggerDefinition :
    Function2<Scope, ParametersHolder, BukkitPluginLogger> {
    /**
     * Wraps the JavaPlugin resolved from Koin, so some loaded module must declare one.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BukkitPluginLogger =
        BukkitPluginLogger(scope.get<JavaPlugin>())
}
