/*
 * Bundles an integer port and a host string into one immutable value object.
 */
package io.cyvalia.comparator.model.options

data class WebPanelOptions(
	val port: Int,
	val host: String,
)
