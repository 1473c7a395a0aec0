/*
 * Passes only the failure's localized message to the splash screen and returns Unit; a value that
 * is not a Throwable fails the cast.
 */
package app.splash

import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenView

/** Kind 0: a failed social login from the splash screen, told to the screen. */
class ViewErrorWrapper(
    val view: SplashScreenView,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        view.onLoginFailed((value as Throwable).localizedMessage)
        return Unit
    }
}
