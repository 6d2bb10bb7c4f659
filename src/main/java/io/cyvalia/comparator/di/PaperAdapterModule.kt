/*
 * Declares the Koin module for the Paper-side adapters. Each adapter is bound to its port as a
 * singleton, so other modules resolve it by the port type. Two nested modules add the command and
 * event listener singletons, and every binding is built from a definition object.
 */
package io.cyvalia.comparator.di

import io.cyvalia.comparator.port.out.ChatPort
import io.cyvalia.comparator.port.out.CoroutineScopePort
import io.cyvalia.comparator.port.out.LogPort
import io.cyvalia.comparator.port.out.NotificationPort
import io.cyvalia.comparator.port.out.VersionPort
import org.koin.dsl.bind
import org.koin.dsl.module

val paperAdapterModule = module {
    single(definition = PaperNotificationServiceDefinition()) bind NotificationPort::class
    single(definition = PaperChatServiceDefinition()) bind ChatPort::class
    single(definition = BukkitPluginLoggerDefinition()) bind LogPort::class
    single(definition = BukkitPluginLifecycleCoroutineScopeDefinition()) bind CoroutineScopePort::class
    single(definition = BukkitVersionAdapterDefinition()) bind VersionPort::class

    // commands
    includes(module {
        // These singletons carry no bind, so Koin resolves them only by their own type.
        single(definition = ComparatorCommandDefinition())
        single(definition = AskCommandDefinition())
    })

    // events
    includes(module {
        single(definition = BukkitPlayerListenerDefinition())
        single(definition = PaperChatListenerDefinition())
        single(definition = ToolRegistrationListenerDefinition())
    })
}
