/*
 * Profile requests as lazy Singles: getProfile goes through SingleTask kind 4 and updateProfile
 * through ApiCallSubscriber kind 2, both with a nullable token. saveUser rewrites the local user
 * store from a fetched profile.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.api.ApiCallSubscriber
import app.api.SingleTask
import com.activeandroid.query.Delete
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.UpdateProfile
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** The signed-in user's profile: fetch it (and keep it locally), save edits. */
class UpdateProfileRepository : BaseRepository() {

    fun getProfile(token: String?, disposables: CompositeDisposable?): Single<Any> =
        SingleCreate(SingleTask(this, 4, token, disposables))

    fun updateProfile(token: String?, profile: UpdateProfile, disposables: CompositeDisposable?): Single<Any> =
        SingleCreate(ApiCallSubscriber(this, token, profile, disposables, 2))

    /** The fetched profile replaces the local user row. */
    fun saveUser(profile: UserInfoResponse) {
        // Every stored UserInfo row is deleted first, so only the new row remains after save.
        Delete().from(UserInfo::class.java).execute<UserInfo>()
        UserInfo().apply {
            // A null id is stored as 0.
            userId = profile.id ?: 0
            userName = profile.userName
            firstName = profile.firstName
            lastName = profile.lastName
            mobile = profile.mobile
        }.save()
    }
}
