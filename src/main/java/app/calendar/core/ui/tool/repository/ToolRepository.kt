/*
 * Wraps the tool tab's remote calls as suspend functions on the ApiService from BaseRepository.
 * The four calls that take a map each turn it into one JSON string with a fresh Gson instance
 * before passing it on. Every call applies !!, so a null result from the service surfaces as a
 * NullPointerException in the calling coroutine.
 */
package app.calendar.core.ui.tool.repository

import app.help.BaseRepository
import com.google.gson.Gson
import com.melsato.calendar.bean.BaseBean
import com.melsato.calendar.bean.HttpResponBean
import com.melsato.calendar.bean.ToolBean
import com.melsato.calendar.bean.UploadImageResponseBean
import com.melsato.calendar.bean.UploadVideoResponseBean

/** The tool tab's groups, and the upload and report calls; each request body is the map as JSON. */
class ToolRepository : BaseRepository() {

    /**
     * Takes no parameters; the address of the list is fixed.
     */
    suspend fun getToolList(): HttpResponBean<List<ToolBean>> =
        service.fetchTools("http://api.example/api/tools.php")!!

    suspend fun getUploadImageResponse(params: Map<String?, Any?>): HttpResponBean<UploadImageResponseBean> =
        service.getUploadImageResponse(Gson().toJson(params))!!

    suspend fun getUploadVideoResponse(params: Map<String?, Any?>): HttpResponBean<UploadVideoResponseBean> =
        service.getUploadVideoResponse(Gson().toJson(params))!!

    suspend fun refreshUploadVideo(params: Map<String?, Any?>): HttpResponBean<UploadVideoResponseBean> =
        service.refreshUploadVideo(Gson().toJson(params))!!

    suspend fun serviceReport(params: Map<String?, Any?>): HttpResponBean<BaseBean> =
        service.submitReport(Gson().toJson(params))!!
}
