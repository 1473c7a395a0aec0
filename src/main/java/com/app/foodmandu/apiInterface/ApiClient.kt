/*
 * Builds the Retrofit interface lazily and keeps one cached instance, rebuilding it whenever the
 * base URL setting has changed since the last build.
 */
package com.app.foodmandu.apiInterface

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's Retrofit client. The server's URL is a setting: the system property
 * `app.baseUrl`, by default the stub backend on this machine.
 */
object ApiClient {

    const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"

    @JvmStatic
    val baseUrl: String get() = System.getProperty("app.baseUrl", DEFAULT_BASE_URL)

    private var built: Pair<String, FoodmanduApiInterface>? = null

    @JvmStatic
    val api: FoodmanduApiInterface
        /**
         * Synchronized so two threads cannot build at once. The cache is reused only while its
         * stored URL equals the current one; for example, switching app.baseUrl away from the
         * default builds a new interface and replaces the cached pair.
         */
        @Synchronized get() = built?.takeIf { it.first == baseUrl }?.second ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(FoodmanduApiInterface::class.java)
            .also { built = baseUrl to it }
}
