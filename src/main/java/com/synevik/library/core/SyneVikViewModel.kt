package com.synevik.library.core

import android.content.Context
import androidx.lifecycle.ViewModel
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.use_cases.HcCustomerInitializedUseCase
import com.synevik.library.repository.use_cases.HcGetInitDataUseCase
import com.synevik.library.repository.use_cases.HcGetLastChatModelUseCase
import com.synevik.library.repository.use_cases.HcGetLastChatUrlUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcGetSdkStateUseCase
import com.synevik.library.repository.use_cases.HcGetUserModelUseCase
import com.synevik.library.repository.use_cases.HcLoadApplicationUseCase
import com.synevik.library.repository.use_cases.HcLogoutUseCase
import com.synevik.library.repository.use_cases.HcObserveSdkStateUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketEventsUseCase
import com.synevik.library.repository.use_cases.HcPingUseCase
import com.synevik.library.repository.use_cases.HcSaveInitDataUseCase
import com.synevik.library.repository.use_cases.HcSaveLastChatIdUseCase
import com.synevik.library.repository.use_cases.HcSaveOptionsUseCase
import com.synevik.library.repository.use_cases.HcSendCustomerEventUseCase
import com.synevik.library.repository.use_cases.HcSetChatVisibilityUseCase
import com.synevik.library.repository.use_cases.HcSetSdkStateUseCase
import com.synevik.library.repository.use_cases.HcUnreadChatsCountUseCase
import com.synevik.library.repository.use_cases.HcUpdateUserUseCase
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.theme_controller.ThemeController

/** The SDK's own state for the host app: set-up, sign-in, unread count. */
class SyneVikViewModel(
    private val context: Context,
    private val messagesSender: MessagesSender,
    private val themeController: ThemeController,
    private val logoutUseCase: HcLogoutUseCase,
    private val updateUserUseCase: HcUpdateUserUseCase,
    private val loadApplicationUseCase: HcLoadApplicationUseCase,
    private val customerInitializedUseCase: HcCustomerInitializedUseCase,
    private val pingUseCase: HcPingUseCase,
    private val unreadChatsCountUseCase: HcUnreadChatsCountUseCase,
    private val getUserModelUseCase: HcGetUserModelUseCase,
    private val getSdkStateUseCase: HcGetSdkStateUseCase,
    private val observeSdkStateUseCase: HcObserveSdkStateUseCase,
    private val setSdkStateUseCase: HcSetSdkStateUseCase,
    private val setChatVisibilityUseCase: HcSetChatVisibilityUseCase,
    private val getSdkConfigUseCase: HcGetSdkConfigUseCase,
    private val saveOptionsUseCase: HcSaveOptionsUseCase,
    private val sendCustomerEventUseCase: HcSendCustomerEventUseCase,
    private val saveLastChatIdUseCase: HcSaveLastChatIdUseCase,
    private val getLastChatUrlUseCase: HcGetLastChatUrlUseCase,
    private val saveInitDataUseCase: HcSaveInitDataUseCase,
    private val getInitDataUseCase: HcGetInitDataUseCase,
    private val getLastChatModelUseCase: HcGetLastChatModelUseCase,
    private val observeSocketEventsUseCase: HcObserveSocketEventsUseCase,
    private val logger: HcLogger
) : ViewModel()
