/*
 * Supplies Koin with a PaperNotificationService built from the BukkitPluginRuntime and JavaPlugin
 * found in the invoking scope, the same wiring the chat service definition uses.
 */
package io.cyvalia.comparator.di

import io.cyvalia.comparator.adapter.chat.PaperNotificationService
import io.cyvalia.comparator.infra.BukkitPluginRuntime
import org.bukkit.plugin.java.JavaPlugin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition for [PaperNotificationService], resolving its dependencies from the scope.
 */
class PaperNotificationServiceDefinition :
    Function2<Scope, ParametersHolder, PaperNotificationService> {
    /**
     * Any unregistered dependency makes scope.get throw before the service is constructed, and
     * params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PaperNotificationService = PaperNotificationService(
        scope.get<BukkitPluginRuntime>(),
        scope.get<JavaPlugin>(),
    )
}
