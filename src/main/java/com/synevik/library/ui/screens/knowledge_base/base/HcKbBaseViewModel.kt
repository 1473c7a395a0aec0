package com.synevik.library.ui.screens.knowledge_base.base

import androidx.lifecycle.ViewModel
import com.synevik.library.repository.use_cases.HcGetKbConfigUseCase
import com.synevik.library.repository.use_cases.HcGetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcGetKbPrimaryLocaleUseCase
import com.synevik.library.repository.use_cases.HcSearchKbUseCase
import com.synevik.library.repository.use_cases.HcSetKbLocaleUseCase

/** The knowledge base: configuration, locale and search. */
class HcKbBaseViewModel(
    getKbConfigUseCase: HcGetKbConfigUseCase,
    getKbLocaleUseCase: HcGetKbLocaleUseCase,
    getKbPrimaryLocaleUseCase: HcGetKbPrimaryLocaleUseCase,
    setKbLocaleUseCase: HcSetKbLocaleUseCase,
    searchKbUseCase: HcSearchKbUseCase
) : ViewModel()
