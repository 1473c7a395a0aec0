/*
 * Settles a login request's emitter by handing the server's Response to emitResponse. Both login
 * kinds take this same path, so kind does not change the outcome.
 */
package app.api

import com.app.foodmandu.feature.shared.repository.emitResponse
import com.app.foodmandu.mvpArch.feature.repository.LoginRepository
import io.reactivex.SingleEmitter
import retrofit2.Response

/**
 * The success step of a login request (kind 0: social login, kind 1: user name and password): a
 * 2xx answer with a body gives the token body, a 503 gives "503", anything else the server's error.
 */
class SocialLoginResultFunction(
    val emitter: SingleEmitter<*>,
    val repository: LoginRepository,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = emitResponse(value as Response<*>, emitter as SingleEmitter<Any?>)
}
