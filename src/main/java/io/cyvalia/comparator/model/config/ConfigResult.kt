/*
 * The outcome of loading a config: either the mapped value or a readable error message.
 */
package io.cyvalia.comparator.model.config

sealed interface ConfigResult<out C> {
    data class Success<C>(val config: C) : ConfigResult<C>
    data class Failure(val error: String) : ConfigResult<Nothing>
}
