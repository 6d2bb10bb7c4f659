/*
 * A sealed identity contract, so when-expressions over users can be exhaustive.
 */
package io.cyvalia.comparator.model.user

import java.util.UUID

sealed interface User {
    val displayName: String
    val uniqueId: UUID
    val isOnline: Boolean
}
