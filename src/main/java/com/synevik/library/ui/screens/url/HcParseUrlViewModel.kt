package com.synevik.library.ui.screens.url

import androidx.lifecycle.ViewModel
import com.synevik.library.repository.use_cases.HcParseUrlUseCase

/** A link of a chat message and what it opens. */
class HcParseUrlViewModel(
    parseUrlUseCase: HcParseUrlUseCase,
    urlWrapper: HcUrlWrapper
) : ViewModel()
