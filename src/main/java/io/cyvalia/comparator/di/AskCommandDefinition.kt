/*
 * Constructs an AskCommand from a MessageSender and the BukkitPluginRuntime, both looked up by
 * type in the Koin scope passed to invoke.
 */
package io.cyvalia.comparator.di

import io.cyvalia.comparator.adapter.command.AskCommand
import io.cyvalia.comparator.infra.BukkitPluginRuntime
import io.cyvalia.comparator.port.`in`.MessageSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition for [AskCommand], resolving its dependencies from the scope.
 */
class AskCommandDefinition :
    Function2<Scope, ParametersHolder, AskCommand> {
    /**
     * Parameters are ignored, and an unregistered dependency type makes scope.get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AskCommand =
        AskCommand(scope.get<MessageSender>(), scope.get<BukkitPluginRuntime>())
}
