/*
 * Result callback for an Any-typed request whose success and failure handlers both do nothing.
 */
package com.cn.talrovo.chinafree.widget

import per.goweii.rxhttp.kt.request.ResultCallback

class SaveSxhCallback : ResultCallback<Any>() {
    /**
     * 当结果异常时
     */
    override fun onFailed(code: Int, msg: String?) {

    }

    /**
     * 当结果正确时
     */
    override fun onSuccess(code: Int, data: Any?) {

    }
}
