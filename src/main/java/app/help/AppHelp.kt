/*
 * Holds the application Context and a PreferenceHelper in one process-wide instance, and offers
 * accessors for flags and settings stored through PrefsHelper: first launch, login, agreement,
 * font scale, UUID and search history. init must run before preferenceStore, contextX or
 * mainHandler are used, because each goes through checkInit. Search history is kept as one JSON
 * string, newest first, with at most ten entries.
 */
package app.help

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import app.util.AppInitializer
import app.util.PreferenceHelper
import app.util.PrefsHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@SuppressLint("StaticFieldLeak")
class AppHelp private constructor() {
    /**
     * Set only by init; reads go through contextX so that a call before init throws the checkInit
     * error.
     */
    private lateinit var context: Context
    /**
     * Built on first use from contextX's main looper, so the first access also requires init to
     * have run.
     */
    private val mainHandler: Handler by lazy {
        Handler(contextX.mainLooper)
    }
    private var store: PreferenceHelper? = null

    private var token = ""

    /**
     * store is non-null only after init runs, so it serves as the initialized flag; a call before
     * init throws IllegalArgumentException.
     */
    private fun checkInit() {
        if (store == null) {
            throw IllegalArgumentException("您需要在Application中初始化AppHelp")
        }
    }


    companion object {
        /**
         * Created on first read under the class lock, so the non-null assertion in obtain holds.
         */
        private var instance: AppHelp? = null
            @Synchronized get() {
                if (field == null) {
                    field = AppHelp()
                }
                return field
            }
        /**
         * 获取实例
         */
        @Synchronized
        @JvmStatic
        fun obtain() = instance!!


    }


    /**
     * context is assigned before store, so once checkInit passes, contextX never reads an unset
     * lateinit.
     */
    fun init(context: Context) {
        this.context = context
        store = PreferenceHelper(context)
        AppInitializer.getInstance().init(context)
    }


    val preferenceStore: PreferenceHelper?
        get() {
            checkInit()
            return store
        }


    val contextX: Context
        get() {
            checkInit()
            return context
        }


    fun markNotFirst() {
        PrefsHelper.putBoolean("IS_FIRST", false)
    }

    /**
     * Stays true until markNotFirst writes false.
     */
    val isFirst get() = PrefsHelper.getBooleanOrDefault("IS_FIRST", true)


    fun getFontScale(): Float {
        return PrefsHelper.getFloat("fontScale", 1f)
    }


    fun setFontScale(fontScale: Float) {
        PrefsHelper.putFloat("fontScale", fontScale)
    }


    fun setLogin() {
        PrefsHelper.putBoolean("IS_LOGIN", true)
    }

    val isLogin get() = PrefsHelper.getBoolean("IS_LOGIN")

    val isShowAgreement get() = PrefsHelper.getBooleanOrDefault("IS_SHOW_AGREEMENT", true)

    fun dismissAgreement() {
        PrefsHelper.putBoolean("IS_SHOW_AGREEMENT", false)
    }

    fun setUuid(uuid: String) {
        PrefsHelper.putString("UUID", uuid)
    }

    /**
     * Example: with ten stored entries, adding "x" puts it at index 0, the list grows to eleven,
     * and the oldest entry at the end is dropped. A term already in the list is not removed, so it
     * can appear twice.
     */
    fun addHistory(str: String) {
        val historySearch = getHistorySearch()
        historySearch.add(0, str)
        if (historySearch.size > 10) {
            historySearch.removeAt(historySearch.lastIndex)
        }
        val toJson = Gson().toJson(historySearch)
        PrefsHelper.putString("HISTORY_SEARCH", toJson)
    }

    fun clearHistory() {
        PrefsHelper.putString("HISTORY_SEARCH", "")
    }


    /**
     * A missing value, or the empty string written by clearHistory, gives a new empty list;
     * otherwise Gson decodes the stored JSON array.
     */
    fun getHistorySearch(): MutableList<String> {
        val string = PrefsHelper.getString("HISTORY_SEARCH")
        if (!TextUtils.isEmpty(string)) {
            return Gson().fromJson(string, object : TypeToken<MutableList<String>>() {}.type)
        }
        return ArrayList()
    }

    fun logout() {
        PrefsHelper.putBoolean("IS_LOGIN", false)
    }

    /**
     * Returns an empty string when no UUID has been stored.
     */
    val uuid
        get() = PrefsHelper.getString("UUID") ?: ""

    fun doNothing() {

    }

}
