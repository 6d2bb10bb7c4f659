/*
 * Registers a Koin module that turns the plugin configuration into typed option singletons. Each
 * options definition below resolves PluginConfigService and copies only the fields it needs from
 * its config. Koin builds each single once and caches it, so an options object keeps the values
 * read when it was first resolved.
 */
package io.cyvalia.comparator.di

import io.cyvalia.comparator.adapter.config.PluginConfigService
import io.cyvalia.comparator.model.options.BuiltInToolOptions
import io.cyvalia.comparator.model.options.ContextOptions
import io.cyvalia.comparator.model.options.OllamaOptions
import io.cyvalia.comparator.model.options.PlayerInfoOptions
import io.cyvalia.comparator.model.options.PublicChatPrefixOptions
import io.cyvalia.comparator.model.options.WebPanelOptions
import io.cyvalia.comparator.model.options.WebSearchOptions
import io.cyvalia.comparator.port.out.SystemConfigPort
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val paperConfigModule =
    module {
        // PluginConfigService — the option definitions below read their settings from it
        singleOf(::PluginConfigService)

        // SystemPromptService, also bound as SystemConfigPort
        single(definition = SystemPromptServiceDefinition()) bind SystemConfigPort::class

        // config bindings
        single {
            val detailed = get<PluginConfigService>().config.aiProvider.ollama
            // Arguments are positional, so they must stay in the constructor's order of base URL,
            // API key, then model.
            OllamaOptions(detailed.baseUrl, detailed.apiKey, detailed.model)
        }

        single {
            val ctx = get<PluginConfigService>().config.context
            ContextOptions(ctx.conversationMessageLimit, ctx.expireAfterAccessMinutes)
        }

        single {
            // A non-null web-search key always wins, even if it is empty.
            val config = get<PluginConfigService>().config
            // falls back to the Ollama apiKey when tool.webSearch.apiKey is null
            WebSearchOptions(config.tool.webSearch.apiKey ?: config.aiProvider.ollama.apiKey)
        }

        single {
            val pi = get<PluginConfigService>().config.tool.playerInfo
            // Positional order is the X, Y and Z radii, then the looking-at distance; swapping
            // axes would still compile.
            PlayerInfoOptions(pi.entityRadiusX, pi.entityRadiusY, pi.entityRadiusZ, pi.lookingAtDistance)
        }

        single {
            PublicChatPrefixOptions(get<PluginConfigService>().config.publicChatPrefix)
        }

        single {
            val tool = get<PluginConfigService>().config.tool
            // Named arguments keep each enabled flag tied to its own tool, whatever the parameter
            // order.
            BuiltInToolOptions(
                webSearchEnabled = tool.webSearch.enabled,
                gameVersionEnabled = tool.gameVersion.enabled,
                currentDateEnabled = tool.currentDate.enabled,
                playerInfoEnabled = tool.playerInfo.enabled,
            )
        }

        single {
            val wp = get<PluginConfigService>().config.webPanel
            // Port comes before host here, so the constructor order matters.
            WebPanelOptions(wp.port, wp.host)
        }
    }
