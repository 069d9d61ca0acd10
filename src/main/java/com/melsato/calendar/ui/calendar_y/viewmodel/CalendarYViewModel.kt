/*
 * Provides the calendar screen's tool list as LiveData; each call creates a new holder that is
 * filled once the repository fetch delivers.
 */
package com.melsato.calendar.ui.calendar_y.viewmodel

import androidx.lifecycle.MutableLiveData
import app.calendar.repo.CalendarRepository
import com.melsato.calendar.base.BaseViewModel
import com.melsato.calendar.bean.ToolListBean

class CalendarYViewModel : BaseViewModel<CalendarRepository>() {

    override fun createModel(): CalendarRepository {
        return CalendarRepository()
    }

    fun getCalendarList(): MutableLiveData<List<ToolListBean>> {
        val data = MutableLiveData<List<ToolListBean>>()
        // The non-null assertion throws if fetchToolList returns null, and then nothing is posted;
        // postValue may be called off the main thread.
        launchOnlyResult(
            { model.fetchToolList()!! }, { data.postValue(it) }, isShowDialog = false
        )
        return data
    }

}
