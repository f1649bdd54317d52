// Stand-in for goweii RxHttp-kt (per.goweii.rxhttp.kt), which no registry serves: only the members this app calls.
package per.goweii.rxhttp.kt.request

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import per.goweii.rxhttp.kt.core.RxHttp
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds the OkHttp client and the Retrofit services from the request setting and keeps them
 * until the base URL changes.
 */
object RequestClientManager {

    @Volatile
    private var baseUrl: String? = null
    @Volatile
    private var client: OkHttpClient? = null
    private val retrofits = ConcurrentHashMap<Boolean, Retrofit>()
    private val services = ConcurrentHashMap<String, Any>()

    /** Points every service built from now on at [url] (a trailing "/" is added when missing). */
    @JvmStatic
    fun refreshBaseUrl(url: String?) {
        baseUrl = url
        retrofits.clear()
        services.clear()
    }

    /** Forgets the client too, e.g. after the request setting changed. */
    @JvmStatic
    fun reset() {
        client = null
        refreshBaseUrl(baseUrl)
    }

    @JvmStatic
    fun getBaseUrl(): String {
        val url = (baseUrl ?: RxHttp.getRequestSetting()?.getBaseUrl())?.trim()
        val withSlash = if (url.isNullOrEmpty() || url.endsWith("/")) url else "$url/"
        // Services are mostly called with a full @Url; an unusable base only has to keep Retrofit valid.
        return if (withSlash?.toHttpUrlOrNull() != null) withSlash else "http://127.0.0.1/"
    }

    @JvmStatic
    fun getClient(): OkHttpClient {
        client?.let { return it }
        synchronized(this) {
            client?.let { return it }
            val setting = RxHttp.getRequestSetting()
            val timeout = setting?.getTimeout() ?: 15_000L
            val builder = OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
            if (setting != null) {
                builder.addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                    setting.getStaticHeaders()?.forEach { (k, v) -> request.header(k, v) }
                    setting.getDynamicHeaders()?.forEach { (k, v) -> if (v != null) request.header(k, v) }
                    chain.proceed(request.build())
                }
                setting.getInterceptors()?.forEach { builder.addInterceptor(it) }
                setting.getNetworkInterceptors()?.forEach { builder.addNetworkInterceptor(it) }
                setting.setOkHttpClient(builder)
            }
            return builder.build().also { client = it }
        }
    }

    private fun getRetrofit(isGson: Boolean): Retrofit = retrofits.getOrPut(isGson) {
        val gson = RxHttp.getRequestSetting()?.getGson() ?: Gson()
        val builder = Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .client(getClient())
            .addCallAdapterFactory(RxCallAdapterFactory)
        // Without Gson a String result is the plain body; Gson parses everything else.
        if (!isGson) builder.addConverterFactory(StringConverterFactory)
        builder.addConverterFactory(GsonConverterFactory.create(gson)).build()
    }

    @JvmStatic
    fun <T> getService(clazz: Class<T>, isGson: Boolean = true): T {
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(clazz.name + "#" + isGson) {
            getRetrofit(isGson).create(clazz) as Any
        } as T
    }

    /** Plain-text bodies for String results. */
    private object StringConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? =
            if (type == String::class.java) Converter<ResponseBody, String> { it.use { b -> b.string() } } else null
    }

    /** RxJava 2 Observable/Single results: the call runs when subscribed. */
    private object RxCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            val raw = getRawType(returnType)
            if (raw != Observable::class.java && raw != Single::class.java) return null
            val inner = getParameterUpperBound(0, returnType as ParameterizedType)
            val wantsResponse = getRawType(inner) == Response::class.java
            val bodyType = if (wantsResponse) getParameterUpperBound(0, inner as ParameterizedType) else inner
            return object : CallAdapter<Any, Any> {
                override fun responseType(): Type = bodyType
                override fun adapt(call: Call<Any>): Any {
                    val observable = Observable.create<Any> { emitter ->
                        val c = call.clone()
                        emitter.setCancellable { c.cancel() }
                        try {
                            val response = c.execute()
                            if (wantsResponse) {
                                emitter.onNext(response)
                            } else if (response.isSuccessful) {
                                val body = response.body()
                                if (body == null) throw NullPointerException("Response body is null")
                                emitter.onNext(body)
                            } else {
                                throw HttpException(response)
                            }
                            emitter.onComplete()
                        } catch (t: Throwable) {
                            if (!emitter.isDisposed) emitter.tryOnError(t)
                        }
                    }
                    return if (raw == Single::class.java) observable.singleOrError() else observable
                }
            }
        }
    }
}
