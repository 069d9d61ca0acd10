/*
 * Serves the image list from ImageListModel as LiveData, fetched via launchOnlyResult without a
 * loading dialog.
 */
package com.melsato.calendar.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData

import app.calendar.core.ui.main.model.ImageListModel

import com.melsato.calendar.base.BaseViewModel
import com.melsato.calendar.bean.ImageListBean

class MainViewModel:BaseViewModel<ImageListModel>(){

    override fun createModel(): ImageListModel = ImageListModel()

    /**
     * Each call returns a fresh LiveData and starts a new fetch.
     */
    fun getImageList():MutableLiveData<List<ImageListBean>>{
        return MutableLiveData<List<ImageListBean>>().apply {
            launchOnlyResult({model.fetchImageList()},{ postValue(it) },isShowDialog = false)
        }
    }
}
