/*
 * One-method callback that carries no result, so any outcome has to be passed some other way.
 */
package com.app.foodmandu.model.listener

/** Told when a screen's work is done and it may close. */
interface FinishListener {
    fun onFinish()
}
