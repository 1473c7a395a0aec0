/*
 * Creates a `HostActivityRepository` at construction; the field is declared nullable but always
 * set here.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.host

import com.app.foodmandu.feature.shared.repository.HostActivityRepository

class HostActivityInteractor {
    @JvmField
    val repository: HostActivityRepository? = HostActivityRepository()
}
