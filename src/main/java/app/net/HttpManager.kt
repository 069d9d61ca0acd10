/*
 * Builds one Retrofit ApiService the first time the instance is read. Its OkHttpClient bypasses
 * any proxy, uses 15-second connect, read and write timeouts, retries failed connections and runs
 * every call through HttpInterceptor. Retrofit parses bodies with Gson and returns RxJava2 types.
 * Callers reach the service through HttpManager.manager.mApiManager.
 */
package app.net

import app.net.log.HttpInterceptor
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.Proxy
import java.util.concurrent.TimeUnit

class HttpManager private constructor() {

    var mApiManager: ApiService

    init {
        val builder = OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(HttpInterceptor())
        // createWithScheduler makes each returned Rx call subscribe on Schedulers.io, so callers
        // do not need to add subscribeOn.
        val builder1 = Retrofit.Builder()
            .baseUrl("https://api.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
            )
            .callFactory(builder.build())
        // Built once in the constructor, so every caller shares this one client and service.
        mApiManager = builder1.build().create(ApiService::class.java)
    }

    companion object {
        /**
         * Created on first read under the class lock, so the non-null assertion in manager holds.
         */
        private var instance: HttpManager? = null
            @Synchronized get() {
                if (field == null) {
                    field = HttpManager()
                }
                return field
            }
        val manager: HttpManager
            @Synchronized get() = instance!!
    }
}
