/*
 * Keeps the server's delivery addresses and the local ActiveAndroid copy in step. getUserAddresses
 * fetches through responseSingle and, in map, rewrites the stored rows of the stored user before
 * passing the list on. getStoredUser and deleteAddress are lazy Singles backed by
 * CallbackDispatcher kind 0 and ActionSingleTask kind 23.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.api.CallbackDispatcher
import app.callback.ActionSingleTask
import com.activeandroid.query.Delete
import com.activeandroid.query.Select
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.feature.shared.repository.responseSingle
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.UserInfo
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

/** The user's delivery addresses: on the server, and the copy kept locally. */
class ManageDeliveryAddressRepository : BaseRepository() {

    /** Where the addresses are kept on the device. */
    @JvmField
    var localDataSource: Select? = Select()

    /** The stored user, with the stored addresses attached. */
    fun getStoredUser(): Single<Any> = SingleCreate(CallbackDispatcher(this, 0))

    /** The addresses from the server; they replace the stored ones of the signed-in user. */
    fun getUserAddresses(token: String, disposables: CompositeDisposable?): Single<Any?> =
        responseSingle(api?.getUserAddresses(token), disposables).map<Any?> { body ->
            @Suppress("UNCHECKED_CAST")
            val addresses = body as List<UserAddress>
            // Only one stored user is read. Without one, the list is still returned, but nothing
            // is saved.
            val user = Select().from(UserInfo::class.java).executeSingle<UserInfo>()
            if (user != null) {
                // Old rows of that user go before the new ones are saved, so the store mirrors the
                // server. For example, with userId 7 and three addresses returned, every row of
                // user 7 is deleted and three rows with userId 7 are written.
                Delete().from(UserAddress::class.java).where("userId = ?", user.userId).execute<UserAddress>()
                addresses.forEach { it.userId = user.userId; it.save() }
            }
            addresses
        }

    fun deleteAddress(token: String, addressId: String, disposables: CompositeDisposable?): Single<Any?> =
        SingleCreate(ActionSingleTask(this, token, addressId, disposables, 23))
}
