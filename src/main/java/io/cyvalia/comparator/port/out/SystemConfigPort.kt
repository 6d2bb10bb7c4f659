/*
 * Supplies the system prompt string through a plain, non-suspend call.
 */
package io.cyvalia.comparator.port.out

interface SystemConfigPort {
    fun getPrompt(): String
}
