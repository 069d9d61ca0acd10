/*
 * Shows each popup on a Robolectric activity, clicks its buttons and checks that one button
 * confirms exactly once and the other closes the popup.
 */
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
        // Idling the main looper runs the queued show work before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup.isShowing)
        return popup
    }

    private fun click(popup: BasePopupWindow, id: Int) {
        popup.contentView.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** One button confirms, the other dismisses without confirming. */
    private fun checkButtons(make: (() -> Unit) -> BasePopupWindow, confirmId: Int, dismissId: Int) {
        var confirmed = 0
        val popup = show(make { confirmed++ })
        click(popup, confirmId)
        assertEquals(1, confirmed)
        // The dismissing click must close the popup without calling confirm a second time.
        click(popup, dismissId)
        assertFalse(popup.isShowing)
        assertEquals(1, confirmed)
    }

    @Test
    fun closeAddAndReleaseBackButtons() {
        checkButtons({ confirm -> CloseAddPopup(activity) { confirm() } }, R.id.con, R.id.cancel)
        // ReleaseBackPopup swaps the roles: cancel confirms and con dismisses.
        checkButtons({ confirm -> ReleaseBackPopup(activity) { confirm() } }, R.id.cancel, R.id.con)
    }
}
