/*
 * Constructs a ToolRegistrationListener whose only input is the BuiltInToolOptions resolved from
 * the Koin scope.
 */
package io.cyvalia.comparator.di

import io.cyvalia.comparator.adapter.listener.ToolRegistrationListener
import io.cyvalia.comparator.model.options.BuiltInToolOptions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition for [ToolRegistrationListener], resolving its dependencies from the scope.
 */
class ToolRegistrationListenerDefinition :
    Function2<Scope, ParametersHolder, ToolRegistrationListener> {
    /**
     * Unlike the other listener definitions here, this one injects no runtime or plugin, and
     * params is not read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ToolRegistrationListener =
        ToolRegistrationListener(scope.get<BuiltInToolOptions>())
}
