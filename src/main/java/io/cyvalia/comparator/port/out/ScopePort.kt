/*
 * An output port that starts coroutines in a scope chosen by its implementation.
 */
package io.cyvalia.comparator.port.out

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface ScopePort {
    fun launch(block: suspend CoroutineScope.() -> Unit): Job
}
