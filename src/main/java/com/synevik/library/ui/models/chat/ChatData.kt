package com.synevik.library.ui.models.chat

/** A chat in the customer's chat list: [d] is when it last changed, [x] what started it, [message] its first message. */
class ChatData(val d: Long, val x: CreatedWith, val message: String? = null) {

    enum class CreatedWith { CUSTOMER_MESSAGE, AUTO_MESSAGE, AGENT }
}
