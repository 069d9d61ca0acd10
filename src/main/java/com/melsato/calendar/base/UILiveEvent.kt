/*
 * setValue may only run on the main thread, so call() uses it there and postValue from other
 * threads; observers always receive null.
 */
package com.melsato.calendar.base

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A LiveData used as a signal: call() fires it with no value, from any thread.
 */
class UILiveEvent<T> : MutableLiveData<T>() {
    fun call() {
        if (Looper.myLooper() == Looper.getMainLooper()) value = null else postValue(null)
    }
}
