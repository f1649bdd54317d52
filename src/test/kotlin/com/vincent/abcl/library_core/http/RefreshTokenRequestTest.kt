package com.vincent.abcl.library_core.http

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import per.goweii.rxhttp.kt.request.RequestClientManager
import per.goweii.rxhttp.kt.request.ResultCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/** Codes 203/204/206 end the session instead of reaching the caller. */
@RunWith(RobolectricTestRunner::class)
class RefreshTokenRequestTest {

    @Test
    fun invalidTokenLogsOutAndSkipsTheCallback() {
        LocalJsonServer(
            mapOf(
                "saveSxh" to """{"code":204,"msg":"token invalid"}""",
                "xfjy_SysLogout" to """{"code":200,"msg":"ok"}"""
            )
        ).use { server ->
            RequestClientManager.refreshBaseUrl(server.baseUrl)
            FreeApi.Config.loginUrl = server.baseUrl + "xfjy_dl/"
            var failed: Int? = null

            RefreshTokenRequest.request(
                FreeApi.api().saveSxh("{}".toRequestBody("application/json".toMediaTypeOrNull())),
                object : ResultCallback<Any>() {
                    override fun onSuccess(code: Int, data: Any?) {}
                    override fun onFailed(code: Int, msg: String?) {
                        failed = code
                    }
                })

            waitFor { ShadowToast.getTextOfLatestToast() != null && server.hits.any { it.endsWith("xfjy_SysLogout") } }
            assertEquals("Token失效需重新登录", ShadowToast.getTextOfLatestToast())
            assertEquals("/xfjy_dl/xfjy_SysLogout", server.hits.last { it.endsWith("xfjy_SysLogout") })
            assertNull(failed)
        }
    }

    @Test
    fun otherCodesReachTheCallerWithTheServersMessage() {
        LocalJsonServer(mapOf("saveSxh" to """{"code":500,"msg":"查询失败"}""")).use { server ->
            RequestClientManager.refreshBaseUrl(server.baseUrl)
            var failure: Pair<Int, String?>? = null

            RefreshTokenRequest.request(
                FreeApi.api().saveSxh("{}".toRequestBody("application/json".toMediaTypeOrNull())),
                object : ResultCallback<Any>() {
                    override fun onSuccess(code: Int, data: Any?) {}
                    override fun onFailed(code: Int, msg: String?) {
                        failure = code to msg
                    }
                })

            waitFor { failure != null }
            assertEquals(500 to "查询失败", failure)
        }
    }
}

/** Runs the main looper until [done] or 10 s pass. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
