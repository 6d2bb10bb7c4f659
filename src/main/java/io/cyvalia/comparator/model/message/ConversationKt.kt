@file:JvmName("ConversationKt")

package io.cyvalia.comparator.model.message

import kotlin.collections.ArrayDeque

fun conversationOf(vararg messages: Message): Conversation = Conversation(ArrayDeque(messages.toList()))
