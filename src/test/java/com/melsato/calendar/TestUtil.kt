/*
 * Shared helpers for the Robolectric tests: two polling loops that run the main looper while
 * background requests finish, a canvas that records drawn text, and a relaunch of the application
 * past its first run.
 */
package com.melsato.calendar

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the LiveData holds a value (requests run on other threads). */
fun <T> LiveData<T>.await(timeoutMs: Long = 10_000): T? {
    val end = System.currentTimeMillis() + timeoutMs
    // A LiveData set to null looks the same as one never set, so that case waits out the full
    // timeout and then returns null.
    while (value == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep between looper passes lets the request threads make progress.
        Thread.sleep(10)
    }
    return value
}

/** Runs the main looper until the condition holds. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        // Unlike await, running out of time fails the test with an IllegalStateException instead
        // of returning.
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** A canvas that keeps each text drawn on it, with its position and paint colour. */
class TextCanvas : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)) {
    data class Text(val text: String, val x: Float, val y: Float, val color: Int)

    val texts = mutableListOf<Text>()

    /**
     * Only this String overload is recorded; text drawn through other drawText overloads, and all
     * other drawing, is not captured.
     */
    override fun drawText(text: String, x: Float, y: Float, paint: android.graphics.Paint) {
        texts.add(Text(text, x, y, paint.color))
    }
}

/** A launch after the agreement was accepted: MainApplication starts again, past its first run. */
fun laterLaunch() {
    app.help.AppHelp.obtain().dismissAgreement()
    (org.robolectric.RuntimeEnvironment.getApplication() as MainApplication).onCreate()
}
