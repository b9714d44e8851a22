package com.zalvifen.focus.core

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.webkit.MimeTypeMap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the app as Android would, the manifest's Application and then its launcher
 * activity (or, with -Dstart.open=FILE, the activity that takes a VIEW intent for that file), follows each activity
 * that is started, writes a screenshot of each screen under target/screens/ and prints the chain of screens and,
 * where the run stops, the exception with the app's file:line. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartCommand {
    @Test
    fun start() {
        val chain = mutableListOf<String>()
        val stop = runStart(System.getProperty("start.open"), chain)
        println("start: " + chain.joinToString(" -> ").ifEmpty { "no screen reached" })
        println(stop?.let { "stopped: $it" } ?: "ran to the end of the chain")
    }

    companion object {
        /** Runs the start and fills [chain]; returns where it stopped, or null. */
        fun runStart(open: String?, chain: MutableList<String>, screens: File = File("target/screens")): String? {
            val app = try {
                RuntimeEnvironment.getApplication()
            } catch (e: Throwable) {
                return describe("Application.onCreate", e)
            }
            chain += app.javaClass.simpleName
            var next: Intent? = if (open == null) {
                app.packageManager.getLaunchIntentForPackage(app.packageName)
            } else {
                val file = File(open)
                val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
                Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type).setPackage(app.packageName)
            }
            screens.mkdirs()
            while (next != null && chain.size < 10) {
                val intent: Intent = next
                val name = intent.component?.className
                    ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
                    ?: return "no activity takes $intent"
                chain += name.substringAfterLast('.')
                try {
                    @Suppress("UNCHECKED_CAST")
                    val type = Class.forName(name) as Class<Activity>
                    val activity = Robolectric.buildActivity(type, intent).setup().get()
                    settle()
                    screenshot(activity, File(screens, "${chain.size - 1}-${type.simpleName}.png"))
                } catch (e: Throwable) {
                    return describe(name.substringAfterLast('.'), e)
                }
                next = shadowOf(app).nextStartedActivity
            }
            return null
        }

        /** Lets the main looper and background work run for a while of virtual and real time. */
        fun settle() {
            repeat(20) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            }
        }

        fun screenshot(activity: Activity, file: File) {
            val view = activity.window.decorView
            if (view.width <= 0 || view.height <= 0) return
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /** The exception and the first frame of the app's own code. */
        fun describe(where: String, e: Throwable): String {
            var cause: Throwable = e
            while (cause.cause != null && cause.stackTrace.none(::isAppFrame)) cause = cause.cause!!
            val frame = cause.stackTrace.firstOrNull(::isAppFrame)
            val entry = cause.stackTrace.lastOrNull(::isAppFrame)?.takeIf { it != frame }
            return "$where: $cause" + (frame?.let { " at ${it.fileName}:${it.lineNumber} (${it.className}.${it.methodName})" } ?: "") +
                (entry?.let { ", called from ${it.fileName}:${it.lineNumber}" } ?: "")
        }

        private fun isAppFrame(frame: StackTraceElement): Boolean =
            listOf("android.", "androidx.", "java.", "javax.", "jdk.", "sun.", "kotlin.", "kotlinx.", "org.robolectric.",
                "org.junit.", "com.google.", "dalvik.", "libcore.", "com.android.").none { frame.className.startsWith(it) } &&
                !frame.className.startsWith("com.zalvifen.focus.core.StartCommand")
    }
}
