/*
 * Turns a response body into the declared return type by first reading it as a ResponseBean
 * envelope. A method declared to return ResponseBean gets the envelope itself. Otherwise the
 * envelope's data element is decoded with the supplied TypeAdapter. The body is closed whether
 * decoding succeeds or throws.
 */
package com.cn.talrovo.chinafree.network.converter

import com.cn.talrovo.chinafree.network.DcNetworkException
import com.cn.talrovo.chinafree.network.DcNetworkException.ExceptionType
import com.cn.talrovo.chinafree.network.ResponseBean
import com.google.gson.Gson
import com.google.gson.TypeAdapter

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter

class GsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
    private val type: Type
) : Converter<ResponseBody, T> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        try {

            val response: String? = value.string()

            // 转化为基本的 ResponseData
            val resObj = gson.fromJson(response, ResponseBean::class.java)
            // For example, code 401 with msg "x" throws LOGIC with "x" and 401; the message falls
            // back to message, then to the fixed text.
            if (resObj.code != 200) {
                // 不是正常返回，按照逻辑异常返回
                throw DcNetworkException(
                    ExceptionType.LOGIC,
                    resObj.msg ?: resObj.message ?: "请求失败",
                    resObj.code,
                    null
                )
            }
            // 若是 ResponseData 类型，则直接返回
            if (type == ResponseBean::class.java) {

                return resObj as T
            }
            // 处理 data 部分，解析真正的返回值
            if (resObj.data == null) {
                // A successful envelope without data is reported as DATA with code -1 and an empty
                // message, even for list endpoints.
                throw DcNetworkException(ExceptionType.DATA, "", -1, null)
            }


            return adapter.fromJsonTree(resObj.data)
        } finally {
            value.close()
        }
    }
}
