/*
 * Declares the chat list entry; RoomRepository fills changedAt from the chats table's created
 * column.
 */
package com.synevik.library.ui.models.chat

/** A chat in the customer's chat list: [changedAt] is when it last changed, [createdWith] what started it, [message] its first message. */
class ChatData(val changedAt: Long, val createdWith: CreatedWith, val message: String? = null) {

    /**
     * Stored by name in the chats table, so renaming a constant makes valueOf fail for rows that
     * are already saved.
     */
    enum class CreatedWith { CUSTOMER_MESSAGE, AUTO_MESSAGE, AGENT }
}
