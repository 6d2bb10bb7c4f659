/*
 * Parses the comparator command into conversation clearing and panel control. The first argument
 * picks the branch, ignoring case. Each action runs in a runtime coroutine with the sender's scope
 * as requestor. Anything it can't parse ends in the usage line, and the command always reports
 * itself as handled.
 */
package io.cyvalia.comparator.adapter.command

import io.cyvalia.comparator.infra.BukkitPluginRuntime
import io.cyvalia.comparator.model.actor.toConversationKey
import io.cyvalia.comparator.model.message.ChatConversationKey
import io.cyvalia.comparator.model.message.ConsoleConversationKey
import io.cyvalia.comparator.port.`in`.ContextLifecycle
import io.cyvalia.comparator.port.`in`.PanelLifecycle
import io.cyvalia.comparator.util.fromMiniMessage
import io.cyvalia.comparator.util.toScope
import org.bukkit.Bukkit
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender

class ComparatorCommand(
    private val contextLifecycle: ContextLifecycle,
    private val panelLifecycle: PanelLifecycle,
    private val pluginRuntime: BukkitPluginRuntime,
) : CommandExecutor {
    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean {
        val requestor = sender.toScope()
        // A missing first argument gives null, which falls to the usage branch.
        when (args.firstOrNull()?.lowercase()) {
            "clear" -> if (args.size == 1) {
                pluginRuntime.runCoroutine { contextLifecycle.clearSelf(requestor) }
            } else {
                // Each name is resolved on its own: "console" and "chat" map to their fixed keys
                // and anything else must be an exact online player name. Names that can't be
                // resolved are reported and dropped. For example, "clear Alex nobody chat" with
                // Alex online clears Alex's and the chat conversation and warns about "nobody".
                val targets = args.drop(1).mapNotNull { name ->
                    val key = when (name.lowercase()) {
                        "console" -> ConsoleConversationKey
                        "chat" -> ChatConversationKey
                        else -> Bukkit.getPlayerExact(name)?.toScope()?.toConversationKey()
                    }
                    if (key == null) sender.sendMessage(fromMiniMessage("<red>No online player, console or chat named $name</red>"))
                    key
                }
                // When no name resolves, nothing is cleared and no clear request is sent.
                if (targets.isNotEmpty()) pluginRuntime.runCoroutine { contextLifecycle.clearOther(requestor, targets) }
            }
            "clearall" -> pluginRuntime.runCoroutine { contextLifecycle.clearAll(requestor) }
            "panel" -> when (args.getOrNull(1)?.lowercase()) {
                "start" -> panelLifecycle::start
                "stop" -> panelLifecycle::stop
                "status" -> panelLifecycle::status
                "restart" -> panelLifecycle::restart
                else -> null
            }?.let { action -> pluginRuntime.runCoroutine { action(requestor) } } ?: usage(sender, label)
            else -> usage(sender, label)
        }
        // Every branch, the usage cases included, returns true.
        return true
    }

    /**
     * Sends the usage line, naming the label the sender actually typed.
     */
    private fun usage(sender: CommandSender, label: String) = sender.sendMessage(
        fromMiniMessage("<red>Usage: /$label clear [player|console|chat...] | clearall | panel start|stop|status|restart</red>")
    )
}
