package com.app.foodmandu

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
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
import java.io.File

/**
 * The app's start (README): the stub backend on loopback, then the launcher activity (or the one
 * named by -Dactivity=...) under Robolectric; prints what the screen shows and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val backend = StubBackend.start(0)
        System.setProperty("app.baseUrl", backend.url())
        try {
            val context = RuntimeEnvironment.getApplication()
            val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!.className
            val name = System.getProperty("activity")?.takeIf { it.isNotBlank() }
                ?.let { if (it.startsWith(".")) context.packageName + it else it } ?: launcher
            var intent: Intent? = Intent(Intent.ACTION_MAIN).setClassName(context, name)
            // the screen, then the one it goes on to (once), as the user would see them
            for (step in 0..1) {
                val shown = intent?.component?.className ?: break
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(shown) as Class<out Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                val end = System.currentTimeMillis() + 5000
                while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
                println("== $shown (backend ${backend.url()})")
                println("title: ${activity.title}")
                print(activity.window.decorView, 0)
                screenshot(activity.window.decorView, File("target/start-${type.simpleName}.png"))
                intent = shadowOf(activity).nextStartedActivity
                intent?.let { println("goes on to: ${it.component?.className}") }
            }
        } finally {
            backend.stop()
        }
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    private fun screenshot(view: View, file: File) {
        runCatching {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: $file")
        }.onFailure { println("no screenshot: ${it.message}") }
    }
}
