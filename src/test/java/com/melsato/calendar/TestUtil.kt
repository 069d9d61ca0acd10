package com.melsato.calendar

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the LiveData holds a value (requests run on other threads). */
fun <T> LiveData<T>.await(timeoutMs: Long = 10_000): T? {
    val end = System.currentTimeMillis() + timeoutMs
    while (value == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return value
}
