package io.cyvalia.comparator.model.tool

import org.bukkit.entity.Player

/**
 * Who asked: the player, or none for the console.
 */
data class ToolContext(val player: Player? = null)
