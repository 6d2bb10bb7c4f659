/*
 * Exposes a single freeze call for a registry's lifecycle, with no counterpart to undo it.
 */
package io.cyvalia.comparator.port.`in`

interface ToolRegistryLifecycle {
    fun freeze()
}
