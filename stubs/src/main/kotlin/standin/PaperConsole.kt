// Stand-in for a Paper server's console (not Paper): it enables the plugin of plugin.yml, runs tasks on one main
// thread, reads console lines and prints each message with its recipient.
package standin

import io.papermc.paper.event.player.AsyncChatEvent
import io.papermc.paper.plugin.configuration.PluginMeta
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer
import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.Server
import org.bukkit.command.CommandSender
import org.bukkit.command.PluginCommand
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.event.player.PlayerQuitEvent
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.LogRecord
import kotlin.system.exitProcess

class PaperConsole(private val folder: File) {
    val output = CopyOnWriteArrayList<String>()
    val server = Server { recipient, message -> record(recipient, PlainTextComponentSerializer.plainText().serialize(message)) }
    lateinit var plugin: JavaPlugin
        private set
    private val log = object : Handler() {
        override fun publish(record: LogRecord) = record("log", "${record.level}: ${record.message}")
        override fun flush() {}
        override fun close() {}
    }

    private fun record(recipient: String, text: String) {
        output += "[$recipient] $text"
        println("[$recipient] $text")
    }

    fun enable() = onMain {
        Bukkit.server = server
        val yml = Yaml().load<Map<String, Any>>(javaClass.classLoader.getResourceAsStream("plugin.yml"))
        val name = yml["name"].toString()
        plugin = Class.forName(yml["main"].toString()).getConstructor().newInstance() as JavaPlugin
        plugin.server = server
        plugin.pluginMeta = PluginMeta(name, yml["version"].toString())
        plugin.dataFolder = File(folder, "plugins/$name")
        (yml["commands"] as Map<*, *>).keys.forEach { plugin.commands[it.toString()] = PluginCommand(it.toString()) }
        plugin.logger.apply { useParentHandlers = false; handlers.forEach(::removeHandler); addHandler(log) }
        plugin.onEnable()
        record("log", "Enabled $name v${plugin.pluginMeta.version}")
    }

    fun disable() = onMain {
        plugin.onDisable()
        server.pluginManager.unregisterAll()
        record("log", "Disabled ${plugin.pluginMeta.name}")
    }

    fun line(text: String) {
        val words = text.trim().split(Regex("\\s+"))
        fun number(index: Int) = words[index].toDouble()
        fun rest(index: Int) = words.drop(index).joinToString(" ")
        val world = server.world
        when (words[0]) {
            "join" -> onMain {
                // No PlayerJoinEvent is fired here, while Paper fires one on each join.
                val player = Player(words[1], server, Location(world, 0.0, 64.0, 0.0))
                server.players[player.name] = player
                world.entities += player
            }
            "quit" -> onMain {
                val player = player(words[1])
                server.pluginManager.callEvent(PlayerQuitEvent(player))
                server.players.remove(player.name)
                world.entities -= player
                player.isOnline = false
            }
            "as" -> command(player(words[1]), rest(2))
            "chat" -> {
                val event = AsyncChatEvent(player(words[1]), Component.text(rest(2)))
                // A message that is not cancelled is recorded once as raw text. Paper instead
                // passes it through the event's renderer for each viewer.
                server.pluginManager.callEvent(event)
                if (!event.isCancelled) record("everyone", "<${words[1]}> ${rest(2)}")
            }
            "tp" -> onMain {
                val angles = words.drop(5).map { it.toFloat() }
                // The location is set directly, so no PlayerTeleportEvent fires, unlike
                // Player.teleport on Paper.
                player(words[1]).location = Location(world, number(2), number(3), number(4), angles.getOrElse(0) { 0f }, angles.getOrElse(1) { 0f })
            }
            "spawn" -> onMain { world.entities += Entity(words[1], Location(world, number(2), number(3), number(4))) }
            "setblock" -> onMain {
                world.blocks[words.subList(1, 4).map { it.toInt() }] = Material(words[4].uppercase())
            }
            else -> if (text.startsWith("/")) command(server.consoleSender, text) else record("log", "Unknown line: $text")
        }
    }

    private fun player(name: String): Player = server.getPlayerExact(name) ?: error("No player named $name is online")

    private fun command(sender: CommandSender, line: String) = onMain {
        val words = line.removePrefix("/").trim().split(Regex("\\s+"))
        val command = plugin.getCommand(words[0])
        // No permission is checked, and the executor's result is ignored. Bukkit sends the
        // command's usage message when onCommand returns false.
        if (command == null) record(sender.name, "Unknown command: ${words[0]}")
        else command.executor?.onCommand(sender, command, words[0], words.drop(1).toTypedArray())
    }

    private fun <T> onMain(block: () -> T): T = server.scheduler.main.submit(Callable(block)).get()

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val console = PaperConsole(File("run"))
            console.enable()
            while (true) {
                val line = readLine()?.trim() ?: "stop"
                if (line == "stop") break
                if (line.isNotEmpty()) runCatching { console.line(line) }.onFailure { console.record("log", "Error: ${it.cause ?: it}") }
            }
            console.disable()
            exitProcess(0)
        }
    }
}
