/*
 * Inspects each response for session codes without consuming its body. The body is buffered and
 * parsed as ResponseBean; codes 203, 204 or 206 close the app's activities and open the activity
 * named by reLoginClass, passing msg as Flag_Cause.
 */
package com.cn.talrovo.chinafree.network.interceptor

import android.content.Intent
import com.cn.talrovo.chinafree.network.ResponseBean
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.librarybase.utils.AppManager
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @describe 服务器返回 code 处理。如过期等
 *
 * @param reLoginClass：
 * 需要执行重新登录的页面类名，如果为 null 则不执行跳转登录操作
 */
class DcServerCodeInterceptor(private val reLoginClass: String? = null) : Interceptor {
    val gson = Gson()

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        try {
            val logBuffer = response.body!!.source()
            // Buffers the full body and reads a clone, so the original bytes stay unread for later
            // consumers of the response.
            logBuffer.request(Long.MAX_VALUE)
            val originBuffer = logBuffer.buffer
            val contentType = response.body!!.contentType()
            val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            val body = originBuffer.clone().readString(charset)
            val result = gson.fromJson(body, ResponseBean::class.java)
            handleCode(result.code!!, result.msg)
        } catch (e: Exception) {
            // Any failure, such as a non-JSON body or a null code, is only logged; the response is
            // still returned unchanged.
            e.printStackTrace()
        }
        return response
    }

    private fun handleCode(code: Int, msg: String?) {
        when (code) {
            203, 204, 206 -> reLogin(msg)
        }
    }

    private fun reLogin(str: String?) {
        try {
            if (reLoginClass.isNullOrBlank()) return
            val currentActivity = AppManager.currentActivity()
            // Skips when the current activity's simple class name already equals reLoginClass, so
            // repeated expiry responses do not relaunch it.
            if (currentActivity.javaClass.simpleName == reLoginClass) return
            AppManager.appExit()
            currentActivity.startActivity(
                Intent(currentActivity, Class.forName(reLoginClass))
                    .putExtra("Flag_Cause", str)
            )
        } catch (ignored: Exception) {
            EasyToast.DEFAULT.show("请重新登录")
        }
    }
}
