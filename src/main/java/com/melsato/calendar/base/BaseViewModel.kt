/*
 * Runs view-model coroutine work on the IO dispatcher inside viewModelScope, converts any thrown
 * error into an ApiException through ExceptionHandler, and reports loading state and error text
 * through UiEvents live events. launchGO runs a plain block. launchOnlyResult also unwraps an
 * HttpResponBean and passes its data to success on viewModelScope's main context. Both show the
 * dialog before launching and dismiss it in finally, after complete.
 */
package com.melsato.calendar.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.help.BaseRepository
import app.net.ApiException
import app.net.ExceptionHandler
import com.melsato.calendar.bean.HttpResponBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseViewModel<M : BaseRepository> : ViewModel() {

    /**
     * Set during construction through the abstract createModel, so an override must not read
     * subclass fields, which are still unassigned at that point.
     */
    val model: M = createModel()


    fun launchGO(
        block: suspend CoroutineScope.() -> Unit,
        error: (ApiException) -> Unit = {
            uiEvents.toastEvent.postValue(it.errMsg)
        },
        showLoad: Boolean = true,
        complete: suspend CoroutineScope.() -> Unit = {}
    ) {
        if (showLoad) uiEvents.showDialog.call()


        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    block()
                }
            } catch (e: Throwable) {
                error(ExceptionHandler.instance.handleException(e))
            } finally {
                // complete runs on success and after an error alike, always before the dialog is
                // dismissed.
                complete()
                if (showLoad) uiEvents.dismissDialog.call()
            }
        }

    }

    /**
     * 简化net返回
     */
    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> HttpResponBean<T>,
        success: (T) -> Unit,
        error: (ApiException) -> Unit = {
            uiEvents.toastEvent.postValue(it.errMsg)
        },
        isShowDialog: Boolean = true,
        complete: suspend CoroutineScope.() -> Unit = {}
    ) {
        if (isShowDialog) uiEvents.showDialog.call()

        viewModelScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    val bean = block()
                    // A failed response becomes an ApiException, so it takes the same error path
                    // as network failures.
                    if (!bean.isSuccess) throw ApiException(bean.code, bean.msg)
                    else bean.data
                }
                // Null data on a successful response skips success silently.
                res?.let(success)
            } catch (e: Exception) {
                // Only Exception is caught here, unlike launchGO's Throwable, so an Error escapes
                // to the coroutine scope.
                error(ExceptionHandler.instance.handleException(e))
            } finally {
                complete()
                if (isShowDialog) {
                    uiEvents.dismissDialog.call()
                }
            }
        }
    }


    abstract fun createModel(): M
    val uiEvents: UiEvents by lazy { UiEvents() }

    inner class UiEvents {

        val toastEvent: UILiveEvent<String> by lazy { UILiveEvent() }

        //dismiss dialog
        val dismissDialog: UILiveEvent<Void> by lazy { UILiveEvent() }

        val showDialog: UILiveEvent<String> by lazy { UILiveEvent() }
    }
}
