package com.app.foodmandu.mvpArch.feature.login

import com.app.foodmandu.mvpArch.feature.repository.LoginRepository

class LoginInteractor {

    @JvmField
    var loginRepository: LoginRepository? = LoginRepository()

    /** The same repository, under the name the social login reads. */
    @JvmField
    var repository: LoginRepository? = loginRepository
}
