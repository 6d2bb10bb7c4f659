/*
 * Returns the receiver when count is 1 or -1; any other count, including 0, gets the plural, which
 * defaults to the receiver plus "s".
 */
package io.cyvalia.comparator.util

import kotlin.math.abs

fun String.pluralize(count: Int, plural: String = this + "s"): String {
    return if (abs(count) == 1) this else plural
}
