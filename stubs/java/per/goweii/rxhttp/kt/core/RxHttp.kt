// Stand-in for goweii RxHttp-kt (per.goweii.rxhttp.kt), which no registry serves: only the members this app calls.
package per.goweii.rxhttp.kt.core

import android.content.Context
import android.util.Log
import com.google.gson.JsonParseException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import per.goweii.rxhttp.kt.request.RequestClientManager
import per.goweii.rxhttp.kt.request.RequestListener
import per.goweii.rxhttp.kt.request.ResultCallback
import per.goweii.rxhttp.kt.request.base.BaseResponse
import per.goweii.rxhttp.kt.request.setting.RequestSetting
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** Entry point: init once, then RxHttp.request(observable).listener(..).request(callback). */
object RxHttp {

    /** Codes given to onFailed when no business code came back. */
    const val CODE_UNKNOWN = -1
    const val CODE_NET = -2
    const val CODE_TIMEOUT = -3
    const val CODE_PARSE = -4

    private var appContext: Context? = null
    private var requestSetting: RequestSetting? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun initRequest(setting: RequestSetting) {
        requestSetting = setting
        RequestClientManager.reset()
    }

    @JvmStatic
    fun getAppContext(): Context? = appContext

    @JvmStatic
    fun getRequestSetting(): RequestSetting? = requestSetting

    @JvmStatic
    fun <T, R : BaseResponse<T>> request(observable: Observable<R>): Request<T, R> = Request(observable)

    class Request<T, R : BaseResponse<T>>(private val observable: Observable<R>) {
        private var listener: RequestListener? = null

        fun listener(listener: RequestListener?): Request<T, R> {
            this.listener = listener
            return this
        }

        /** Sends the request on the IO scheduler and answers on the main thread. */
        fun request(callback: ResultCallback<T>): Disposable {
            val successCode = requestSetting?.getSuccessCode() ?: 200
            var delivered = false
            return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener?.onStart() }
                .subscribe({ response ->
                    delivered = true
                    if (response.code == successCode) {
                        callback.onSuccess(response.code, response.data)
                    } else {
                        callback.onFailed(response.code, response.msg)
                    }
                }, { e ->
                    if (delivered) {
                        // The callback itself threw: report it, don't answer twice.
                        Log.e("RxHttp", "callback failed", e)
                    } else {
                        listener?.onError(e)
                        val (code, msg) = describe(e)
                        callback.onFailed(code, msg)
                    }
                    listener?.onFinish()
                }, {
                    listener?.onFinish()
                })
        }

        private fun describe(e: Throwable): Pair<Int, String?> = when (e) {
            // The error body (often the server's JSON) is passed on as the message.
            is HttpException -> e.code() to (try {
                e.response()?.errorBody()?.string()
            } catch (x: Exception) {
                null
            }.takeUnless { it.isNullOrEmpty() } ?: e.message())
            is SocketTimeoutException -> CODE_TIMEOUT to "请求超时"
            is ConnectException, is UnknownHostException -> CODE_NET to "网络连接失败"
            is JsonParseException, is JSONException -> CODE_PARSE to "数据解析失败"
            is IOException -> CODE_NET to (e.message ?: "网络异常")
            else -> CODE_UNKNOWN to (e.message ?: e.toString())
        }
    }
}
