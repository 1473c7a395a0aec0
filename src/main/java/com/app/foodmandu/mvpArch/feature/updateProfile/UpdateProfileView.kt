/*
 * Contract the profile presenter drives: one error method per failed field check, the loaded
 * profile, a save's success message, or request error text.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.userinfo.UserInfoResponse

interface UpdateProfileView : BaseView {
    fun showFirstNameError()
    fun showLastNameError()
    fun showPhoneLengthError()
    fun showPhoneFormatError()
    fun showProfile(profile: UserInfoResponse)
    fun onProfileUpdated(message: String?)
    fun showError(message: String?)
}
