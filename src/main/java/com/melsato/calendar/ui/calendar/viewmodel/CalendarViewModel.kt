/*
 * Exposes the calendar and memorandum repository operations to the UI as LiveData. Each public
 * method creates a new MutableLiveData and runs one repository call through the inherited
 * launchOnlyResult. The success callback writes the result into that LiveData. The LiveData is
 * returned at once, so the caller must observe it to receive the later value.
 */
package com.melsato.calendar.ui.calendar.viewmodel

import androidx.lifecycle.MutableLiveData
import app.calendar.repo.CalendarRepository
import com.melsato.calendar.base.BaseViewModel
import com.melsato.calendar.bean.MemorandumEntity
import com.melsato.calendar.bean.ToolListBean

class CalendarViewModel : BaseViewModel<CalendarRepository>() {

    override fun createModel(): CalendarRepository {
        return CalendarRepository()
    }

    /**
     * Emits 0 as a completion signal. It sets value directly, which LiveData allows only on the
     * main thread.
     */
    fun addMemorandum(bean: MemorandumEntity): MutableLiveData<Int> {
        val liveData = MutableLiveData<Int>()
        launchOnlyResult(
            block = {
                model.addMemorandum(bean)
            },
            success = {
                liveData.value = 0
            }
        )
        return liveData
    }


    fun deleteMemorandum(bean: MemorandumEntity): MutableLiveData<Int> {
        val liveData = MutableLiveData<Int>()
        launchOnlyResult(
            block = {
                model.deleteMemorandum(bean)
            },
            success = {
                liveData.value = 0
            }
        )
        return liveData
    }

    /**
     * The !! in the block turns a null repository result into a NullPointerException thrown inside
     * the block. The loading dialog is turned off.
     */
    fun getCalendarList(): MutableLiveData<List<ToolListBean>> {
        val liveData = MutableLiveData<List<ToolListBean>>()
        launchOnlyResult(
            block = { model.fetchToolList()!! },
            success = {
                liveData.postValue(it)
            },
            isShowDialog = false
        )
        return liveData
    }


    fun getCalendarRestList(showYear: Int): MutableLiveData<List<List<String>>> {
        val liveData = MutableLiveData<List<List<String>>>()
        launchOnlyResult(
            block = { model.fetchYearData(showYear)!! },
            success = {
                liveData.postValue(it)
            },
            isShowDialog = false
        )

        return liveData
    }


    /**
     * An error handler posts null here, so observers must treat null as the failure case.
     * showLoading is passed through as isShowDialog.
     */
    fun requestMemorandumList(showLoading: Boolean = true): MutableLiveData<List<MemorandumEntity>> {
        val liveData = MutableLiveData<List<MemorandumEntity>>()
        launchOnlyResult(
            {
                model.getMemorandums()
            },
            success = {
                liveData.postValue(it)
            },
            error = {
                liveData.postValue(null)
            },
            isShowDialog = showLoading
        )
        return liveData
    }


}
