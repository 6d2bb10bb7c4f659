/*
 * Serializable holder pairing a nullable display name with its ordered message list.
 */
package io.cyvalia.comparator.model.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConversationDto(
    val displayName: String?,
    val messages: List<MessageDto>
)
