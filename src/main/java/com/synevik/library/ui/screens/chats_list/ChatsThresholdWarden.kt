package com.synevik.library.ui.screens.chats_list

import com.synevik.library.repository.use_cases.HcGetChatsCreationThresholdUseCase

/** Says whether the customer may open another chat. */
class ChatsThresholdWarden(getChatsCreationThresholdUseCase: HcGetChatsCreationThresholdUseCase)
