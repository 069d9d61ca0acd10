/*
 * Runs the update check against a stub server fed from a copy of the stub data, then drives the
 * launcher's update dialog and the download service. checkAgainst resets the cached version, asks
 * for an update and waits for an answer. served rewrites the force flag in the copy.
 * bindDownloadService registers a real DownloadService so that the dialog's bind reaches it.
 */
package app.update

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import apistub.ApiStubServer
import com.example.update.DownloadService
import com.melsato.calendar.R
import com.melsato.calendar.laterLaunch
import com.melsato.calendar.ui.main.ui.MainActivity
import com.melsato.calendar.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication()

    /** Asks the server over the data folder for the latest version, as the launcher does. */
    private fun checkAgainst(data: File, then: () -> Unit) {
        val server = ApiStubServer.start(data)
        try {
            laterLaunch()
            // -1 marks "no answer yet", so the wait below cannot pass on a value left over from an
            // earlier check.
            UpdateCache.getInstance(app).setNewVersion(-1)
            UpdateManager.getUpdateChecker("uuid").checkUpdate()
            val cache = UpdateCache.getInstance(app)
            // Done when 0 reports no newer version, or when a version is set together with its
            // update data.
            waitUntil { cache.newVersion == 0 || cache.newVersion != -1 && cache.updateData != null }
            then()
        } finally {
            // Stopped in finally, so a failed assertion never leaves the server running into the
            // next test.
            server.stop()
        }
    }

    private fun served(isforce: Int): File {
        val data = folder.newFolder()
        File("../stubs/server/data").copyRecursively(data)
        // Only the exact text "isforce": 1 is rewritten; served(0) turns it into "isforce": 0,
        // which is what the forced-update test uses.
        File(data, "update.json").writeText(File(data, "update.json").readText().replace("\"isforce\": 1", "\"isforce\": $isforce"))
        return data
    }

    private fun launcherDialog() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @Test
    fun noUpdateWhenTheServedVersionIsNotNewer() {
        // The installed versionCode equals the served version 2, so the check answers 0 and the
        // launcher shows no dialog.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 2
        checkAgainst(served(1)) {
            assertEquals(0, UpdateCache.getInstance(app).newVersion)
            launcherDialog()
            assertEquals(null, ShadowDialog.getLatestDialog())
        }
    }

    /** The service the dialog binds to, as the system would start it. */
    private fun bindDownloadService(): String {
        val url = UpdateCache.getInstance(app).uploadUrl
        val intent = Intent(app, DownloadService::class.java).setData(Uri.parse(url)).putExtra("isInstall", true)
        val service = Robolectric.buildService(DownloadService::class.java, intent).create().get()
        // Robolectric hands this binder to any bindService call for DownloadService, so the dialog
        // talks to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java), service.onBind(intent))
        return url
    }

    @Test
    fun anOptionalUpdateCanBeCancelledAndClosesOnSure() = checkAgainst(served(1)) {
        assertEquals(2, UpdateCache.getInstance(app).newVersion)
        launcherDialog()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btn_cancel).visibility)
        assertEquals("发现新版本", dialog.findViewById<TextView>(R.id.tv_update_title).text.toString())
        assertEquals("修复已知问题\n优化日历显示", dialog.findViewById<TextView>(R.id.message).text.toString())
        bindDownloadService()
        dialog.findViewById<View>(R.id.btn_sure).performClick()
        assertFalse(dialog.isShowing)
        // On an optional update, sure closes the dialog without showing any progress.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun aForcedUpdateDownloadsMarksAndInstalls() = checkAgainst(served(0)) {
        launcherDialog()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btn_cancel).visibility)
        // The back key is consumed and the forced dialog stays open.
        assertTrue(dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertTrue(dialog.isShowing)
        val url = bindDownloadService()
        dialog.findViewById<View>(R.id.btn_sure).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.progressBar).visibility)
        // Waits for the download to finish: the install button shows and an activity start is
        // queued.
        waitUntil { dialog.findViewById<View>(R.id.btn_install).visibility == View.VISIBLE && shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(ApkInstaller.isApkDownloaded(url))
        assertEquals(File("../stubs/server/data/files/app.apk").length(),
            File(app.getExternalFilesDir("Download"), NameUtils.toFileName(url) + ".apk").length())
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun launchingAPackageWithoutALauncherStartsNothing() {
        ApkInstaller.launchApp(app, "no.such.package")
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
