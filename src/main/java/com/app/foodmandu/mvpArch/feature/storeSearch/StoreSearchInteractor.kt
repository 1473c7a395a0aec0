/*
 * Owns the single `StoreSearchRepository` the store search presenter calls.
 */
package com.app.foodmandu.mvpArch.feature.storeSearch

import com.app.foodmandu.feature.shared.repository.StoreSearchRepository

class StoreSearchInteractor {
    val repository = StoreSearchRepository()
}
