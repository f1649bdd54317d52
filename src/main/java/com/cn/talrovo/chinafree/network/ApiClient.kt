/*
 * Builds the app's Retrofit service proxies once, when the object is first accessed. Each service
 * gets its own Retrofit and OkHttpClient from createDefaultRetrofit, with the same four
 * interceptors in a fixed order. login, api and jcjAPi take base URLs from FreeApi.Config, and
 * operLog takes one from system properties. Only login uses Retrofit's stock Gson converter; the
 * others fall back to the project's own GsonConverterFactory.
 */
package com.cn.talrovo.chinafree.network

import com.cn.talrovo.chinafree.network.api.ApiService
import com.cn.talrovo.chinafree.network.api.JcjApiService
import com.cn.talrovo.chinafree.network.api.LoginApiService
import com.cn.talrovo.chinafree.network.api.OperationLogApi
import com.cn.talrovo.chinafree.network.interceptor.DcLoggingInterceptor
import com.cn.talrovo.chinafree.network.interceptor.DcP2SInterceptor
import com.cn.talrovo.chinafree.network.interceptor.DcRequestHeadInterceptor
import com.cn.talrovo.chinafree.network.interceptor.DcServerCodeInterceptor
import com.cn.talrovo.chinafree.ui.login.LoginActivity
import com.vincent.abcl.library_core.http.FreeApi

import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    val login: LoginApiService =
        createDefaultRetrofit(baseUrl = FreeApi.Config.Companion.loginZdUrl,cf =  GsonConverterFactory.create()).create(
            LoginApiService::class.java
        )
    /**
     * api and jcjAPi share a base URL but are built from separate clients, so each has its own
     * connection pool.
     */
    val api: ApiService =
        createDefaultRetrofit(baseUrl = FreeApi.Config.Companion.znzhZdUrl).create(
            ApiService::class.java
        )

    /** The JCJ (接处警) statistics calls, on the same project as api. */
    val jcjAPi: JcjApiService =
        createDefaultRetrofit(baseUrl = FreeApi.Config.Companion.znzhZdUrl).create(
            JcjApiService::class.java
        )

    // The log server is a setting (operation.log.base.url, else the node server's base URL when
    // one is set), so a run can point it at this machine instead of the address below.
    val operLog: OperationLogApi =
        createDefaultRetrofit(
            System.getProperty("operation.log.base.url")
                ?: System.getProperty("node.service.base.url")
                ?: "http://192.168.30.158:3000/"
        ).create(OperationLogApi::class.java)


    /**
     * Returns a new builder on each call, so no interceptor or client state is shared between
     * services. OkHttp runs application interceptors in the order they are added, so the logging
     * interceptor sees each request after the other three have run.
     */
    private fun createDefaultHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            addInterceptor(DcRequestHeadInterceptor())
            addInterceptor(DcServerCodeInterceptor(LoginActivity::class.java.name))
            addInterceptor(DcP2SInterceptor())
            addInterceptor(DcLoggingInterceptor())
        }
    }

    /**
     * A null cf selects the project's converter. Retrofit throws if a base URL with a path does
     * not end in a slash, and here that would make the whole object fail to initialize.
     */
    private fun createDefaultRetrofit(baseUrl: String, cf: Converter.Factory? = null): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(cf ?: com.cn.talrovo.chinafree.network.converter.GsonConverterFactory.create())
            .client(createDefaultHttpClientBuilder().build())
            .build()
    }
}
