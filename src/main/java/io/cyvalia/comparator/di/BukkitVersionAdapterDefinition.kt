/*
 * Creates a BukkitVersionAdapter from two scope lookups, the BukkitPluginRuntime and the
 * JavaPlugin instance, passed in that positional order.
 */
package io.cyvalia.comparator.di

import io.cyvalia.comparator.adapter.version.BukkitVersionAdapter
import io.cyvalia.comparator.infra.BukkitPluginRuntime
import org.bukkit.plugin.java.JavaPlugin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition for [BukkitVersionAdapter], resolving its dependencies from the scope.
 */
class BukkitVersionAdapterDefinition :
    Function2<Scope, ParametersHolder, BukkitVersionAdapter> {
    /**
     * Both lookups go through the same scope, and a missing binding for either type stops
     * construction with a Koin resolution error.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BukkitVersionAdapter = BukkitVersionAdapter(
        scope.get<BukkitPluginRuntime>(),
        scope.get<JavaPlugin>(),
    )
}
