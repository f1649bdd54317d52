package com.vincent.abcl.library_core.http

import com.google.gson.annotations.SerializedName
import per.goweii.rxhttp.kt.request.base.BaseResponse

/**
 * 接口返回的统一外层: {code, msg, data}; 200 = success. Some servers name msg "message".
 */
open class ResponseBean<T> : BaseResponse<T> {
    override var code: Int = 0

    @SerializedName(value = "msg", alternate = ["message"])
    override var msg: String? = null

    override var data: T? = null

    /** Paged lists: the record count across all pages. */
    var total: Int = 0
}
