/*
 * Wraps a progress lambda as a function object and forwards each value unchanged.
 */
package com.synevik.library.utils.upload_download

/** Hands an upload's progress (0 to 1) to the view that shows it. */
class ProgressCallback(private val onProgress: (Float) -> Unit) : (Float) -> Unit {
    override fun invoke(progress: Float) = onProgress(progress)
}
