/*
 * Creates a PaperChatListener from the PublicChatPrefixOptions, the MessageSender port and the
 * BukkitPluginRuntime, each fetched by type from the scope Koin hands to invoke.
 */
package io.cyvalia.comparator.di

import io.cyvalia.comparator.adapter.listener.PaperChatListener
import io.cyvalia.comparator.infra.BukkitPluginRuntime
import io.cyvalia.comparator.model.options.PublicChatPrefixOptions
import io.cyvalia.comparator.port.`in`.MessageSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition for [PaperChatListener], resolving its dependencies from the scope.
 */
class PaperChatListenerDefinition :
    Function2<Scope, ParametersHolder, PaperChatListener> {
    /**
     * The options object is resolved like any other binding, so it has to be registered in the
     * scope before this definition runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PaperChatListener = PaperChatListener(
        scope.get<PublicChatPrefixOptions>(),
        scope.get<MessageSender>(),
        scope.get<BukkitPluginRuntime>(),
    )
}
