/*
 * Exposes the tool list, image and video uploads, upload refresh and service reporting to the UI.
 * Each method makes a new MutableLiveData, passes a repository call to launchOnlyResult with no
 * dialog shown, and returns the LiveData at once. The result is posted later from the success or
 * error callback, so callers must observe the returned object.
 */
package com.melsato.calendar.ui.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsato.calendar.base.BaseViewModel
import com.melsato.calendar.bean.ToolBean
import com.melsato.calendar.bean.UploadImageResponseBean
import com.melsato.calendar.bean.UploadVideoResponseBean
import app.calendar.core.ui.tool.repository.ToolRepository

class ToolViewModel : BaseViewModel<ToolRepository>() {

    /*******************************************重写部分*******************************************/

    override fun createModel(): ToolRepository {
        // Each ViewModel builds its own ToolRepository here, and every request goes through it.
        return ToolRepository()
    }

    /**
     * 获取工具列表
     */
    fun getToolList(): MutableLiveData<List<ToolBean?>?> {
        // A fresh LiveData per call means an observer sees only the result of its own request, not
        // earlier ones.
        val liveData: MutableLiveData<List<ToolBean?>?> = MutableLiveData()
        // No error callback is passed here, unlike the upload methods, so this method posts
        // nothing on failure.
        launchOnlyResult(
            block = { model.getToolList() }, success = { liveData.postValue(it) },
            isShowDialog = false
        )
        return liveData
    }

    /**
     *  上传图片接口
     * @param params 请求参数
     */
    fun getUploadImageResponse(params: Map<String?, Any?>): MutableLiveData<UploadImageResponseBean?> {
        val liveData: MutableLiveData<UploadImageResponseBean?> = MutableLiveData()
        // On error, null is posted, so observers should treat a null value as a failed upload.
        launchOnlyResult(
            block = { model.getUploadImageResponse(params) }, success = { liveData.postValue(it) },
            error = { liveData.postValue(null) },
            isShowDialog = false
        )
        return liveData
    }

    /**
     *  上传视频接口
     * @param params 请求参数
     */
    fun getUploadVideoResponse(params: Map<String?, Any?>): MutableLiveData<UploadVideoResponseBean?> {
        val liveData: MutableLiveData<UploadVideoResponseBean?> = MutableLiveData()
        // Video upload uses the same pattern, with null on error.
        launchOnlyResult(
            block = { model.getUploadVideoResponse(params) }, success = { liveData.postValue(it) },
            error = { liveData.postValue(null) },
            isShowDialog = false
        )
        return liveData
    }

    /**
     *  刷新上传视频接口
     * @param params 请求参数
     */
    fun refreshUploadVideo(params: Map<String?, Any?>): MutableLiveData<UploadVideoResponseBean?> {
        val liveData: MutableLiveData<UploadVideoResponseBean?> = MutableLiveData()
        launchOnlyResult(
            block = { model.refreshUploadVideo(params) }, success = { liveData.postValue(it) },
            error = { liveData.postValue(null) },
            isShowDialog = false
        )
        return liveData
    }

    /**
     *  服务上报
     * @param params 请求参数
     */
    fun serviceReport(params: Map<String?, Any?>): MutableLiveData<Int?> {
        val liveData: MutableLiveData<Int?> = MutableLiveData()
        // The response body is ignored. Observers get a status code: 0 after success and 404 after
        // any error.
        launchOnlyResult(
            block = { model.serviceReport(params) }, success = { BaseBean ->
                liveData.postValue(0)
            },
            error = {
                liveData.postValue(404)
            },
            isShowDialog = false
        )
        return liveData
    }
}
