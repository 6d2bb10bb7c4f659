/*
 * Registers the web search and current-date tools as Koin singletons.
 */
package io.cyvalia.comparator.di

import io.cyvalia.comparator.tool.CurrentDateTool
import io.cyvalia.comparator.tool.WebSearchTool
import io.cyvalia.comparator.util.HttpClients
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val commonToolModule = module {
    // Koin fills the first two arguments by type, while the HTTP client comes from
    // HttpClients.ktorCIO, as for the AI provider.
    single { WebSearchTool(get(), get(), HttpClients.ktorCIO) }
    singleOf(::CurrentDateTool)
}
