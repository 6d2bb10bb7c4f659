/*
 * Marker subtype grouping the player and console scopes, which leaves out public chat.
 */
package io.cyvalia.comparator.model.scope

sealed interface RestrictedConversationScope : ConversationScope
