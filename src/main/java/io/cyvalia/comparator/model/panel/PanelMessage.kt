/*
 * One line of text for the web panel, flagged when it reports an error.
 */
package io.cyvalia.comparator.model.panel

data class PanelMessage(val text: String, val isError: Boolean = false)
