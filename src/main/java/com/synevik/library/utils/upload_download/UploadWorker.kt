package com.synevik.library.utils.upload_download

import com.synevik.library.utils.logger.HcLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Uploads a chat attachment, reporting its progress. */
class UploadWorker : KoinComponent {
    val j: Lazy<HcLogger> = inject()
}
