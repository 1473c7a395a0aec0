/*
 * Hands a Retrofit Response to emitResponse, and for kind 0 first syncs the locally stored home
 * page layout with the answer.
 */
package app.api

import com.app.foodmandu.feature.shared.repository.emitResponse
import com.app.foodmandu.model.HomePageLayout
import com.app.foodmandu.mvpArch.feature.repository.HomePageLayoutRepository
import io.reactivex.SingleEmitter
import retrofit2.Response

/**
 * The answer of a [repository] request to [emitter], picked by [kind]: 0 the home page layout,
 * which replaces the stored one before it is passed on; 1 the push-token registration.
 */
class SaveStepFunction(
    val emitter: SingleEmitter<*>,
    val repository: HomePageLayoutRepository,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val response = value as Response<*>
        // Only a 2xx answer with a body replaces the stored rows, so a failed or empty answer
        // keeps the layout saved earlier.
        if (kind == 0 && response.isSuccessful && response.body() != null) {
            // Every stored row is deleted before the new ones are saved, so the store holds the
            // server's list alone rather than old and new rows together.
            HomePageLayout.deleteAll()
            (response.body() as List<HomePageLayout>).forEach { it.save() }
        }
        emitResponse(response, emitter as SingleEmitter<Any?>)
        return Unit
    }
}
