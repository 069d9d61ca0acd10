package app.ui.popup

import android.app.Activity
import android.os.Looper
import android.view.View
import com.melsato.calendar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import razerdp.basepopup.BasePopupWindow

@RunWith(RobolectricTestRunner::class)
class PopupTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun show(popup: BasePopupWindow): BasePopupWindow {
        popup.showPopupWindow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup.isShowing)
        return popup
    }

    private fun click(popup: BasePopupWindow, id: Int) {
        popup.contentView.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun closeAddConfirmsOnConAndCancelDismisses() {
        var confirmed = 0
        val popup = show(CloseAddPopup(activity) { confirmed++ })
        click(popup, R.id.con)
        assertEquals(1, confirmed)
        click(popup, R.id.cancel)
        assertFalse(popup.isShowing)
        assertEquals(1, confirmed)
    }

    @Test
    fun releaseBackConfirmsOnCancelAndConDismisses() {
        var confirmed = 0
        val popup = show(ReleaseBackPopup(activity) { confirmed++ })
        click(popup, R.id.cancel)
        assertEquals(1, confirmed)
        click(popup, R.id.con)
        assertFalse(popup.isShowing)
        assertEquals(1, confirmed)
    }
}
