/*
 * Exposes the plugin runtime's coroutine scope as the scope port, so core code launches into the
 * same scope that the runtime cancels on disable.
 */
package io.cyvalia.comparator.adapter.lifecycle

import io.cyvalia.comparator.infra.BukkitPluginRuntime
import io.cyvalia.comparator.port.out.CoroutineScopePort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class BukkitPluginLifecycleCoroutineScope(
    private val pluginRuntime: BukkitPluginRuntime,
) : CoroutineScopePort {
    override fun launch(block: suspend CoroutineScope.() -> Unit): Job = pluginRuntime.runCoroutine(block)
}
