/*
 * Boots the plugin's dependency graph with Koin and plugs its pieces into the server, then shuts
 * them down again. On enable, it starts one global Koin context from a module holding this plugin
 * and its runtime plus the shared modules. It then binds the two commands and three listeners,
 * fires the tool registration event and freezes the registry. On disable, it reaches the same
 * global context, force-stops the panel and clears every conversation. Only after that does it
 * cancel the runtime and stop Koin.
 */
package io.cyvalia.comparator

import io.cyvalia.comparator.adapter.command.AskCommand
import io.cyvalia.comparator.adapter.command.ComparatorCommand
import io.cyvalia.comparator.adapter.listener.BukkitPlayerListener
import io.cyvalia.comparator.adapter.listener.PaperChatListener
import io.cyvalia.comparator.adapter.listener.ToolRegistrationListener
import io.cyvalia.comparator.di.commonAdapterModule
import io.cyvalia.comparator.di.commonToolModule
import io.cyvalia.comparator.di.coreModule
import io.cyvalia.comparator.di.paperAdapterModule
import io.cyvalia.comparator.di.paperConfigModule
import io.cyvalia.comparator.di.paperToolModule
import io.cyvalia.comparator.di.webAdapterModule
import io.cyvalia.comparator.infra.BukkitPluginRuntime
import io.cyvalia.comparator.model.event.bukkit.ToolRegistrationEvent
import io.cyvalia.comparator.port.`in`.ContextLifecycle
import io.cyvalia.comparator.port.`in`.PanelLifecycle
import io.cyvalia.comparator.port.`in`.ToolRegistry
import io.cyvalia.comparator.port.`in`.ToolRegistryLifecycle
import kotlinx.coroutines.runBlocking
import org.bukkit.plugin.java.JavaPlugin
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class ComparatorPlugin : JavaPlugin() {

    override fun onEnable() {
        // The plugin instance and its single BukkitPluginRuntime are bound here because the other
        // modules ask for them but can't build them.
        val pluginModule = module {
            single<JavaPlugin> { this@ComparatorPlugin }
            single { BukkitPluginRuntime(this@ComparatorPlugin) }
        }
        // startKoin sets the global context, which onDisable later reads back through
        // GlobalContext.
        val koin = startKoin {
            modules(
                pluginModule, paperConfigModule, paperAdapterModule, commonAdapterModule,
                commonToolModule, paperToolModule, coreModule, webAdapterModule,
            )
        }.koin

        // getCommand yields null for a command this plugin doesn't declare, and the safe call then
        // skips binding without an error.
        getCommand("ask")?.setExecutor(koin.get<AskCommand>())
        getCommand("comparator")?.setExecutor(koin.get<ComparatorCommand>())
        server.pluginManager.registerEvents(koin.get<BukkitPlayerListener>(), this)
        server.pluginManager.registerEvents(koin.get<PaperChatListener>(), this)
        // The ToolRegistrationListener has to be registered before callEvent below, otherwise no
        // built-in tool is registered.
        server.pluginManager.registerEvents(koin.get<ToolRegistrationListener>(), this)

        val registry = koin.get<ToolRegistry>()
        server.pluginManager.callEvent(ToolRegistrationEvent(registry))
        // Freezing comes after the event so every listener's registrations count, and any later
        // register call is refused with a warning.
        koin.get<ToolRegistryLifecycle>().freeze()
        // The enabled tool names are joined with ", ", and "none" is logged when the registry is
        // empty.
        logger.info("Tools: ${registry.tools.joinToString { it.name }.ifEmpty { "none" }}")
    }

    override fun onDisable() {
        // This is null when Koin never started, for example when onEnable failed early; in that
        // case there is nothing to tear down.
        val koin = GlobalContext.getOrNull() ?: return
        // runBlocking holds the disabling thread until the panel has stopped and the conversations
        // are gone.
        runBlocking {
            koin.get<PanelLifecycle>().forceStop()
            koin.get<ContextLifecycle>().clearFull()
        }
        // The scheduled tasks and coroutines are cancelled only after the cleanup above has
        // finished, and the container goes last.
        koin.get<BukkitPluginRuntime>().cancel()
        stopKoin()
    }
}
