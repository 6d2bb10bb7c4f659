/*
 * Maps a conversation scope, aliased as Actor, to the key for its conversation. A Bukkit player
 * gives a key with its unique id and display name. The console and the public chat each map to one
 * shared key object.
 */
package io.cyvalia.comparator.model.actor

import io.cyvalia.comparator.model.message.ChatConversationKey
import io.cyvalia.comparator.model.message.ConsoleConversationKey
import io.cyvalia.comparator.model.message.ConversationKey
import io.cyvalia.comparator.model.message.PlayerConversationKey
import io.cyvalia.comparator.model.scope.BukkitPlayerConversationScope
import io.cyvalia.comparator.model.scope.ConsoleConversationScope
import io.cyvalia.comparator.model.scope.ConversationScope
import io.cyvalia.comparator.model.scope.PublicChatConversationScope

typealias Actor = ConversationScope

/**
 * This when has no else branch, so it compiles only while these three cases cover every
 * ConversationScope. A new kind of scope needs a branch here.
 */
fun Actor.toConversationKey(): ConversationKey = when (this) {
    is BukkitPlayerConversationScope -> PlayerConversationKey(uniqueId, displayName)
    ConsoleConversationScope -> ConsoleConversationKey
    PublicChatConversationScope -> ChatConversationKey
}
