package com.melsato.calendar

import android.os.Looper
import app.help.AppHelp
import app.update.UpdateManager
import com.melsato.calendar.bean.MemorandumEntity
import com.melsato.calendar.ui.main.ui.MainActivity
import dream.db.DreamRepository
import memo.db.MemorandumRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstLaunchCopiesTheDatabasesAndSkipsAnalytics() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        assertFalse(AppHelp.obtain().isFirst)
        assertTrue(AppHelp.obtain().uuid.isNotEmpty())
        assertTrue(app.getDatabasePath("dreams.db").exists())
        assertEquals("梦见下雨", DreamRepository.getInstance().findByQuestion("梦见下雨").question)
        MemorandumRepository.getInstance().save(MemorandumEntity(null, "2024.05.01", "买菜"))
        assertEquals("买菜", MemorandumRepository.getInstance().loadAllDesc()[0].content)
    }

    @Test
    fun laterLaunchStartsAnalytics() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        app.onCreate()
        assertEquals(app, UpdateManager.getContext())
    }

    @Test
    fun launcherStarts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findViewById(R.id.container))
    }
}
