/*
 * Adapts a Bukkit Player to ExecutingUser by delegating to it.
 */
package io.cyvalia.comparator.model.user

import java.util.UUID

import org.bukkit.entity.Player

/**
 * As a value class it holds only the player, so every getter reads the live player.
 */
@JvmInline
value class BukkitPlayerUser(val player: Player) : ExecutingUser {
    override val displayName: String
        get() = player.name

    override val uniqueId: UUID
        get() = player.uniqueId

    override val isOnline: Boolean
        get() = player.isOnline
}
