package com.app.foodmandu.testing

import android.os.Looper
import com.app.foodmandu.stub.StubBackend
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Runs a test against the stub backend on loopback (the app's server URL set to it), with the Rx
 * chains run in line so that a request has finished when the call that starts it returns.
 */
class AppTestRule : ExternalResource() {

    lateinit var backend: StubBackend

    override fun before() {
        backend = StubBackend.start(0)
        System.setProperty("app.baseUrl", backend.url())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    override fun after() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        backend.stop()
        System.clearProperty("app.baseUrl")
    }

    /** From here on the Rx chains run on the app's own threads: the I/O pool, then the main looper. */
    fun appThreads() {
        RxJavaPlugins.setIoSchedulerHandler(null)
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
    }

    /** Runs the main looper until [done] holds (work of other threads posted back included). */
    fun waitFor(timeoutMillis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
