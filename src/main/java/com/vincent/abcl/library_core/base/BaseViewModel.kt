package com.vincent.abcl.library_core.base

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import com.vincent.abcl.library_core.http.ResponseBean
import com.vincent.abcl.library_core.util.FileUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import per.goweii.rxhttp.kt.request.RequestListener
import per.goweii.rxhttp.kt.request.ResultCallback
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * ViewModel基类: sends FreeApi requests, keeps their subscriptions, and reports the end of each
 * request through mRequestEnd as Pair(success, code).
 */
open class BaseViewModel : ViewModel() {

    val mCompositeDisposable = CompositeDisposable()

    /** first: success, second: code (0 plain success, -1 failure, others as the screen defines). */
    val mRequestEnd = MutableLiveData<Pair<Boolean, Int>>()

    /** The logged-in user as last saved. */
    @get:JvmName("loginUser")
    val userEntity: UserEntity
        get() = EasySharedPreferences.load(UserEntity::class.java)

    fun getUserEntity(): UserEntity = userEntity

    fun add(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    /** A negative code marks a failure; screens give 0, 1, 2 … their own meaning (e.g. 0 = saved, close). */
    fun requestEnd(code: Int = 200) {
        requestEnd(code >= 0, code)
    }

    fun requestEnd(isSuccess: Boolean, code: Int) {
        mRequestEnd.postValue(Pair(isSuccess, code))
    }

    /**
     * Sends the request through RefreshTokenRequest (so 203/204/206 lead to a new login); the
     * data reaches [requestType] in the type it declares.
     */
    fun <T> request(observable: Observable<out ResponseBean<*>>, requestType: ResultCallback<T>) {
        add(RefreshTokenRequest.request(typed(observable, requestType), requestType))
    }

    /** As above, with a listener for start/error/finish. */
    fun <T> request(
        observable: Observable<out ResponseBean<*>>,
        callback: ResultCallback<T>,
        listener: RequestListener? = null
    ) {
        add(RefreshTokenRequest.request(typed(observable, callback), callback, listener))
    }

    /** Envelope result: data on code 200, else a Throwable carrying the server's message. */
    @JvmName("requestData")
    fun <T> request(observable: Observable<ResponseBean<T>>, callback: (T?, Throwable?) -> Unit) {
        add(RefreshTokenRequest.request(observable, object : ResultCallback<T>() {
            override fun onSuccess(code: Int, data: T?) {
                callback(data, null)
            }

            override fun onFailed(code: Int, msg: String?) {
                callback(null, RuntimeException(msg ?: "请求失败($code)"))
            }
        }))
    }

    /** Any other result (e.g. third-party JSON) as it arrives. */
    fun <T> request(observable: Observable<T>, callback: (T?, Throwable?) -> Unit) {
        add(observable.subscribe({ callback(it, null) }, { callback(null, it) }))
    }

    /** JSON body of any map or object. */
    fun createBody(data: Any): RequestBody =
        Gson().toJson(data).toRequestBody("application/json".toMediaTypeOrNull())

    @JvmName("createBodyOf")
    fun Any.createBody(): RequestBody = createBody(this)

    /**
     * Upload body: multipart "files" parts, or with [isFileByteStream] a JSON {"files": "[data URIs]"}
     * of the files in base64.
     */
    fun createFileBody(files: List<Pair<Int, File>>, isFileByteStream: Boolean = false): RequestBody {
        if (isFileByteStream) {
            val dataList = files.map {
                "data:${FileUtils.getMIMEType(it.second)};base64," +
                        Base64.encodeToString(it.second.readBytes(), Base64.NO_WRAP)
            }
            return createBody(mutableMapOf("files" to Gson().toJson(dataList)))
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (file in files) {
            builder.addFormDataPart(
                "files", file.second.name,
                file.second.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
        }
        return builder.build()
    }

    @JvmName("createFileBodyOf")
    fun List<Pair<Int, File>>.createFileBody(isFileByteStream: Boolean = false): RequestBody =
        createFileBody(this, isFileByteStream)

    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable.clear()
    }

    /**
     * The response with its data in the type [callback] declares (ResultCallback<X>): data that
     * Gson read as maps or lists of maps is read again as X.
     */
    private fun <T> typed(
        observable: Observable<out ResponseBean<*>>,
        callback: ResultCallback<T>
    ): Observable<ResponseBean<T>> {
        val type = declaredType(callback.javaClass)
        return observable.map { response ->
            ResponseBean<T>().apply {
                code = response.code
                msg = response.msg
                @Suppress("UNCHECKED_CAST")
                data = convert(response.data, type) as T?
            }
        }
    }

    private fun declaredType(clazz: Class<*>): Type? {
        var c: Class<*>? = clazz
        while (c != null && c != ResultCallback::class.java) {
            val sup = c.genericSuperclass
            if (sup is ParameterizedType && sup.rawType == ResultCallback::class.java) {
                return sup.actualTypeArguments[0].let { if (it is WildcardType) it.upperBounds[0] else it }
            }
            c = c.superclass
        }
        return null
    }

    private fun convert(data: Any?, type: Type?): Any? {
        if (data == null || type == null || matches(data, type)) return data
        return try {
            val gson = Gson()
            gson.fromJson<Any>(gson.toJsonTree(data), type)
        } catch (e: Exception) {
            throw e
        }
    }

    private fun matches(data: Any, type: Type): Boolean = when (type) {
        is Class<*> -> type == Any::class.java || type.isInstance(data)
        is WildcardType -> matches(data, type.upperBounds[0])
        is java.lang.reflect.TypeVariable<*> -> true // a generic helper's T: keep what Retrofit read
        is ParameterizedType -> {
            val raw = type.rawType as Class<*>
            raw.isInstance(data) && when (data) {
                is Collection<*> -> data.all { it == null || matches(it, type.actualTypeArguments[0]) }
                is Map<*, *> -> data.values.all { it == null || matches(it, type.actualTypeArguments[1]) }
                // other generic beans: their fields were read by Gson for this very type
                else -> true
            }
        }
        else -> false
    }
}
