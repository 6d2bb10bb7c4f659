/*
 * Registers the core managers as Koin singletons, each exposed under its port interfaces so every
 * lookup of those interfaces shares one instance.
 */
package io.cyvalia.comparator.di

import io.cyvalia.comparator.manager.ContextLifecycleManager
import io.cyvalia.comparator.manager.ConversationManager
import io.cyvalia.comparator.manager.PanelManager
import io.cyvalia.comparator.manager.ToolManager
import io.cyvalia.comparator.port.`in`.ContextLifecycle
import io.cyvalia.comparator.port.`in`.MessageSender
import io.cyvalia.comparator.port.`in`.PanelData
import io.cyvalia.comparator.port.`in`.PanelLifecycle
import io.cyvalia.comparator.port.`in`.ToolExecutor
import io.cyvalia.comparator.port.`in`.ToolRegistry
import io.cyvalia.comparator.port.`in`.ToolRegistryLifecycle
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

val coreModule = module {
    // Resolving ToolExecutor, ToolRegistryLifecycle or ToolRegistry yields this same ToolManager.
    single { ToolManager(get()) } binds arrayOf(
        ToolExecutor::class, ToolRegistryLifecycle::class, ToolRegistry::class)
    single { ContextLifecycleManager(get(), get(), get(), get()) } bind ContextLifecycle::class
    // Each get() is resolved by parameter type when first requested, so all eight dependencies
    // must be defined in a loaded module.
    single { ConversationManager(get(), get(), get(), get(), get(), get(), get(), get()) } bind MessageSender::class
    single { PanelManager(get(), get(), get(), get(), get(), get()) } binds
        arrayOf(PanelLifecycle::class, PanelData::class)
}
