/*
 * Holds the home screen's two repositories, built once with the interactor and exposed as Java
 * fields for the presenter to call.
 */
package com.app.foodmandu.feature.bottomNav.home

import com.app.foodmandu.feature.shared.repository.HomeRepository
import com.app.foodmandu.mvpArch.feature.repository.HomePageLayoutRepository

/** The home screen's repositories. */
class HomeInteractor {

    @JvmField
    val repository = HomeRepository()

    @JvmField
    val homePageLayoutRepository = HomePageLayoutRepository()
}
