/*
 * The loading hooks every screen implements; showProgress and hideProgress just forward to them.
 */
package com.app.foodmandu.feature.shared.base

import com.hannesdorfmann.mosby3.mvp.MvpView

/** What every screen of the app shows while a request runs. */
interface BaseView : MvpView {

    fun showLoading()

    fun hideLoading()

    fun showProgress() = showLoading()

    fun hideProgress() = hideLoading()
}
