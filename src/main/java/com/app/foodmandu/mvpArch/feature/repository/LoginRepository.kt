package com.app.foodmandu.mvpArch.feature.repository

import com.app.foodmandu.apiInterface.ApiClient
import com.app.foodmandu.apiInterface.FoodmanduApiInterface
import com.app.foodmandu.feature.shared.base.BaseRepository

/** Logins: user name and password against the OAuth token endpoint ([authApi]), social accounts against the app's API. */
class LoginRepository : BaseRepository() {

    /** The OAuth API; the token endpoint is served by the app's server. */
    @JvmField
    var authApi: FoodmanduApiInterface? = ApiClient.api
}
