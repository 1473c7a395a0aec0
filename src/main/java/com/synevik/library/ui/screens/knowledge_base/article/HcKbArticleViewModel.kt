package com.synevik.library.ui.screens.knowledge_base.article

import androidx.lifecycle.ViewModel
import com.synevik.library.repository.use_cases.HcGetKbArticleUseCase
import com.synevik.library.repository.use_cases.HcRateArticleUseCase
import com.synevik.library.repository.use_cases.HcUpdateArticleViewersUseCase

/** One knowledge-base article, its rating and views. */
class HcKbArticleViewModel(
    getKbArticleUseCase: HcGetKbArticleUseCase,
    rateArticleUseCase: HcRateArticleUseCase,
    updateArticleViewersUseCase: HcUpdateArticleViewersUseCase
) : ViewModel()
