/*
 * Gives the restaurant screen two layers of requests. The public entry points build an action
 * object from this presenter, the arguments and a kind number, and hand it to runAction. The
 * request methods return Singles from the interactor's RestaurantRepository, each tied to the
 * presenter's compositeDisposable.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail

import app.api.ApiCallSubscriber
import app.api.SingleTask
import app.mvp.dispatch.ActionDispatcher
import app.restaurant.RestaurantLocationAction
import com.app.foodmandu.feature.shared.base.BasePresenter
import io.reactivex.Single
import kotlin.jvm.internal.Ref

class RestaurantDetailPresenter : BasePresenter() {

    /**
     * Writable and nullable from Java, but every request method dereferences it with !!, so it
     * must be non-null while requests are built.
     */
    @JvmField
    var interactor: RestaurantDetailInteractor? = RestaurantDetailInteractor()

    fun getRestaurantDetail(vendorId: String?, locationId: String?) = runAction(SingleTask(this, 6, vendorId, locationId))

    fun getVendorTiming(vendorId: String) = runAction(ActionDispatcher(this, vendorId, 21))

    fun getRestaurantLocation(vendorId: Int, latitude: Double, longitude: Double) =
        runAction(RestaurantLocationAction(this, vendorId, latitude, longitude))

    /** Adds ([add]) or removes the vendor from the favourites; [position] comes back with the result. */
    fun updateFavourite(add: Boolean, vendorId: String, position: Int) = runAction(ApiCallSubscriber(add, this, vendorId, position))

    /** [usedToken] keeps the token the detail was asked with. */
    fun detailRequest(usedToken: Ref.ObjectRef<String>, token: String, vendorId: String?, locationId: String?): Single<Any?> {
        // Written before the repository call, so the caller's reference already holds this token
        // if building the request throws or the request fails.
        usedToken.element = token
        return interactor!!.restaurantRepository.getRestaurantDetail(token, vendorId, locationId, compositeDisposable)
    }

    fun locationRequest(token: String, vendorId: Int, latitude: Double, longitude: Double): Single<Any?> =
        interactor!!.restaurantRepository.getRestaurantLocation(token, vendorId, latitude, longitude, compositeDisposable)

    fun favouriteRequest(token: String, vendorId: String?, action: String): Single<Any?> =
        interactor!!.restaurantRepository.updateFavourite(token, vendorId, action, compositeDisposable)
}
