/*
 * Keeps a typed HOCON config for a subclass. Construction first writes the default, then runs
 * versioned migrations on the file, then loads it into config. Save and load failures are logged,
 * and a failed load leaves config set to default.
 */
package io.cyvalia.comparator.adapter.config

import io.cyvalia.comparator.model.config.ConfigResult
import io.cyvalia.comparator.model.config.HoconConfigLoader
import io.cyvalia.comparator.port.out.LogPort
import org.spongepowered.configurate.transformation.ConfigurationTransformation
import java.nio.file.Path
import kotlin.reflect.KClass

abstract class HoconConfigService<C : Any>(
    type: KClass<C>,
    dataFolderPath: Path,
    fileName: String,
    protected val default: C,
    protected val migrations: ConfigurationTransformation.Versioned,
    private val log: LogPort,
) {
    private val path: Path = dataFolderPath.resolve(fileName)

    private val loader: HoconConfigLoader<C> = HoconConfigLoader(path, type)

    /**
     * This block runs after path and loader exist only because they are declared above it; moving
     * them below would leave the loader null when these calls run.
     */
    init {
        saveDefault()
        applyMigrations()
        loadConfig()
    }

    lateinit var config: C

    fun loadConfig() = when (val result = loader.load()) {
        is ConfigResult.Success -> {
            config = result.config
        }

        is ConfigResult.Failure -> {
            log.warn("${result.error}, falling back to default", this::class.simpleName)
            config = default
        }
    }

    /**
     * A save failure is only logged, so construction still goes on to migrate and load.
     */
    fun saveDefault() = loader.save(default, onError = {
        log.warn("Couldn't save default config: $it", this::class.simpleName)
    })

    fun applyMigrations() {
        loader.migrate(
            transformation = migrations,
            onMigrated = { from, to ->
                log.info("Migrated config from v$from to v$to", this::class.simpleName)
            },
            onFailure = {
                log.warn("Failed to migrate config: $it")
            },
        )
    }
}
