/*
 * Loads config.conf as HOCON from the plugin's data folder into a PluginConfig, with the defaults
 * object as the fallback. All loading work sits in the HoconConfigService base class; this
 * subclass only supplies the file, the type and the migration chain.
 */
package io.cyvalia.comparator.adapter.config

import io.cyvalia.comparator.model.config.PluginConfig
import io.cyvalia.comparator.port.out.LogPort
import org.bukkit.plugin.java.JavaPlugin
import org.spongepowered.configurate.transformation.ConfigurationTransformation
import java.nio.file.Path

class PluginConfigService(
    log: LogPort,
    plugin: JavaPlugin,
) : HoconConfigService<PluginConfig>(
    type = PluginConfig::class,
    dataFolderPath = Path.of(plugin.dataFolder.path),
    fileName = "config.conf",
    default = PluginConfig(),
    migrations = migrations,
    log = log,
) {
    /**
     * The migration chain records its version under config-version. It holds only version 0, whose
     * transformation is empty. A later schema change would be another addVersion step with a
     * higher number.
     */
    private companion object {
        val migrations: ConfigurationTransformation.Versioned = ConfigurationTransformation.versionedBuilder()
            .versionKey("config-version")
            .addVersion(
                0,
                ConfigurationTransformation.empty(),
            ).build()
    }
}
