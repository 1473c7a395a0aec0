/*
 * Holds the repository that the search presenter calls. It reads every ShoppingCart row through
 * ActiveAndroid lazily: the query runs only when the Single is subscribed.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.activeandroid.query.Select
import com.app.foodmandu.feature.shared.repository.UniversalSearchRepository
import com.app.foodmandu.model.ShoppingCart
import io.reactivex.Single

class UniversalSearchInteractor {
    val repository = UniversalSearchRepository()

    /** The carts stored on this device. */
    fun getShoppingCart(): Single<Any?> = Single.fromCallable { Select().from(ShoppingCart::class.java).execute<ShoppingCart>() }
}
