/*
 * progressHandler combines this worker with a ProgressCallback around the caller's lambda. The
 * handler takes Any?, and the main activity passes it a Float.
 */
package com.synevik.library.utils.upload_download

import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailInvokeFunction
import com.synevik.library.utils.logger.HcLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Uploads a chat attachment, reporting its progress. */
class UploadWorker : KoinComponent {
    /**
     * Resolved from Koin on first use, not at construction.
     */
    val logger: Lazy<HcLogger> = inject()

    /** What the upload reports its progress (0 to 1) to: the log, then [onProgress]. */
    fun progressHandler(onProgress: (Float) -> Unit): (Any?) -> Any? = StoreDetailInvokeFunction(this, ProgressCallback(onProgress), 9)
}
