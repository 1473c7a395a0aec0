/*
 * Owns the single `StoreMenuRepository` the store menu presenter calls.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment

import com.app.foodmandu.feature.shared.repository.StoreMenuRepository

class StoreMenuInteractor {
    val repository = StoreMenuRepository()
}
