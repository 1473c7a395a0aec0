package com.synevik.library.ui.screens.knowledge_base.categories.details

import androidx.lifecycle.ViewModel
import com.synevik.library.repository.use_cases.HcGetKbCategoryUseCase

/** One knowledge-base category and its articles. */
class HcKbCategoryDetailsViewModel(
    getKbCategoryUseCase: HcGetKbCategoryUseCase
) : ViewModel()
