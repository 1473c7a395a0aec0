/*
 * Drives the app under Robolectric against a stub backend and prints each screen it reaches.
 * start() publishes the backend's URL, fakes an accelerometer and a last known GPS fix, then opens
 * the first screen. open() builds an activity and waits on it through settle(), which runs the
 * main looper, grants permission requests and reports the next screen started. open() only peeks
 * at that screen so show() can name it, leaving it queued for the settle() call that follows in
 * start().
 */
package com.app.foodmandu

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.app.foodmandu.stub.StubBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.io.File

/**
 * The app's start (README): the stub backend on loopback, then the launcher activity (or the one
 * named by -Dactivity=...) under Robolectric; prints what the screen shows and saves a PNG of it. With
 * -Dtaps=id,id,... it then taps the views of those ids in turn ("shake" shakes the device), showing each screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val backend = StubBackend.start(0)
        // Set before any activity is built; the finally block stops the backend even when a screen
        // throws.
        System.setProperty("app.baseUrl", backend.url())
        try {
            val context = RuntimeEnvironment.getApplication()
            val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!.className
            // A blank -Dactivity is ignored, and a name starting with "." gets the package name in
            // front, so ".Home" becomes the package name followed by ".Home".
            val name = System.getProperty("activity")?.takeIf { it.isNotBlank() }
                ?.let { if (it.startsWith(".")) context.packageName + it else it } ?: launcher
            val sensors = shadowOf(context.getSystemService(SensorManager::class.java))
            // The accelerometer is registered with the shadow sensor manager and kept so that
            // "shake" can send events from it.
            val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
            // the device's last known location (-Dlocation=lat,lng; by default a point that the stub serves)
            val (lat, lng) = System.getProperty("location", "27.7172,85.324").split(',').map { it.trim().toDouble() }
            shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation("gps", Location("gps").apply { latitude = lat; longitude = lng })
            // the screen, then the one it goes on to (once), as the user would see them; then each tap of -Dtaps
            var activity = open(Intent(Intent.ACTION_MAIN).setClassName(context, name), backend)
            // settle() takes the screen that open() left queued, if any, and that screen is opened
            // in turn; this happens once, before any tap.
            activity = settle(activity)?.let { open(it, backend) } ?: activity
            // A missing -Dtaps gives no taps, and empty entries are dropped, so "a,,shake" means
            // two taps.
            for (tap in System.getProperty("taps").orEmpty().split(',').filter { it.isNotBlank() }) {
                println("tap: $tap")
                if (tap == "shake") sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 30f)).build())
                else activity.findViewById<View>(activity.resources.getIdentifier(tap, "id", activity.packageName))?.performClick()
                // If the tap started a screen, that screen is opened and shown; otherwise the
                // current screen is shown again.
                activity = settle(activity)?.let { open(it, backend) } ?: activity.also { show(it, backend) }
            }
        } finally {
            backend.stop()
        }
    }

    /** Sets up the screen of [intent], lets it load, and shows it. */
    private fun open(intent: Intent, backend: StubBackend): Activity {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()
        // peek = true leaves the started intent queued, so show() can print it and the caller's
        // settle() can then take it.
        return activity.also { settle(it, peek = true); show(it, backend) }
    }

    /** Runs the main looper (the app's own threads run meanwhile) until [activity] starts another screen, 5 s at most. */
    private fun settle(activity: Activity, peek: Boolean = false): Intent? {
        val end = System.currentTimeMillis() + 5000
        // Idles the main looper every 20 ms so work posted from the app's threads gets run. A
        // screen that starts nothing costs the full 5 s.
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // a permission request is answered as a user who allows it
        if (shadowOf(activity).peekNextStartedActivity()?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
            // The permission intent is taken off the queue. Then every requested permission is
            // granted, and the result reports each one as granted, since IntArray fills with
            // zeros, which is PERMISSION_GRANTED.
            shadowOf(activity).nextStartedActivity
            val asked = shadowOf(activity).lastRequestedPermission
            shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            // The recursion waits again, with a fresh 5 s window, for what the screen does after
            // the grant.
            return settle(activity, peek)
        }
        return if (peek) null else shadowOf(activity).nextStartedActivity
    }

    private fun show(activity: Activity, backend: StubBackend) {
        val type = activity.javaClass
        println("== ${type.name} (backend ${backend.url()})")
        println("title: ${activity.title}")
        print(activity.window.decorView, 0)
        screenshot(activity.window.decorView, File("target/start-${type.simpleName}.png"))
        shadowOf(activity).peekNextStartedActivity()?.let { println("goes on to: ${it.component?.className}") }
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        // runCatching guards against ids that have no resource entry name, for which
        // getResourceEntryName throws.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    private fun screenshot(view: View, file: File) {
        runCatching {
            // Size is kept at least 1 because createBitmap rejects a zero width or height, as
            // happens for a view that was never laid out. Any failure is printed instead of
            // failing the run.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: $file")
        }.onFailure { println("no screenshot: ${it.message}") }
    }
}
