package io.cyvalia.comparator.di

import io.cyvalia.comparator.tool.GameVersionTool
import io.cyvalia.comparator.tool.PlayerInfoTool
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Dependency injection module for Minecraft Paper server tools.
 * Contains singleton definitions for GameVersionTool and PlayerInfoTool.
 */
val paperToolModule =
    module {
        singleOf(::GameVersionTool)
        singleOf(::PlayerInfoTool)
    }
