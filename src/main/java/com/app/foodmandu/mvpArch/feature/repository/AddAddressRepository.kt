/*
 * Builds the add-or-update address Single lazily: SingleCreate runs ActionSingleTask kind 15, with
 * the token, address and disposables, each time the Single is subscribed.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.callback.ActionSingleTask
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.AddAddressDTO
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** Adds a delivery address, or updates it when it has an id. */
class AddAddressRepository : BaseRepository() {

    fun addOrUpdateUserAddress(token: String, address: AddAddressDTO, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, token, address, disposables, 15))
}
