/*
 * Profile presenter. getProfile and saveProfile both flatMap the value createSingle emits into a
 * repository call, run it through applySchedulers and keep the subscription in
 * compositeDisposable. Each reports to the view only when one is attached. updateProfile only
 * hands the three fields to a task that checks them; saving itself goes through saveProfile.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile

import app.callback.ActionSingleTask
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.UpdateProfile
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import com.app.foodmandu.mvpArch.feature.repository.UpdateProfileRepository
import com.app.foodmandu.util.extensions.applySchedulers

class UpdateProfilePresenter : BasePresenter() {

    val repository = UpdateProfileRepository()

    fun getProfile() {
        (view as UpdateProfileView?)?.showLoading()
        // When applySchedulers yields null, the method returns here and nothing is subscribed.
        val single = applySchedulers(createSingle().flatMap { repository.getProfile(it, compositeDisposable) }) ?: return
        compositeDisposable?.add(single.subscribe({
            (view as UpdateProfileView?)?.run { hideLoading(); showProfile(it as UserInfoResponse) }
        }, {
            (view as UpdateProfileView?)?.run { hideLoading(); showError(it.localizedMessage) }
        }))
    }

    /** Checks the edits; valid ones are saved. */
    fun updateProfile(firstName: String, lastName: String, phone: String) =
        runAction(ActionSingleTask(firstName, lastName, phone, this, 10))

    fun saveProfile(profile: UpdateProfile) {
        val single = applySchedulers(createSingle().flatMap { repository.updateProfile(it, profile, compositeDisposable) }) ?: return
        compositeDisposable?.add(single.subscribe({
            (view as UpdateProfileView?)?.run { hideProgress(); onProfileUpdated((it as GeneralSuccessResponse).message) }
        }, {
            (view as UpdateProfileView?)?.run { hideProgress(); showError(it.localizedMessage) }
        }))
    }
}
