package com.synevik.library.repository.remote.messages

import android.content.Context
import com.synevik.library.repository.remote.messages.chains.SendMessageChain
import com.synevik.library.utils.logger.HcLogger

/** Sends the customer's messages through [SendMessageChain]. */
class MessagesSender(
    context: Context,
    chain: SendMessageChain,
    logger: HcLogger
)
