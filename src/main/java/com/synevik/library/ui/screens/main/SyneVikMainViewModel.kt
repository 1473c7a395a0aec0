package com.synevik.library.ui.screens.main

import androidx.lifecycle.ViewModel
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.use_cases.HcDisconnectSocketUseCase
import com.synevik.library.repository.use_cases.HcGetLastChatModelUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcInitSocketRepositoryUseCase
import com.synevik.library.repository.use_cases.HcLoadApplicationUseCase
import com.synevik.library.repository.use_cases.HcObserveChatsStateCounterUseCase
import com.synevik.library.repository.use_cases.HcObserveSdkStateUseCase
import com.synevik.library.repository.use_cases.HcSaveScreenTagUseCase
import com.synevik.library.repository.use_cases.HcSetCustomerHaveChatsUseCase
import com.synevik.library.repository.use_cases.HcUnreadChatsCountUseCase
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.CoroutineScope

/** The SDK's main screen: loading the application, the socket, the last chat. */
class SyneVikMainViewModel(
    observeChatsStateCounterUseCase: HcObserveChatsStateCounterUseCase,
    sdkCoroutineScope: CoroutineScope,
    messagesSender: MessagesSender,
    loadApplicationUseCase: HcLoadApplicationUseCase,
    observeSdkStateUseCase: HcObserveSdkStateUseCase,
    initSocketRepositoryUseCase: HcInitSocketRepositoryUseCase,
    disconnectSocketUseCase: HcDisconnectSocketUseCase,
    getSdkConfigUseCase: HcGetSdkConfigUseCase,
    saveScreenTagUseCase: HcSaveScreenTagUseCase,
    setCustomerHaveChatsUseCase: HcSetCustomerHaveChatsUseCase,
    getLastChatModelUseCase: HcGetLastChatModelUseCase,
    unreadChatsCountUseCase: HcUnreadChatsCountUseCase,
    logger: HcLogger
) : ViewModel()
