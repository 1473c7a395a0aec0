/*
 * Sends the account tab's log-out request through BasePresenter's runAction, giving ActionCallback
 * the activity and the screen's LogOutCallback. The repository is created along with the
 * presenter.
 */
package com.app.foodmandu.mvpArch.feature.account

import androidx.fragment.app.FragmentActivity
import app.callback.ActionCallback
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.repository.AccountRepository

class AccountPresenter : BasePresenter() {

    val repository = AccountRepository()

    /** Logs out on the server; [callback] is told of either outcome. */
    fun logOut(activity: FragmentActivity, callback: LogOutCallback) =
        runAction(ActionCallback(this, 7, activity, callback))
}
