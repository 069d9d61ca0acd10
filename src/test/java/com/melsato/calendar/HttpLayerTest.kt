/*
 * Drives the view models' network calls against one ApiStubServer that the whole class shares.
 * Each test checks both what the views would receive through LiveData and what the server
 * recorded. The server starts before the first test and stops after the last, so the uploads and
 * reports it records stay across tests. LiveData is read through await, which runs the main looper
 * until a value arrives or the wait times out.
 */
package com.melsato.calendar

import apistub.ApiStubServer
import com.melsato.calendar.ui.calendar.viewmodel.CalendarViewModel
import com.melsato.calendar.ui.calendar_y.viewmodel.CalendarYViewModel
import com.melsato.calendar.ui.tool.viewmodel.ToolViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpLayerTest {
    companion object {
        /**
         * Set in startServer before any test runs; toolGroupsUploadsAndReport reads its recorded
         * uploads and reports.
         */
        lateinit var server: ApiStubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = ApiStubServer.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Test
    fun yearViewModelToolList() {
        assertTrue(CalendarYViewModel().getCalendarList().await()!!.any { it.url == "每日一言" })
    }

    @Test
    fun unknownYearPostsNothingAndToastsTheServersMessage() {
        val model = CalendarViewModel()
        val rest = model.getCalendarRestList(1999)
        // The toast is awaited first, so the request has finished by the time rest is read; a null
        // value then means no list was posted.
        assertEquals("暂无数据", model.uiEvents.toastEvent.await())
        assertNull(rest.value)
    }

    @Test
    fun toolGroupsUploadsAndReport() {
        val model = ToolViewModel()
        val groups = model.getToolList().await()!!
        assertEquals(listOf(1, 0), groups.map { it!!.type })
        assertNotNull(model.getUploadImageResponse(mapOf("name" to "a.png")).await())
        assertNotNull(model.getUploadVideoResponse(mapOf("name" to "b.mp4")).await())
        // This exact comparison relies on the server keeping uploads in the order they arrived and
        // on no other test in the class uploading.
        assertEquals(listOf("a.png", "b.mp4"), server.uploads.values.map { it.get("name").asString })
        // Under that order, the last key belongs to the video sent above, and it is passed back as
        // the url to refresh.
        assertNotNull(model.refreshUploadVideo(mapOf("url" to server.uploads.keys.last())).await())
        assertEquals(0, model.serviceReport(mapOf("event" to "open")).await())
        assertEquals("open", server.reports.last().get("event").asString)
    }

    @Test
    fun serverDownGivesTheNetworkError() {
        val address = System.getProperty("app.server")
        // Nothing normally listens on port 1 of the loopback address, so the connection is
        // refused; the model is created only after the property changes.
        System.setProperty("app.server", "http://127.0.0.1:1")
        try {
            val model = CalendarViewModel()
            model.getCalendarList()
            assertEquals("网络连接失败", model.uiEvents.toastEvent.await())
        } finally {
            // The finally block puts the address back even when the assertion fails, so later
            // requests reach the running server again.
            System.setProperty("app.server", address)
        }
    }
}
