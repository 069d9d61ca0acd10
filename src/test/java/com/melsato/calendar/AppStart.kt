/*
 * Draws MainActivity's first screen under Robolectric with ApiStubServer serving the app's
 * requests, and writes the result to a PNG file that can be opened afterwards.
 */
package com.melsato.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import apistub.ApiStubServer
import com.melsato.calendar.ui.main.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start with Robolectric as the host (the README's start command, not part of the
 * test run): starts the stand-in API server, boots MainApplication, starts the launcher and saves
 * the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        ApiStubServer.start()
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // window has a decor view to draw.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the main thread's pending work so that posted layout and data callbacks have
        // finished before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size; native graphics mode, set on the class,
        // lets the draw below fill real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect; outputStream throws if the target
        // folder does not exist.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to " + File("target/start.png").absolutePath)
    }
}
