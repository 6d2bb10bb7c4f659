/*
 * Builds a BukkitPluginLifecycleCoroutineScope around the BukkitPluginRuntime that Koin resolves
 * from the scope passed to invoke, which is its only dependency.
 */
package io.cyvalia.comparator.di

import io.cyvalia.comparator.adapter.lifecycle.BukkitPluginLifecycleCoroutineScope
import io.cyvalia.comparator.infra.BukkitPluginRuntime
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition for [BukkitPluginLifecycleCoroutineScope], resolving its dependencies from the scope.
 */
class BukkitPluginLifecycleCoroutineScopeDefinition :
    Function2<Scope, ParametersHolder, BukkitPluginLifecycleCoroutineScope> {
    /**
     * The runtime must already be registered in the scope or scope.get throws, and params stays
     * unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BukkitPluginLifecycleCoroutineScope =
        BukkitPluginLifecycleCoroutineScope(scope.get<BukkitPluginRuntime>())
}
