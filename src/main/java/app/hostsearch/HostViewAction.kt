/*
 * Hands the host search outcome to its view: the vendor list, which may be null, or the error's
 * message.
 */
package app.hostsearch

import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivityView

/** The host search on its view: 3 the vendors found, 4 the error. */
class HostViewAction(
    val view: HostActivityView,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // Any kind other than 3 reads the value as a Throwable.
            3 -> view.showResults(value as List<*>?)
            else -> view.showError((value as Throwable).localizedMessage)
        }
    }
}
