/*
 * Registers three adapter singletons in a Koin module, each bound to its out-port interface, so
 * asking Koin for AIPort, ContextPort or EventPort returns that one instance.
 */
package io.cyvalia.comparator.di

import io.cyvalia.comparator.adapter.event.EventBus
import io.cyvalia.comparator.adapter.ollama.OllamaAIProvider
import io.cyvalia.comparator.adapter.persistence.CaffeineContextStore
import io.cyvalia.comparator.port.out.AIPort
import io.cyvalia.comparator.port.out.ContextPort
import io.cyvalia.comparator.port.out.EventPort
import io.cyvalia.comparator.util.HttpClients
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val commonAdapterModule = module {
    single {
        // Koin resolves the first three constructor arguments by their parameter types; the HTTP
        // client is taken directly from HttpClients.ktorCIO.
        OllamaAIProvider(get(), get(), get(), HttpClients.ktorCIO)
    } bind AIPort::class

    singleOf(::CaffeineContextStore) bind ContextPort::class

    singleOf(::EventBus) bind EventPort::class
}
