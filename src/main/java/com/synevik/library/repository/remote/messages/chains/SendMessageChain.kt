package com.synevik.library.repository.remote.messages.chains

/** The handlers a message goes through on its way out, starting at [a]. */
class SendMessageChain {

    lateinit var a: BaseMessageHandler

    /** Links handlers in the order they are added; [a] is the first. */
    class Builder {

        lateinit var a: BaseMessageHandler
            private set

        private var last: BaseMessageHandler? = null

        fun a(handler: BaseMessageHandler): Builder {
            val tail = last
            if (tail == null) a = handler else tail.next = handler
            last = handler
            return this
        }
    }
}
