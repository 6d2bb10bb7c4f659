/*
 * Implements Koin's definition function type as a class, so a module can register it to build a
 * SystemPromptService whenever the scope resolves one.
 */
package io.cyvalia.comparator.di

import io.cyvalia.comparator.adapter.config.SystemPromptService
import io.cyvalia.comparator.port.out.LogPort
import org.bukkit.plugin.java.JavaPlugin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Singleton definition for SystemPromptService, resolving its LogPort and JavaPlugin from the scope.
 */
class SystemPromptServiceDefinition : Function2<Scope, ParametersHolder, SystemPromptService> {
    /**
     * Injected parameters are ignored, so LogPort and JavaPlugin must already be defined in the
     * scope, or resolution fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SystemPromptService {
        return SystemPromptService(
            scope.get<LogPort>(),
            scope.get<JavaPlugin>()
        )
    }
}
