package com.synevik.library.ui.models.messages

/** A chat message as the screens show it. */
class MessageModel {

    /** Which side of the chat a message comes from. */
    enum class From { CUSTOMER, AGENT }
}
