package com.melsato.calendar

import apistub.ApiStubServer
import com.melsato.calendar.ui.calendar.viewmodel.CalendarViewModel
import com.melsato.calendar.ui.calendar_y.viewmodel.CalendarYViewModel
import com.melsato.calendar.ui.main.viewmodel.MainViewModel
import com.melsato.calendar.ui.tool.viewmodel.ToolViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpLayerTest {
    companion object {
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
    fun calendarToolListAndRestDays() {
        val model = CalendarViewModel()
        assertTrue(model.getCalendarList().await()!!.any { it.url == "周公解梦" })
        assertTrue(CalendarYViewModel().getCalendarList().await()!!.any { it.url == "每日一言" })
        val rest = model.getCalendarRestList(2026).await()!!
        assertTrue("20261001" in rest[0])
        assertTrue("20261010" in rest[1])
    }

    @Test
    fun unknownYearPostsNothingAndToastsTheServersMessageAsEmpty() {
        val model = CalendarViewModel()
        val rest = model.getCalendarRestList(1999)
        assertEquals("", model.uiEvents.toastEvent.await())
        assertNull(rest.value)
    }

    @Test
    fun toolGroupsUploadsAndReport() {
        val model = ToolViewModel()
        val groups = model.getToolList().await()!!
        assertEquals(listOf(1, 0), groups.map { it!!.type })
        val image = model.getUploadImageResponse(mapOf("name" to "a.png")).await()!!
        assertEquals("a.png", image.name)
        val video = model.getUploadVideoResponse(mapOf("name" to "b.mp4")).await()!!
        assertEquals(video.url, model.refreshUploadVideo(mapOf("url" to video.url)).await()!!.url)
        assertEquals(0, model.serviceReport(mapOf("event" to "open")).await())
        assertEquals("open", server.reports.last().get("event").asString)
    }

    @Test
    fun imageList() {
        val list = MainViewModel().getImageList().await()!!
        assertEquals(3, list.size)
        assertEquals(13, list[0].calendar.day)
        assertEquals("千里之行，始于足下。", list[0].takl)
    }

    @Test
    fun serverDownGivesTheNetworkError() {
        val address = System.getProperty("app.server")
        System.setProperty("app.server", "http://127.0.0.1:1")
        try {
            val model = CalendarViewModel()
            model.getCalendarList()
            assertEquals("网络连接失败", model.uiEvents.toastEvent.await())
        } finally {
            System.setProperty("app.server", address)
        }
    }
}
