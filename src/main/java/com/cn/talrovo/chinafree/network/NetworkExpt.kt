/*
 * Runs network coroutines on the main dispatcher and turns failures into a toast instead of
 * letting them escape. netLaunch rethrows cancellation and maps any other throwable through
 * formatException into a DcNetworkException. It then offers that exception to an optional error
 * callback. Only failures the callback does not claim, and whose message is not blank, are shown.
 */
package com.cn.talrovo.chinafree.network

import com.haoge.easyandroid.easy.EasyToast

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.netLaunch(block: suspend CoroutineScope.() -> Unit) {
    // A callback that always returns false means every failure with a message is toasted.
    netLaunch(block, error = { false })
}

fun CoroutineScope.netLaunch(block: suspend CoroutineScope.() -> Unit, error: (suspend (exception:DcNetworkException) -> Boolean)? = null) {
    launch(Dispatchers.Main) {
        try {
            block()
        } catch (t: Throwable) {
            // Cancellation must keep propagating so the coroutine ends as cancelled; catching it
            // here would report a scope shutdown as a network error.
            if (t is CancellationException) throw t
            (t as java.lang.Throwable).printStackTrace()
            //过滤异常
            val newEx = formatException(t)
            // A null callback counts as unhandled. Blank messages, such as those from CANCEL,
            // never toast. For example, a socket timeout toasts 请求失败(-1).
            if (error?.invoke(newEx) != true && newEx.errorMessage.isNotBlank()) {
                EasyToast.DEFAULT.show("${newEx.errorMessage}(${newEx.serverCode})")
            }
        }
    }
}

/**
 * The same launch with the scope passed as the first argument, the form most callers use.
 */
@JvmName("netLaunchIn")
fun netLaunch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit, error: (suspend (exception:DcNetworkException) -> Boolean)? = null) {
    scope.netLaunch(block, error)
}

private fun formatException(t: Throwable): DcNetworkException {
    return when(t){
        is DcNetworkException -> t
        is TimeoutException,
        is SocketTimeoutException,
        is ConnectException,
        is UnknownHostException -> DcNetworkException(DcNetworkException.ExceptionType.NET, "请求失败", -1, t)

        is IOException -> {
            // OkHttp reports a cancelled call as an IOException whose message contains Canceled.
            // Mapping it to an empty message keeps it from being toasted.
            if (t.message?.contains("Canceled") == true) DcNetworkException(DcNetworkException.ExceptionType.CANCEL, "", -1, t)
            else DcNetworkException(DcNetworkException.ExceptionType.SERVER, "数据错误", -1, t)
        }
        else -> DcNetworkException(DcNetworkException.ExceptionType.SERVER, "数据错误", -1, t)
    }
}
