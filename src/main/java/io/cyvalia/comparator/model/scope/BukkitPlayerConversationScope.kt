/*
 * Wraps a Bukkit Player as a restricted scope, reading name, UUID and online state live on each
 * access.
 */
package io.cyvalia.comparator.model.scope

import java.util.UUID

import org.bukkit.entity.Player

@JvmInline
value class BukkitPlayerConversationScope(val player: Player) : RestrictedConversationScope {
    override val displayName: String get() = player.name
    override val uniqueId: UUID get() = player.uniqueId
    override val isOnline: Boolean get() = player.isOnline
}
