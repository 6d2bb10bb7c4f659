/*
 * Launches a suspend block in a supplied scope and returns its Job, which can be cancelled or
 * joined.
 */
package io.cyvalia.comparator.port.out

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface CoroutineScopePort {
    fun launch(block: suspend CoroutineScope.() -> Unit): Job
}
