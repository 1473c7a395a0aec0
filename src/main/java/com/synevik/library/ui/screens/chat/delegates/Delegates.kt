/*
 * Declares the chat screen's delegates. The messages delegate is built on MessagesSender and
 * MessageMappers, the metrics delegate has no dependencies, and the pre-chat delegate takes two
 * optional use cases.
 */
package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.repository.models.mappers.MessageMappers
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.use_cases.HcGetUserModelUseCase
import com.synevik.library.repository.use_cases.HcPreChatDataUseCase

/** Sends and maps the chat's messages for the chat screen. */
class MessagesDelegateImpl(
    messagesSender: MessagesSender,
    messageMappers: MessageMappers
)

/** Reports the chat screen's metric events. */
class MetricsDelegateImpl

/** The pre-chat form of the chat screen; without use cases it has no form to show. */
class PreChatDelegateImpl(
    getUserModelUseCase: HcGetUserModelUseCase?,
    preChatDataUseCase: HcPreChatDataUseCase?
) {
    /**
     * Gives a no-argument form that leaves both use cases null.
     */
    constructor() : this(null, null)
}
