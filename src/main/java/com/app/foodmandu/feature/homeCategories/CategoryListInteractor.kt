/*
 * Owns the repository that the category list presenter calls.
 */
package com.app.foodmandu.feature.homeCategories

import com.app.foodmandu.feature.shared.repository.CategoryListRepository

class CategoryListInteractor {
    val repository = CategoryListRepository()
}
