/*
 * Logs the formatted device list and passes it to the caller's function only when it is not null;
 * a failure is only logged, so the caller's function is not called.
 */
package com.cn.talrovo.chinafree.ui.maintain

import com.haoge.easyandroid.easy.EasyFormatter
import com.haoge.easyandroid.easy.EasyLog

import per.goweii.rxhttp.kt.request.ResultCallback

class MaintainViewModelQueryDevicesInfoCallback(private val callback: (List<Any>) -> Unit) : ResultCallback<List<Any>>() {
    override fun onFailed(code: Int, msg: String) {
        EasyLog.DEFAULT.e("getLayerAttributes onFailed $code  $msg")
    }

    override fun onSuccess(code: Int, data: List<Any>?) {
        EasyLog.DEFAULT.e(EasyFormatter.DEFAULT.format(data))
        data?.let { callback(it) }
    }
}
