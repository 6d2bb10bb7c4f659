// Stand-in for Paper's API (not Paper): only the members that Comparator calls.
package org.bukkit.command

import net.kyori.adventure.text.Component

interface CommandSender {
    val name: String
    fun sendMessage(message: Component)
}

class ConsoleCommandSender internal constructor(private val print: (String, Component) -> Unit) : CommandSender {
    override val name = "CONSOLE"
    override fun sendMessage(message: Component) = print("console", message)
}

open class Command(val name: String)

class PluginCommand(name: String) : Command(name) {
    internal var executor: CommandExecutor? = null

    fun setExecutor(executor: CommandExecutor?) {
        this.executor = executor
    }
}

fun interface CommandExecutor {
    fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean
}
