// Stand-in for goweii RxHttp-kt (per.goweii.rxhttp.kt), which no registry serves: only the members this app calls.
package per.goweii.rxhttp.kt.request.setting

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * What the app sets for all requests (given to RxHttp.initRequest): base URL, success code,
 * timeout, headers, interceptors and a last hook on the OkHttp builder.
 */
abstract class RequestSetting {
    abstract fun getBaseUrl(): String
    open fun getSuccessCode(): Int = 200
    /** Milliseconds for connect, read and write. */
    open fun getTimeout(): Long = 15_000L
    /** Headers added to every request. */
    open fun getStaticHeaders(): Map<String, String>? = null
    /** Headers read again for each request (e.g. the login token). */
    open fun getDynamicHeaders(): Map<String, String?>? = null
    open fun getInterceptors(): Array<Interceptor>? = null
    open fun getNetworkInterceptors(): Array<Interceptor>? = null
    open fun getGson(): Gson? = null
    open fun setOkHttpClient(builder: OkHttpClient.Builder) {}
}
