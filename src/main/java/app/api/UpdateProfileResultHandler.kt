/*
 * Settles a profile request's emitter from the server's Response. For the get-profile request it
 * first saves the returned profile through the repository.
 */
package app.api

import com.app.foodmandu.feature.shared.repository.emitResponse
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import com.app.foodmandu.mvpArch.feature.repository.UpdateProfileRepository
import io.reactivex.SingleEmitter
import retrofit2.Response

/**
 * The success step of the profile requests: kind 0 the saved edits, kind 1 the fetched profile,
 * which is also stored as the local user. A 2xx answer with a body succeeds, a 503 gives "503",
 * anything else the server's error.
 */
class UpdateProfileResultHandler private constructor(
    val emitter: SingleEmitter<*>,
    val repository: UpdateProfileRepository,
    val kind: Int,
) : (Any?) -> Any? {

    /** The update-profile success. */
    constructor(emitter: SingleEmitter<*>, repository: UpdateProfileRepository) : this(emitter, repository, 0)

    /** The get-profile success. */
    constructor(repository: UpdateProfileRepository, emitter: SingleEmitter<*>) : this(emitter, repository, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val response = value as Response<*>
        // The two public constructors differ only in argument order, and that order picks the
        // kind: emitter first gives 0, repository first gives 1. Only kind 1 with a 2xx answer and
        // a body saves, so a failed fetch leaves the stored user as it was.
        if (kind == 1 && response.isSuccessful && response.body() != null) repository.saveUser(response.body() as UserInfoResponse)
        // Saving comes before emitting, so the stored user is current when the result is
        // signalled.
        emitResponse(response, emitter as SingleEmitter<Any?>)
        return Unit
    }
}
