package com.synevik.library.ui.screens.knowledge_base.categories.list

import androidx.lifecycle.ViewModel
import com.synevik.library.repository.use_cases.HcGetKbCategoriesUseCase

/** The knowledge base's categories. */
class HcKbCategoriesViewModel(
    getKbCategoriesUseCase: HcGetKbCategoriesUseCase
) : ViewModel()
