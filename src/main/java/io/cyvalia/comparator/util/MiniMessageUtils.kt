/*
 * Parses MiniMessage markup text into an Adventure Component with the default MiniMessage
 * instance.
 */
package io.cyvalia.comparator.util

import net.kyori.adventure.text.Component
import net.kyori.adventure.text.minimessage.MiniMessage

fun fromMiniMessage(miniMessage: String): Component {
    return MiniMessage.miniMessage().deserialize(miniMessage)
}
