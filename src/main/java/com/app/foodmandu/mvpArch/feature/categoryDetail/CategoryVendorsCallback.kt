/*
 * Forwards the category list request's outcome to CategoryDetailFragmentNew, where showVendors
 * turns a null vendor list into an empty one.
 */
package com.app.foodmandu.mvpArch.feature.categoryDetail

import com.app.foodmandu.model.HomeSubCategoryDTO

/** The category list request's answer, handed to the fragment that asked. */
class CategoryVendorsCallback(private val fragment: CategoryDetailFragmentNew) {

    fun onSuccess(vendors: List<HomeSubCategoryDTO>?) = fragment.showVendors(vendors)

    fun onError(message: String?) = fragment.showError(message)
}
