package com.synevik.library.ui.screens.chats_list.delegates

import com.synevik.library.repository.use_cases.HcObserveSocketEventsUseCase

/** Brings chat changes from the socket to the chats list. */
class ChatsUpdatesDelegate(observeSocketEventsUseCase: HcObserveSocketEventsUseCase)
