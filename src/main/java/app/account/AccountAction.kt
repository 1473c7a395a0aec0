/*
 * Which of the two steps runs is fixed at construction: the presence of a callback picks the
 * branch in invoke, not a kind number.
 */
package app.account

import com.app.foodmandu.mvpArch.feature.account.AccountPresenter
import com.app.foodmandu.mvpArch.feature.account.LogOutCallback

/**
 * The log-out steps: built with the presenter alone, it turns the token into the logout request;
 * built with the callback too, it tells the callback that the logout failed.
 */
class AccountAction private constructor(
    val presenter: AccountPresenter,
    val callback: LogOutCallback?,
) : (Any?) -> Any? {

    constructor(presenter: AccountPresenter) : this(presenter, null)

    constructor(callback: LogOutCallback, presenter: AccountPresenter) : this(presenter, callback)

    override fun invoke(value: Any?): Any? =
        if (callback == null) {
            // The token may be null here, and the presenter's disposable container is passed along
            // with it.
            presenter.repository.logout(value as String?, presenter.compositeDisposable)
        } else {
            // In this branch value must be a non-null Throwable, or the cast throws.
            callback.onLogOutFailed((value as Throwable).localizedMessage)
        }
}
