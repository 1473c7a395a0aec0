package com.synevik.library.ui.screens.file_picker

import androidx.lifecycle.ViewModel
import com.synevik.library.utils.logger.HcLogger

/** The files a customer picks to attach. */
class MediaPickerBottomSheetViewModel(
    logger: HcLogger
) : ViewModel()
