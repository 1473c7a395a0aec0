/*
 * Contract for the delete screen: the server's message on success, or error text.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount

import com.app.foodmandu.feature.shared.base.BaseView

interface DeleteAccountView : BaseView {
    fun onAccountDeleted(message: String?)
    fun showError(message: String?)
}
