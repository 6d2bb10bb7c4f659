/*
 * Checks startup through the logged tool list. The settings files must be created on the first
 * enable, and a tool disabled in the config must stay off after a restart. An unparsable config
 * must log a warning and fall back to the full default tool set.
 */
package io.cyvalia.comparator

import java.io.File
import kotlin.test.Test
import kotlin.test.assertTrue

class StartTest {
    @Test
    fun `settings are written, kept over a restart, and a broken file falls back to the defaults`() = Harness().use {
        it.await("Tools: current_date, game_version, player_info, web_search")
        assertTrue("prompt" in File(it.folder, "system-prompt.conf").readText())
        val config = File(it.folder, "config.conf")
        assertTrue("config-version" in config.readText())

        config.appendText("\ntool.current-date.enabled = false\n")
        it.console.disable()
        it.console.enable()
        it.await("Tools: game_version, player_info, web_search")

        config.writeText("tool {")
        it.console.disable()
        // Clearing the output first means the next awaits can only match lines logged by this
        // enable, not the earlier ones.
        it.console.output.clear()
        it.console.enable()
        it.await("WARNING: [PluginConfigService] Couldn't load")
        it.await("Tools: current_date, game_version, player_info, web_search")
    }
}
