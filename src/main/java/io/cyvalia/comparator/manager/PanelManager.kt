/*
 * Forwards panel commands to the panel port and reports each resulting PanelMessage to both the
 * log and the requester. It also answers the panel's data questions from the context store and
 * tool registry. Its data-side clears go straight to the context and emit no events or notices.
 */
package io.cyvalia.comparator.manager

import io.cyvalia.comparator.model.actor.Actor
import io.cyvalia.comparator.model.message.Conversation
import io.cyvalia.comparator.model.message.ConversationKey
import io.cyvalia.comparator.model.panel.PanelMessage
import io.cyvalia.comparator.model.tool.Tool
import io.cyvalia.comparator.port.`in`.PanelData
import io.cyvalia.comparator.port.`in`.PanelLifecycle
import io.cyvalia.comparator.port.`in`.ToolRegistry
import io.cyvalia.comparator.port.out.ContextPort
import io.cyvalia.comparator.port.out.LogPort
import io.cyvalia.comparator.port.out.NotificationPort
import io.cyvalia.comparator.port.out.PanelPort
import io.cyvalia.comparator.port.out.VersionPort

class PanelManager(
    private val panel: PanelPort,
    private val context: ContextPort,
    private val version: VersionPort,
    private val registry: ToolRegistry,
    private val notification: NotificationPort,
    private val log: LogPort,
) : PanelLifecycle, PanelData {

    override suspend fun start(requestor: Actor) = tell(requestor, panel.start())

    /**
     * The stop gets 1 second of grace and a 5 second timeout.
     */
    override suspend fun stop(requestor: Actor) = tell(requestor, panel.stop(1_000, 5_000))

    override suspend fun status(requestor: Actor) = tell(requestor, panel.status())

    /**
     * Both callbacks report to the requester, so a restart gives one message for the stop and one
     * for the start.
     */
    override suspend fun restart(requestor: Actor) = panel.restart({ tell(requestor, it) }, { tell(requestor, it) })

    /**
     * No message is sent here; the call runs while the plugin is disabled.
     */
    override suspend fun forceStop() = panel.forceStop()

    /**
     * Error messages go to the warning log and to the requester as errors; all others go out as
     * info.
     */
    private suspend fun tell(requestor: Actor, message: PanelMessage) {
        if (message.isError) {
            log.warn(message.text, this::class.simpleName)
            notification.error(requestor, message.text)
        } else {
            log.info(message.text, this::class.simpleName)
            notification.info(requestor, message.text)
        }
    }

    override suspend fun getAllConversations(): Map<ConversationKey, Conversation> = context.getAll()

    override suspend fun getConversation(key: ConversationKey): Conversation = context.get(key)

    override suspend fun clearAllConversations() = context.clearAll()

    override suspend fun clearConversation(key: ConversationKey) = context.clear(key)

    override suspend fun getAllTools(): List<Tool> = registry.tools

    override suspend fun getTool(name: String): Tool? = registry.getTool(name)

    /**
     * When the version port returns null, "unknown" is reported.
     */
    override suspend fun getVersion(): String = version.getVersion() ?: "unknown"
}
