/*
 * Ends the login request on the view. Progress is hidden first, then the view gets either the
 * token body or the error's message.
 */
package app.loginview

import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.mvpArch.feature.login.LoginView

/**
 * The login screen's outcome: kind 5 the login succeeded (the token body), kinds 0 (login) and 4
 * (social login) it failed with the server's message.
 */
class ViewRetryMapper(
    val view: LoginView,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        view.hideProgress()
        when (kind) {
            // Only kind 5 counts as success; every other kind casts the value to Throwable.
            5 -> view.onLoginSuccess(value as LoginResponseDto)
            else -> view.onLoginFailed((value as Throwable).localizedMessage)
        }
        return Unit
    }
}
