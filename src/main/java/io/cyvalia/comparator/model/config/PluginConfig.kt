/*
 * Plugin settings that Configurate maps to and from the config file, with nested classes for
 * nested sections. Every field has a default, so PluginConfig() gives a complete configuration.
 * That covers the chat prefix, conversation context limits, the Ollama connection, the tool
 * switches and the web panel address.
 */
package io.cyvalia.comparator.model.config

import org.spongepowered.configurate.objectmapping.ConfigSerializable

@ConfigSerializable
data class PluginConfig(
    val publicChatPrefix: String = "@bot",
    val context: Context = Context(),
    val aiProvider: AiProvider = AiProvider(),
    val tool: Tool = Tool(),
    val webPanel: WebPanel = WebPanel(),
) {
    @ConfigSerializable
    data class Context(val conversationMessageLimit: Int = 20, val expireAfterAccessMinutes: Long = 30)

    @ConfigSerializable
    data class AiProvider(val ollama: Ollama = Ollama())

    /**
     * The default baseUrl already ends in /api and points at port 11434 on the local machine.
     */
    @ConfigSerializable
    data class Ollama(
        val baseUrl: String = "http://localhost:11434/api",
        val apiKey: String? = null,
        val model: String = "llama3.2",
    )

    @ConfigSerializable
    data class Tool(
        val webSearch: WebSearch = WebSearch(),
        val gameVersion: Toggle = Toggle(),
        val currentDate: Toggle = Toggle(),
        val playerInfo: PlayerInfo = PlayerInfo(),
    )

    @ConfigSerializable
    data class Toggle(val enabled: Boolean = true)

    @ConfigSerializable
    data class WebSearch(val enabled: Boolean = true, val apiKey: String? = null)

    /**
     * These names match the PlayerInfoOptions members that PlayerInfoTool reads. The three radii
     * are half-extents of the box searched around the player, 16 by 8 by 16 blocks by default.
     * lookingAtDistance is the reach, in blocks, for finding the block being looked at.
     */
    @ConfigSerializable
    data class PlayerInfo(
        val enabled: Boolean = true,
        val entityRadiusX: Double = 16.0,
        val entityRadiusY: Double = 8.0,
        val entityRadiusZ: Double = 16.0,
        val lookingAtDistance: Int = 8,
    )

    @ConfigSerializable
    data class WebPanel(val port: Int = 8080, val host: String = "localhost")
}
