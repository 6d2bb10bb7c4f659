package io.cyvalia.comparator.model.options

/**
 * A prefix which indicates to the listener that a message was sent in public chat.
 */
@JvmInline
value class PublicChatPrefixOptions(val prefix: String)
