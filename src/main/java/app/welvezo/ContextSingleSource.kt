/*
 * On subscription it hands the emitter to getWithTag with the host search path. The keyword is
 * URL-encoded as UTF-8, so "fried rice" goes as keyword=fried+rice.
 */
package app.welvezo

import android.content.Context
import com.app.foodmandu.feature.shared.repository.HostActivityRepository
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** The host search for [keyword], sent through the REST client once it has a token. */
class ContextSingleSource(
    val context: Context,
    val keyword: String,
) : SingleOnSubscribe<Any?> {

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        HostActivityRepository().getWithTag(context, "search/host?keyword=" + java.net.URLEncoder.encode(keyword, "UTF-8"), emitter)
    }
}
