/*
 * Assembles a ComparatorCommand from three dependencies resolved by type from the Koin scope: the
 * ContextLifecycle and PanelLifecycle input ports and the BukkitPluginRuntime.
 */
package io.cyvalia.comparator.di

import io.cyvalia.comparator.adapter.command.ComparatorCommand
import io.cyvalia.comparator.infra.BukkitPluginRuntime
import io.cyvalia.comparator.port.`in`.ContextLifecycle
import io.cyvalia.comparator.port.`in`.PanelLifecycle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition for [ComparatorCommand], resolving its dependencies from the scope.
 */
class ComparatorCommandDefinition :
    Function2<Scope, ParametersHolder, ComparatorCommand> {
    /**
     * Lookups run left to right in argument order, so the first unregistered type is the one that
     * throws, and params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ComparatorCommand =
        ComparatorCommand(scope.get<ContextLifecycle>(), scope.get<PanelLifecycle>(), scope.get<BukkitPluginRuntime>())
}
