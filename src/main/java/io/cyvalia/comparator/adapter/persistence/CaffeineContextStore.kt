/*
 * Keeps conversations in memory keyed by ConversationKey, dropping each entry once it goes unread
 * and unwritten for the configured number of minutes. Appends create entries on demand and trim
 * them to a message limit, while reads of unknown keys never add entries.
 */
package io.cyvalia.comparator.adapter.persistence

import com.github.benmanes.caffeine.cache.Cache
import com.github.benmanes.caffeine.cache.Caffeine
import io.cyvalia.comparator.model.message.Conversation
import io.cyvalia.comparator.model.message.ConversationKey
import io.cyvalia.comparator.model.message.Message
import io.cyvalia.comparator.model.message.conversationOf
import io.cyvalia.comparator.model.options.ContextOptions
import io.cyvalia.comparator.port.out.ContextPort
import java.util.concurrent.TimeUnit

/**
 * ephemeral implementation of [ContextPort] relying on the Caffeine caching library
 *
 * options for this implementation are [ContextOptions]
 * @see [Caffeine]
 */
class CaffeineContextStore(
    private val config: ContextOptions
) : ContextPort {
    private val context: Cache<ConversationKey, Conversation> = Caffeine.newBuilder()
        .expireAfterAccess(config.expireAfterAccessMinutes, TimeUnit.MINUTES)
        .build()

    /**
     * Returns Caffeine's live map view, so later writes and evictions show through it.
     */
    override suspend fun getAll(): Map<ConversationKey, Conversation> = context.asMap()

    /**
     * A missing or expired key yields a fresh empty conversation that is not cached, so reads
     * alone never create entries.
     */
    override suspend fun get(key: ConversationKey): Conversation =
        context.getIfPresent(key) ?: conversationOf()

    override suspend fun append(key: ConversationKey, message: Message) {
        // Creates and stores an empty conversation atomically when absent; the cached instance
        // itself goes to addAndTrim, and nothing is written back.
        val conversation = context.get(key) { conversationOf() }
        conversation.addAndTrim(message, config.conversationMessageLimit)
    }

    override suspend fun clear(key: ConversationKey) {
        context.invalidate(key)
    }

    override suspend fun clearAll() = context.invalidateAll()
}
