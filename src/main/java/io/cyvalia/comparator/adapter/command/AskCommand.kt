/*
 * Handles the ask command by joining its arguments into one question. It passes the question, with
 * the sender's scope and tool context, to the message sender in a background coroutine.
 */
package io.cyvalia.comparator.adapter.command

import io.cyvalia.comparator.infra.BukkitPluginRuntime
import io.cyvalia.comparator.model.message.Message
import io.cyvalia.comparator.model.tool.ToolContext
import io.cyvalia.comparator.port.`in`.MessageSender
import io.cyvalia.comparator.util.fromMiniMessage
import io.cyvalia.comparator.util.toScope
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player

class AskCommand(
    private val messageSender: MessageSender,
    private val pluginRuntime: BukkitPluginRuntime,
) : CommandExecutor {
    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean {
        // With no arguments it prints the usage line; returning true stops Bukkit from printing
        // its own usage text as well.
        if (args.isEmpty()) {
            sender.sendMessage(fromMiniMessage("<red>Usage: /$label <question></red>"))
            return true
        }
        // The arguments are joined with single spaces, so ["what", "time", "is", "it"] becomes
        // "what time is it".
        val message = Message.User(args.joinToString(" "), sender.toScope())
        // Senders other than players, such as the console, get a ToolContext with a null player.
        val toolContext = ToolContext(sender as? Player)
        // The command returns at once and the model is queried off the main thread.
        pluginRuntime.runCoroutine { messageSender.sendUser(message, toolContext) }
        return true
    }
}
