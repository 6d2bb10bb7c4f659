/*
 * Holds three per-axis entity radii and an integer lookingAtDistance as immutable values.
 */
package io.cyvalia.comparator.model.options

data class PlayerInfoOptions(
	val entityRadiusX: Double,
	val entityRadiusY: Double,
	val entityRadiusZ: Double,
	val lookingAtDistance: Int
)
