/*
 * Converts a Bukkit command sender into the restricted scope it acts as.
 */
package io.cyvalia.comparator.util

import io.cyvalia.comparator.model.scope.BukkitPlayerConversationScope
import io.cyvalia.comparator.model.scope.ConsoleConversationScope
import io.cyvalia.comparator.model.scope.RestrictedConversationScope

import org.bukkit.command.CommandSender
import org.bukkit.entity.Player

/**
 * Every non-player sender, such as a command block, maps to the console scope.
 */
fun CommandSender.toScope(): RestrictedConversationScope =
    when (this) {
        is Player -> BukkitPlayerConversationScope(this)
        else -> ConsoleConversationScope
    }
