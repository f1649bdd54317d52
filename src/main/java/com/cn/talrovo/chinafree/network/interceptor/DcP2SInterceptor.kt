/*
 * Rewrites outgoing OkHttp requests for proxy forwarding, but only while
 * FreeApi.Config.isOpenZdP2s is on; otherwise requests pass through untouched. intercept reads the
 * request body as text and asks formatUrl whether the URL contains a known project segment. If it
 * does, the request is posted to the shortened URL with a body from createNewBody that carries a
 * router. Resource and upbase64 URLs keep their address but get a merged body instead.
 * createNewBody adds common parameters from CommonUtils and may SM4-encrypt the result.
 */
package com.cn.talrovo.chinafree.network.interceptor

import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.SM4Utils
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.http.FreeApi
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

/**
 * @describe P2S业务请求拦截，代理转发
 */
class DcP2SInterceptor : Interceptor {
    /**
     * Project path segments; a URL containing "/name/" for any of them is sent through the proxy.
     */
    private val proxyProjects = HashSet<String>()

    init {
        proxyProjects.add("xfjy_zongd_dl")
        proxyProjects.add("xfjy_app_czpb")
        proxyProjects.add("xfjy_dl")
        proxyProjects.add("xfjy_app_czpb")
        proxyProjects.add("xfjy_app_czpb")
        proxyProjects.add("xfjy_app_czpb")
        proxyProjects.add("dzxx")
        proxyProjects.add("mq")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!FreeApi.Config.isOpenZdP2s) return chain.proceed(chain.request())
        val request = chain.request()
        // Copies the whole body out as UTF-8 text; a request with no body yields an empty string,
        // which createNewBody replaces with {}.
        val buffer = Buffer()
        request.body?.writeTo(buffer)
        val originalParam = buffer.readByteString().utf8()
        val urlOriginal = request.url.toString()
        var newUrl = ""
        var router = ""
        formatUrl(urlOriginal)?.let {
            newUrl = it[0]
            router = it[1]
        }
        return if (router.isNotEmpty()) {
            // The original method is dropped: every rewritten request is sent as POST, keeping the
            // original headers and tag.
            val newRequest = Request.Builder().url(newUrl).headers(request.headers)
                .method(
                    "POST", createNewBody(originalParam, router)
                ).tag(request.tag()).build()
            chain.proceed(newRequest)
        } else if (urlOriginal.contains(IMSConfig.resourceUrl) || urlOriginal.contains("upbase64")) {
            val newRequest = Request.Builder().url(urlOriginal).headers(request.headers)
                .method(
                    "POST", createNewBody(originalParam, null)
                ).tag(request.tag()).build()
            chain.proceed(newRequest)
        } else {
            chain.proceed(request)
        }
    }

    private fun formatUrl(url: String): Array<String>? {
        var newUrl: String? = null
        var router: String? = null
        for (proProject in proxyProjects) {
            if (url.contains("/" + proProject + "/")) {
                val start = url.indexOf("/" + proProject + "/", 0, false) + 1
                newUrl = url.substring(0, start - 1)
                router = url.substring(start, url.length)
            }
        }

        if (router.isNullOrBlank()) return null
        return arrayOf(newUrl!!, router)
    }

    /**
     * In router mode the original body goes in as the string field data, next to router. Otherwise
     * its top-level keys are copied over the common parameters, replacing any parameter with the
     * same name.
     */
    private fun createNewBody(originalParam: String, router: String?): RequestBody {
        val dataJson = JSONObject(CommonUtils.getP2SParamsForPost() as Map<*, *>)
        val bodyStr: String
        if (router.isNullOrBlank()) {
            val originMap = JSONObject(originalParam.ifEmpty {
                JSONObject().toString()
            })
            val iterator = originMap.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val value = originMap.opt(key) ?: ""
                dataJson.put(key, value)
            }
            bodyStr = dataJson.toString()
        } else {
            dataJson.put("router", router)
            dataJson.put("data", originalParam.ifEmpty {
                JSONObject().toString()
            })
            bodyStr = dataJson.toString()
        }
        // With SFQYJKSM4JJM set, the JSON text is SM4-encrypted but the body is still labelled
        // application/json.
        return if (FunConfigConstant.SFQYJKSM4JJM) {
            val enBody = SM4Utils.getInstance().enCrypt(bodyStr) //SM4加密
            enBody.toRequestBody("application/json".toMediaTypeOrNull())
        } else {
            bodyStr.toRequestBody("application/json".toMediaTypeOrNull())
        }
    }
}
