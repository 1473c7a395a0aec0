/*
 * Holds the chats list's data: updateChats replaces chats with a filtered, sorted copy, and only
 * this class can assign it.
 */
package com.synevik.library.ui.screens.chats_list

import androidx.lifecycle.ViewModel
import app.dispatch.LambdaDispatcher
import com.synevik.library.repository.use_cases.HcChatsPageUseCase
import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.ui.screens.chats_list.delegates.ChatsUpdatesDelegate

/** The customer's chats. */
class HcChatsListViewModel(
    chatsPageUseCase: HcChatsPageUseCase,
    chatsUpdatesDelegate: ChatsUpdatesDelegate
) : ViewModel() {

    /** The chats the list shows: those a customer's message started, newest change first. */
    var chats: List<ChatData> = emptyList()
        private set

    fun updateChats(chats: List<ChatData>) {
        // Keeps each chat for which LambdaDispatcher(24) gives true, then orders by
        // LambdaDispatcher(25)'s Long, largest first. The sort is stable, so equal keys keep their
        // input order.
        this.chats = chats.filter { LambdaDispatcher(24)(it) as Boolean }.sortedByDescending { LambdaDispatcher(25)(it) as Long }
    }
}
