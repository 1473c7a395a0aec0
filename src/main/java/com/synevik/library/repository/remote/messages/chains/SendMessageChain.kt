/*
 * Holds the first handler of a singly linked list of message handlers, plus a builder that links
 * the handlers in order.
 */
package com.synevik.library.repository.remote.messages.chains

/** The handlers a message goes through on its way out, starting at [head]. */
class SendMessageChain {

    /**
     * Separate from Builder.head. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var head: BaseMessageHandler

    /** Links handlers in the order they are added; [head] is the first. */
    class Builder {

        lateinit var head: BaseMessageHandler
            private set

        private var last: BaseMessageHandler? = null

        fun add(handler: BaseMessageHandler): Builder {
            val tail = last
            // add(a).add(b) sets head to a and a.next to b. Adding the same handler twice in a row
            // points its next at itself.
            if (tail == null) head = handler else tail.next = handler
            last = handler
            return this
        }
    }
}
