package com.synevik.library.ui.screens.chat.chat_warden

import com.synevik.library.repository.use_cases.HcObserveCurrentChatStateUseCase

/** Watches the state of the open chat. */
class ChatWarden(observeCurrentChatStateUseCase: HcObserveCurrentChatStateUseCase)
