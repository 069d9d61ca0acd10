/*
 * Checks what MainApplication does at start: the first-run database copy, the first-run flag and
 * uuid, and when analytics starts relative to the agreement popup. Whether analytics has started
 * is seen through the context that UpdateManager holds. Robolectric creates the application before
 * each test, so every test begins from that launch. Some tests then call onCreate again. Others
 * launch MainActivity and drive the agreement popup through the application's shadow.
 */
package com.melsato.calendar

import android.os.Looper
import android.text.Spannable
import android.text.style.ClickableSpan
import android.widget.TextView
import app.help.AppHelp
import app.update.UpdateManager
import app.util.PrefsHelper
import com.melsato.calendar.ui.main.ui.MainActivity
import com.melsato.calendar.ui.tool.ui.WebActivity
import dream.db.DreamRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstLaunchCopiesTheDatabasesAndSkipsAnalytics() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // Robolectric's own start of the application has already run onCreate once, so this reads
        // the state after a completed first launch.
        assertFalse(AppHelp.obtain().isFirst)
        assertTrue(AppHelp.obtain().uuid.isNotEmpty())
        assertTrue(app.getDatabasePath("dreams.db").exists())
        assertEquals("梦见下雨", DreamRepository.getInstance().findByQuestion("梦见下雨").question)
        // Analytics waits for the agreement: this launch did not start it.
        assertNotSame(app, UpdateManager.getContext())
    }

    @Test
    fun aFirstLaunchThatCannotCopyCopiesOnTheNext() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val dreams = app.getDatabasePath("dreams.db")
        dreams.delete()
        // Putting a directory where the database file goes makes the copy fail, which gives a
        // first launch that cannot write its files.
        dreams.mkdir()
        PrefsHelper.putBoolean("IS_FIRST", true)
        // onCreate may throw from the failed copy; runCatching keeps the test running so the flag
        // can still be checked.
        runCatching { app.onCreate() }
        // The flag stays set because the copy did not complete, which makes the next onCreate try
        // the copy again.
        assertTrue(AppHelp.obtain().isFirst)
        // File.delete removes a directory only while it is empty, as this one is, which clears the
        // path for the retry.
        dreams.delete()
        app.onCreate()
        assertFalse(AppHelp.obtain().isFirst)
        assertTrue(dreams.isFile)
    }

    @Test
    fun laterLaunchStartsAnalytics() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // Clearing the context first means the assertion below can only pass if this onCreate set
        // it.
        UpdateManager.setContext(null)
        app.onCreate()
        assertEquals(app, UpdateManager.getContext())
        // The SDK checks its companion library off the main thread and toasts if it is missing.
        Thread.sleep(1000)
        // The one-second sleep gives that background check time to post its toast before the
        // looper runs it.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getLatestToast())
    }

    /**
     * Builds MainActivity through resume, then runs the posted main-thread work so that any
     * agreement popup is already showing when this returns.
     */
    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun agreeingOnFirstLaunchIsKeptAndStartsAnalytics() {
        UpdateManager.setContext(null)
        launch()
        // latestPopupWindow is the last popup shown anywhere in the application, which on this
        // first launch is the agreement.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<TextView>(R.id.agreement_yes).performClick()
        // Idling lets the work posted by the accept click run before the stored flag and the
        // analytics context are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppHelp.obtain().isShowAgreement)
        assertEquals(RuntimeEnvironment.getApplication(), UpdateManager.getContext())
    }

    @Test
    fun laterLaunchShowsNoAgreement() {
        // Dismissing the agreement beforehand stands for a user who accepted it on an earlier
        // launch.
        AppHelp.obtain().dismissAgreement()
        launch()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
    }

    @Test
    fun agreementLinkOpensThePrivacyPage() {
        val activity = launch()
        val text = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<TextView>(R.id.textInfo)
        // spans[1] is the second clickable span in the agreement text; its covered text is checked
        // before it is clicked.
        val spans = (text.text as Spannable).getSpans(0, text.text.length, ClickableSpan::class.java)
        assertEquals("《隐私政策》", text.text.subSequence((text.text as Spannable).getSpanStart(spans[1]), (text.text as Spannable).getSpanEnd(spans[1])).toString())
        spans[1].onClick(text)
        // nextStartedActivity removes and returns the intent the click started, without launching
        // that activity.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        assertEquals("http://terms.example/tianqi/agreement_Privacy.html", started.getStringExtra("url"))
    }
}
