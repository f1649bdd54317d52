package com.cn.talrovo.chinafree.network.interceptor

import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.SM4Utils
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.LocalJsonServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A call to a proxied project goes to the P2S gateway as {router, data}, SM4-encrypted when switched on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DcP2SInterceptorTest {

    private val answer = """{"code":200,"msg":"ok","data":[{"id":"1"}]}"""

    @After
    fun switchesBack() {
        FunConfigConstant.SFQYJKSM4JJM = false
        FreeApi.Config.isOpenZdP2s = true
    }

    @Test
    fun projectCallIsWrappedForTheGatewayEncryptedAndItsAnswerReadBack() {
        FreeApi.Config.isOpenZdP2s = true
        FunConfigConstant.SFQYJKSM4JJM = true
        LocalJsonServer(mapOf("/gw" to answer)).use { server ->
            val read = call(server, "gw/xfjy_app_czpb/app_getCJDY")

            // to the gateway (the URL before the project), as cipher text
            assertEquals(listOf("/gw"), server.hits)
            assertFalse(server.bodies[0].contains("router"))
            val sent = JSONObject(SM4Utils.getInstance().deCrypt(server.bodies[0].toByteArray()))
            assertEquals("xfjy_app_czpb/app_getCJDY", sent.getString("router"))
            assertEquals("d1", JSONObject(sent.getString("data")).getString("dept_id"))
            assertEquals(answer, read)
        }
    }

    @Test
    fun withTheSwitchOffTheCallIsSentAsItIs() {
        FreeApi.Config.isOpenZdP2s = false
        LocalJsonServer(mapOf("/app_getCJDY" to answer)).use { server ->
            val read = call(server, "gw/xfjy_app_czpb/app_getCJDY")

            assertEquals(listOf("/gw/xfjy_app_czpb/app_getCJDY"), server.hits)
            assertEquals("""{"dept_id":"d1"}""", server.bodies[0])
            assertEquals(answer, read)
        }
    }

    private fun call(server: LocalJsonServer, path: String): String {
        val client = OkHttpClient.Builder().addInterceptor(DcP2SInterceptor()).build()
        val request = Request.Builder().url(server.baseUrl + path)
            .post("""{"dept_id":"d1"}""".toRequestBody("application/json".toMediaType()))
            .build()
        return client.newCall(request).execute().use { it.body!!.string() }
    }
}
