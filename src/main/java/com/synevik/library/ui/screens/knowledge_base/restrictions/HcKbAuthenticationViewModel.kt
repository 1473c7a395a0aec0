package com.synevik.library.ui.screens.knowledge_base.restrictions

import androidx.lifecycle.ViewModel
import com.synevik.library.repository.use_cases.HcSignInKbUseCase

/** Sign-in to a knowledge base that requires it. */
class HcKbAuthenticationViewModel(
    signInKbUseCase: HcSignInKbUseCase
) : ViewModel()
