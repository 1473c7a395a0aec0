/*
 * Rating presenter that keeps the vendor id and the last rating as public JVM fields. getRatings
 * wraps the repository call in SingleCreate over an ApiCallSubscriber. submitRating stores the
 * rating and hands the activity, presenter and comment to an ActionCallback. ratingRequest builds
 * the request body from the stored fields.
 */
package com.app.foodmandu.mvpArch.feature.vendorRating

import app.api.ApiCallSubscriber
import app.callback.ActionCallback
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.repository.VendorRatingRepository
import com.app.foodmandu.util.extensions.toRequestBody
import com.app.foodmandu.feature.shared.repository.responseSingle
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import com.app.foodmandu.util.extensions.applySchedulers

class VendorRatingPresenter : BasePresenter() {

    @JvmField
    val repository = VendorRatingRepository()

    @JvmField
    var vendorId: String? = null

    @JvmField
    var rating: Int = 0

    fun getRatings(vendorId: String) {
        // Kept so that ratingRequest and the activity's reload after a submit both use the same
        // vendor.
        this.vendorId = vendorId
        val single = applySchedulers(createSingle().flatMap { token -> SingleCreate<Any?>(ApiCallSubscriber(repository, token, vendorId, compositeDisposable, 3)) })
        // Both outcomes reach the view only through ifViewAttached. The observer is also the
        // Disposable that is added to compositeDisposable below.
        val observer = ConsumerSingleObserver<Any?>(
            { result -> ifViewAttached { (it as VendorRatingView).showRatings(result as com.app.foodmandu.model.restaurant.VendorRatingResponse?) } },
            { error -> ifViewAttached { (it as VendorRatingView).showError(error.localizedMessage) } })
        single?.subscribe(observer)
        compositeDisposable?.add(observer)
    }

    /** Sends the user's [rating] of the vendor with a [comment]; the progress dialog opens on [activity]. */
    fun submitRating(activity: VendorRatingActivity, rating: Int, comment: String) {
        this.rating = rating
        runAction(ActionCallback(activity, 13, this, comment))
    }

    fun ratingRequest(token: String, comment: String?): Single<Any?> =
        responseSingle(repository.mApiInterface?.rateVendor(token, mapOf("vendorId" to vendorId, "rating" to rating, "comment" to comment).toRequestBody()), compositeDisposable)
}
