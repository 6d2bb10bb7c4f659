/*
 * Holds the system prompt as its own Configurate-mapped class. The default instance carries a
 * short assistant prompt.
 */
package io.cyvalia.comparator.model.config

import org.spongepowered.configurate.objectmapping.ConfigSerializable

@ConfigSerializable
data class SystemPromptConfig(
    val prompt: String = "You are Comparator, a helpful assistant on a Minecraft server. Answer briefly; " +
        "use the tools when they help.",
)
