/*
 * Wraps one nullable apiKey string in an immutable data class with value equality.
 */
package io.cyvalia.comparator.model.options

data class WebSearchOptions(
	val apiKey: String?
)
