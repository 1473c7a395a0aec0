package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form

import androidx.lifecycle.ViewModel
import com.synevik.library.repository.use_cases.HcLoadDepartmentsUseCase
import com.synevik.library.repository.use_cases.HcPreChatDataUseCase

/** The form a customer fills in before the first message. */
class HCPreChatViewModel(
    preChatDataUseCase: HcPreChatDataUseCase,
    loadDepartmentsUseCase: HcLoadDepartmentsUseCase
) : ViewModel()
