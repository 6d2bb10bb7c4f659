package io.cyvalia.comparator.model.options

/**
 * Flags to enable/disable particular built-in tools.
 */
data class BuiltInToolOptions(
	val webSearchEnabled: Boolean,
	val gameVersionEnabled: Boolean,
	val currentDateEnabled: Boolean,
	val playerInfoEnabled: Boolean
)
