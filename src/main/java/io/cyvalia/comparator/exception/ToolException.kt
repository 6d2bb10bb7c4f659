/*
 * Carries a message and an optional cause for tool failures.
 */
package io.cyvalia.comparator.exception

class ToolException(message: String, cause: Throwable? = null) : Exception(message, cause)
