package com.melsato.calendar.ui.calendar_y.viewmodel

import androidx.lifecycle.MutableLiveData
import app.main.core.ui.calendar.model.CalendarModel
import com.melsato.calendar.base.BaseViewModel
import com.melsato.calendar.bean.ToolListBean

class CalendarYViewModel : BaseViewModel<CalendarModel>() {

    override fun createModel(): CalendarModel {
        return CalendarModel()
    }

    /**
     * Each call creates a new LiveData and starts a new fetch, so observers of an earlier result
     * never receive this one.
     */
    fun getCalendarList(): MutableLiveData<List<ToolListBean>> {
        val data = MutableLiveData<List<ToolListBean>>()
        launchGO(
            { model.fetchCalendarList() }, { data.postValue(it) }, isShowDialog = false
        )
        return data
    }

}
