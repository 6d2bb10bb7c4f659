/*
 * Port whose clearing operations are member extensions on a restricted scope, so callers need the
 * implementation in scope, for example with(clearer) { scope.clearSelf() }.
 */
package io.cyvalia.comparator.port.`in`

import io.cyvalia.comparator.model.scope.ConversationScope
import io.cyvalia.comparator.model.scope.RestrictedConversationScope

interface ContextClearer {
    suspend fun RestrictedConversationScope.clearSelf()
    suspend fun RestrictedConversationScope.clearOther(targets: List<ConversationScope>)
    suspend fun RestrictedConversationScope.clearAll()
    suspend fun clearAll()
}
