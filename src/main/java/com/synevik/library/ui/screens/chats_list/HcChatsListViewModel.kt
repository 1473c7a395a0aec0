package com.synevik.library.ui.screens.chats_list

import androidx.lifecycle.ViewModel
import com.synevik.library.repository.use_cases.HcChatsPageUseCase
import com.synevik.library.ui.screens.chats_list.delegates.ChatsUpdatesDelegate

/** The customer's chats. */
class HcChatsListViewModel(
    private val chatsPageUseCase: HcChatsPageUseCase,
    private val chatsUpdatesDelegate: ChatsUpdatesDelegate
) : ViewModel()
