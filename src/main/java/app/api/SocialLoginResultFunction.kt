package app.api

import app.welvezo.ResponseEmitters
import com.app.foodmandu.feature.shared.base.BaseRepository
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

    override fun invoke(value: Any?): Any? {
        val response = value as Response<*>
        if (response.isSuccessful && response.body() != null) {
            ResponseEmitters.emitSuccess(response, emitter)
        } else if (response.code() == 503) {
            ResponseEmitters.emitError("503", emitter)
        } else {
            emitter.onError(BaseRepository.createError(response.code(), response.errorBody()?.string()))
        }
        return Unit
    }
}
