package com.renralin.helpers

import android.app.Application
import com.renralin.RenraLin
import com.renralin.api.ApiResponse
import com.renralin.api.SuperApi
import com.renralin.di.common.NetworkModule
import com.renralin.extentions.ErrorResponse
import com.renralin.extentions.Result
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The Mars server's API over OkHttp, with the cookies kept in the preferences and the timeout of
 * the app config. Every SuperApi call takes an absolute URL.
 */
class NetworkHelper(val application: Application, val sharedPreferencesHelper: SharedPreferencesHelper) {

    val api: SuperApi by lazy {
        val config = (application as RenraLin).remoteConfigHelper.MarsConfig()
        val client = OkHttpClient.Builder()
            .cookieJar(NetworkModule.MyCookieJar(sharedPreferencesHelper))
            .addInterceptor { chain ->
                // The timeout of the config in force now: the fetched config replaces the default one.
                val timeout = (application as RenraLin).remoteConfigHelper.MarsConfig().timeout.toInt()
                chain.withConnectTimeout(timeout, TimeUnit.SECONDS).withReadTimeout(timeout, TimeUnit.SECONDS)
                    .proceed(chain.request())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(config.marsUrl + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SuperApi::class.java)
    }

    /**
     * Runs the call on the current thread: 2xx gives Ok, code 0 Timeout, code -1 NoInternet, any
     * other code Error with the server's error text.
     */
    fun <T> execute(call: Call<T>): Result<T> {
        val response = try {
            ApiResponse(call.execute(), call, application)
        } catch (e: Exception) {
            ApiResponse<T>(e, call, application)
        }
        return when {
            response.isSuccessful -> Result.Ok(response.body)
            response.code == 0 -> Result.Timeout
            response.code == -1 -> Result.NoInternet
            else -> Result.Error(ErrorResponse(response.code, ResponseBody.create(null, response.errorMessage ?: "")))
        }
    }
}
