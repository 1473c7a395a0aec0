/*
 * Creates and holds one SignUpRepository per instance.
 */
package com.app.foodmandu.mvpArch.feature.signUp

import com.app.foodmandu.mvpArch.feature.repository.SignUpRepository

class SignUpInteractor {
    val repository = SignUpRepository()
}
