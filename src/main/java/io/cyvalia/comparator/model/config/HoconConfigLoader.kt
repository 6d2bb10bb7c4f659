/*
 * Reads, writes and upgrades one HOCON file through a single Configurate loader, which maps the
 * root node to class C. No method throws. load reports problems as a Failure, and save and migrate
 * hand them to callbacks. save writes only when the file is missing, so running it before load
 * never overwrites what a user has edited.
 */
package io.cyvalia.comparator.model.config

import org.spongepowered.configurate.hocon.HoconConfigurationLoader
import org.spongepowered.configurate.transformation.ConfigurationTransformation
import java.nio.file.Files
import java.nio.file.Path
import kotlin.reflect.KClass

class HoconConfigLoader<C : Any>(
    private val path: Path,
    private val type: KClass<C>,
) {
    private val loader = HoconConfigurationLoader.builder().path(path).build()

    fun load(): ConfigResult<C> = try {
        // A root that maps to null is turned into an exception by error, so it ends in the same
        // Failure as a parse error.
        ConfigResult.Success(loader.load().get(type.java) ?: error("$path holds no ${type.simpleName}"))
    } catch (e: Exception) {
        ConfigResult.Failure("Couldn't load $path: ${e.message}")
    }

    // writes the default only when the file is absent
    fun save(default: C, onError: (String) -> Unit) {
        if (Files.exists(path)) return
        try {
            Files.createDirectories(path.parent)
            loader.save(loader.createNode().set(type.java, default))
        } catch (e: Exception) {
            onError(e.message ?: e.toString())
        }
    }

    fun migrate(
        transformation: ConfigurationTransformation.Versioned,
        onMigrated: (from: Int, to: Int) -> Unit,
        onFailure: (String) -> Unit,
    ) {
        try {
            val node = loader.load()
            // The version is read before and after apply. Only a changed number leads to a save
            // and onMigrated, so a file that is already current is not rewritten.
            val from = transformation.version(node)
            transformation.apply(node)
            val to = transformation.version(node)
            if (from != to) {
                loader.save(node)
                onMigrated(from, to)
            }
        } catch (e: Exception) {
            onFailure(e.message ?: e.toString())
        }
    }
}
