/*
 * Supplies the system prompt text to SystemConfigPort callers from a system-prompt.conf file in
 * the plugin's data folder, with SystemPromptConfig() as the default.
 */
package io.cyvalia.comparator.adapter.config

import io.cyvalia.comparator.model.config.SystemPromptConfig
import io.cyvalia.comparator.port.out.LogPort
import io.cyvalia.comparator.port.out.SystemConfigPort
import org.bukkit.plugin.java.JavaPlugin
import org.spongepowered.configurate.transformation.ConfigurationTransformation
import java.nio.file.Path

class SystemPromptService(
    log: LogPort,
    plugin: JavaPlugin,
) : HoconConfigService<SystemPromptConfig>(
    type = SystemPromptConfig::class,
    dataFolderPath = Path.of(plugin.dataFolder.path),
    fileName = "system-prompt.conf",
    default = SystemPromptConfig(),
    migrations = migrations,
    log = log,
),
    SystemConfigPort {

    /**
     * Reads prompt from the inherited config object on each call, so callers get whatever value
     * the base service currently holds.
     */
    override fun getPrompt(): String = config.prompt

    private companion object {
        /**
         * Versioning is keyed on the config-version entry, and version 0 maps to an empty
         * transformation, which changes no settings.
         */
        val migrations: ConfigurationTransformation.Versioned = ConfigurationTransformation.versionedBuilder()
            .versionKey("config-version")
            .addVersion(
                0,
                ConfigurationTransformation.empty(),
            ).build()
    }
}
