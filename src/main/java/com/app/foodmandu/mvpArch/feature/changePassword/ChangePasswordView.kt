/*
 * The change-password screen's callbacks: each field's error shown or cleared, a mismatch between
 * the new and confirming passwords, and the final success or failure message.
 */
package com.app.foodmandu.mvpArch.feature.changePassword

import com.app.foodmandu.feature.shared.base.BaseView

interface ChangePasswordView : BaseView {
    fun showOldPasswordError()
    fun hideOldPasswordError()
    fun showNewPasswordError()
    fun hideNewPasswordError()
    fun showConfirmPasswordError()
    fun hideConfirmPasswordError()
    fun showPasswordMismatchError()
    fun onPasswordChanged(message: String?)
    fun showError(message: String?)
}
