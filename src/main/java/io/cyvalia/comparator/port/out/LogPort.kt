/*
 * Logs info and warnings, each with an optional source tag defaulting to null.
 */
package io.cyvalia.comparator.port.out

interface LogPort {
    fun info(message: String, source: String? = null)
    fun warn(message: String, source: String? = null)
}
