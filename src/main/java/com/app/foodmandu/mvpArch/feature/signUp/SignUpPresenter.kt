/*
 * Sends a sign-up as createSingle's Single flat-mapped into a PresenterStepFunction of this
 * presenter and the Signup, then reports to the view, which is looked up again in each callback.
 */
package com.app.foodmandu.mvpArch.feature.signUp

import app.mainactivity.lambdas.PresenterStepFunction
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.Signup
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.SingleSource

class SignUpPresenter : BasePresenter() {

    val interactor = SignUpInteractor()

    /** Creates the account on the server. */
    @Suppress("UNCHECKED_CAST")
    fun signUp(signup: Signup) {
        (view as SignUpView?)?.showLoading()
        // A null from applySchedulers ends the call before anything subscribes.
        val single = applySchedulers(createSingle().flatMap {
            PresenterStepFunction(this, signup, 9).invoke(it) as SingleSource<Any>
        }) ?: return
        // Success casts to GeneralSuccessResponse and passes its message; failure passes
        // localizedMessage; a null view skips both.
        disposables?.add(single.subscribe({
            (view as SignUpView?)?.run { hideLoading(); onSignUpSuccess((it as GeneralSuccessResponse).message) }
        }, {
            (view as SignUpView?)?.run { hideLoading(); showError(it.localizedMessage) }
        }))
    }
}
