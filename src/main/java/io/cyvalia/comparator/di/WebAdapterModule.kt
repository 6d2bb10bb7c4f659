package io.cyvalia.comparator.di

import io.cyvalia.comparator.adapter.data.ComparatorDataRepository
import io.cyvalia.comparator.adapter.web.KtorWebPanel
import io.cyvalia.comparator.port.out.DataRepositoryPort
import io.cyvalia.comparator.port.out.PanelPort
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Dependency injection module for web panel and data repository adapters.
 * Contains singleton definitions for the Ktor web panel and the data repository.
 */
val webAdapterModule =
    module {
        singleOf(::KtorWebPanel) bind PanelPort::class
        singleOf(::ComparatorDataRepository) bind DataRepositoryPort::class
    }
