package io.cyvalia.comparator.model.options

/**
 * Holds various options related to a bot's conversation-context memory.
 */
data class ContextOptions(
	val conversationMessageLimit: Int,
	val expireAfterAccessMinutes: Long
)
