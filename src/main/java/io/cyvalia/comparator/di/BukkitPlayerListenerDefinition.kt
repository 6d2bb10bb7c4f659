/*
 * Builds a BukkitPlayerListener in the shape of a Koin definition function, wiring in the
 * ContextLifecycle and BukkitPluginRuntime resolved by type from the calling scope.
 */
package io.cyvalia.comparator.di

import io.cyvalia.comparator.adapter.listener.BukkitPlayerListener
import io.cyvalia.comparator.infra.BukkitPluginRuntime
import io.cyvalia.comparator.port.`in`.ContextLifecycle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition for [BukkitPlayerListener], resolving its dependencies from the scope.
 */
class BukkitPlayerListenerDefinition :
    Function2<Scope, ParametersHolder, BukkitPlayerListener> {
    /**
     * Nothing is read from params, so parameters passed at injection time for this type have no
     * effect.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BukkitPlayerListener =
        BukkitPlayerListener(scope.get<ContextLifecycle>(), scope.get<BukkitPluginRuntime>())
}
