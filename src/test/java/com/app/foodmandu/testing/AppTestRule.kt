/*
 * Gives each test a fresh StubBackend and points the app at it through the app.baseUrl system
 * property. It also hooks RxJava and RxAndroid so that their schedulers run work on the calling
 * thread. before sets all of this up, and after resets the hooks, stops the backend and clears the
 * property, so no test sees another's server or schedulers. The helpers main, tapTo and shown open
 * screens as a user would, idling the paused main looper after each step. appThreads and waitFor
 * let one test switch to real threads and then poll.
 */
package com.app.foodmandu.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.app.foodmandu.R
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.stub.StubBackend
import com.google.gson.JsonObject
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs a test against the stub backend on loopback (the app's server URL set to it), with the Rx
 * chains run in line so that a request has finished when the call that starts it returns.
 */
class AppTestRule : ExternalResource() {

    lateinit var backend: StubBackend

    override fun before() {
        backend = StubBackend.start(0)
        // Set before any screen is built, so the app's first request already goes to this backend.
        System.setProperty("app.baseUrl", backend.url())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        // The init handler applies when AndroidSchedulers first creates its main scheduler, the
        // other to each later lookup; setting both keeps main-thread work in line whichever comes
        // first.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    override fun after() {
        // Plugins are reset before the backend stops, so later tests start with the default
        // schedulers.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        backend.stop()
        System.clearProperty("app.baseUrl")
    }

    /** The main screen, its store card's config ("store" of the app info) changed by [card] first. */
    fun main(card: JsonObject.() -> Unit = {}): MainActivity {
        backend.store["appInfo"].asJsonObject["store"].asJsonObject.card()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Taps [view] and sets up the [screen] that the tap started from [from], as the app does. */
    fun <T : Activity> tapTo(from: Activity, view: View?, screen: Class<T>): T {
        view?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the latest started intent off the queue, so each started
        // screen is built only once.
        return Robolectric.buildActivity(screen, shadowOf(from).nextStartedActivity).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The screen that [tap] opened in the main screen's container. */
    fun MainActivity.shown(tap: View): Fragment {
        tap.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(R.id.mainContainer)!!
    }

    /** From here on the Rx chains run on the app's own threads: the I/O pool, then the main looper. */
    fun appThreads() {
        // Computation work stays in line; only I/O and main-thread work move to the app's threads.
        RxJavaPlugins.setIoSchedulerHandler(null)
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
    }

    /** Runs the main looper until [done] holds (work of other threads posted back included). */
    fun waitFor(timeoutMillis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            // The deadline uses the real clock, since the paused main looper's clock does not move
            // by itself; failing it throws IllegalStateException("timed out").
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
