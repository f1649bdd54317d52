/*
 * Wraps RxHttp requests so that session-expiry codes from the server end the session instead of
 * reaching the caller. For codes 204 and 206, `request` shows a toast and fires a logout call. It
 * then replaces the activity stack with the login screen. Code 203 goes through `loginOut`, and
 * any other failure has its message unwrapped from JSON before it reaches the caller's callback.
 * `chainRequest` runs two observables in sequence and delivers both payloads together on the main
 * thread. Every path relies on the shared `AppManager` activity stack for navigation.
 */
package com.vincent.abcl.library_core.http

import android.annotation.SuppressLint
import android.content.Intent
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.librarybase.utils.AppManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import per.goweii.rxhttp.kt.core.RxHttp
import per.goweii.rxhttp.kt.request.RequestListener
import per.goweii.rxhttp.kt.request.ResultCallback
import per.goweii.rxhttp.kt.request.base.BaseResponse

/**
 * 刷新Token失败统一处理
 */
object RefreshTokenRequest {
    /**
     * One Gson instance is reused to parse each failure message.
     */
    private val gson = Gson()

    fun <T, R : BaseResponse<T>> request(
            stand: Observable<R>,
            callback: ResultCallback<T>,
            listener: RequestListener? = null
    ): Disposable {
        // The listener is attached only when one is given; otherwise the plain request is used.
        val requestTemp = if (listener != null) RxHttp.request(stand).listener(listener) else RxHttp.request(stand)
        return requestTemp.request(object : ResultCallback<T>() {
            override fun onFailed(code: Int, msg: String?) {
                when {
                    // The toast text depends on which code arrived; the server message is
                    // forwarded only in the `Flag_Cause` extra as "code-msg", e.g. "204-…".
                    code == 204 || code == 206 -> {
                        var text = if (code == 204) "Token失效需重新登录" else "第三方登录导致登录失效"
                        EasyToast.DEFAULT.show(text)
                        // Fire-and-forget logout on the io scheduler; both its result and its
                        // error are ignored.
                        FreeApi.api().logout(FreeApi.Config.loginUrl + "xfjy_SysLogout")
                                .subscribeOn(Schedulers.io())// 把回调指定在子线程
                                .subscribe({ }, { })
                        // Guarded because `currentActivity()` reads from the stack.
                        if (!AppManager.stack.empty()) {
                            // Closes every activity except the current one, then starts login from
                            // it and finally finishes it, so login ends up alone.
                            AppManager.finishAllActivity(AppManager.currentActivity())
                            AppManager.currentActivity().startActivity(Intent(AppManager.currentActivity(), Class.forName("com.cn.talrovo.chinafree.ui.login.LoginActivity")).putExtra("Flag_Cause", "$code-$msg"))
                            AppManager.finishActivity(AppManager.currentActivity())
                        }
                    }
                    // 203 uses `loginOut`, which closes the app's activities instead of calling
                    // the logout endpoint.
                    code == 203 -> loginOut("$code-$msg")
                    else -> try {
                        // The message may carry a JSON body; its inner `msg` is preferred, and a
                        // null parse result falls back to the raw text.
                        val result = gson.fromJson(msg, ResponseBean::class.java)
                        callback.onFailed(code, if (result != null) result.msg else msg)
                    } catch (e: Exception) {
                        // Unparseable text reaches the caller unchanged.
                        callback.onFailed(code, msg)
                    }
                }
            }

            override fun onSuccess(code: Int, data: T?) {
                callback.onSuccess(code, data)
            }
        })
    }

    /**
     * Synchronized so concurrent failures run this one at a time.
     */
    @Synchronized
    private fun loginOut(str: String) {
        EasyToast.DEFAULT.show(str)
        var activity = AppManager.currentActivity()
        // Skipped when the login screen is already in front, so repeated 203s don't open it again.
        if (activity.javaClass.name != "com.cn.talrovo.chinafree.ui.login.LoginActivity") {
            // The current activity was captured before `appExit`, so it can still launch the login
            // intent.
            AppManager.appExit()
            activity.apply {
                var intent = Intent(activity, Class.forName("com.cn.talrovo.chinafree.ui.login.LoginActivity"))
                intent.putExtra("Flag_Cause", str)
                startActivity(intent)
            }
        }
    }

    /**
     * 依次执行两个请求，两个结果都成功后一起回调
     */
    @SuppressLint("CheckResult")
    fun <T, R> chainRequest(
            first: Observable<ResponseBean<T>>,
            second: Observable<ResponseBean<R>>, callback: (T?, R?) -> Unit,
            errorTip: String? = null
    ) {
        var isRetry: Boolean = false
        // Keeps the first payload until the second response arrives, since `flatMap` swaps the
        // stream to the second observable.
        var result: T? = null
        // 第一个请求的结果决定是否继续发起第二个请求
        first.flatMap {
            // On 203 the logout runs on io and navigation is posted to the main thread, because
            // `flatMap` runs on the io scheduler.
            if (it.code == 203) {
                FreeApi.api().logout(FreeApi.Config.loginUrl + "xfjy_SysLogout")
                        .subscribeOn(Schedulers.io())// 把回调指定在子线程
                        .subscribe({ }, { })
                AndroidSchedulers.mainThread().scheduleDirect {
                    if (!AppManager.stack.empty()) {
                        AppManager.finishAllActivity(AppManager.currentActivity())
                        AppManager.currentActivity().startActivity(Intent(AppManager.currentActivity(), Class.forName("com.cn.talrovo.chinafree.ui.login.LoginActivity")))
                        AppManager.finishActivity(AppManager.currentActivity())
                    }
                }
            } else when (it.code) {
                206 -> AndroidSchedulers.mainThread().scheduleDirect { loginOut("该账号已在其他设备登录") }
                203 -> loginOut("登录过期，请重新登录")
                else -> {
                    result = it.data
                    // Any other code continues with the second request.
                    return@flatMap second
                }
            }
            // Reached only after the 203 or 206 branches; throwing ends the chain through the
            // error consumer.
            throw RuntimeException("请求失败")
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { t: ResponseBean<R> ->
                            when (t.code) {
                                // Only 200 delivers both payloads to the callback.
                                200 -> {
                                    callback(result, t.data)
                                }
                                203 -> {
                                    FreeApi.api().logout(FreeApi.Config.loginUrl + "xfjy_SysLogout")
                                            .subscribeOn(Schedulers.io())// 把回调指定在子线程
                                            .subscribe({ }, { })
                                    if (!AppManager.stack.empty()) {
                                        AppManager.finishAllActivity(AppManager.currentActivity())
                                        AppManager.currentActivity().startActivity(Intent(AppManager.currentActivity(), Class.forName("com.cn.talrovo.chinafree.ui.login.LoginActivity")))
                                        AppManager.finishActivity(AppManager.currentActivity())
                                    }
                                }
                                206 -> {
                                    loginOut("该账号已在其他设备登录")
                                }
                                else -> {
                                    // Throwing in `onNext` disposes the subscription and hands the
                                    // error to the error consumer below.
                                    throw RuntimeException("请求失败")
                                }
                            }
                        },
                        {
                            // Shows `errorTip`, or a generic text when it is null.
                            if (isRetry.not()) {
                                EasyToast.DEFAULT.show(errorTip ?: "请求失败")
                            }
                        },
                        { }
                )
    }
}
