package com.cn.talrovo.chinafree.network.interceptor

import com.haoge.easyandroid.easy.EasySharedPreferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the login token (header XFAuth, from the stored access_token) and the JSON content type to
 * every request of the Retrofit services; a token the caller set itself is kept.
 */
class DcRequestHeadInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.header("XFAuth") == null) {
            val token = EasySharedPreferences.getSPValue("access_token", "")
            if (token.isNotEmpty()) builder.header("XFAuth", token)
        }
        if (request.header("Accept") == null) builder.header("Accept", "application/json")
        return chain.proceed(builder.build())
    }
}
