package io.cyvalia.comparator.model.message

/**
 * Outcome of producing a message: either the message itself or an error string.
 */
sealed interface MessageResult<out T: Message> {
    data class Success<T: Message>(val message: T) : MessageResult<T>
    /**
     * Typed as Nothing so that, with covariant T, one Failure fits any MessageResult type.
     */
    data class Failure(val error: String) : MessageResult<Nothing>
}
