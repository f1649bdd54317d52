/*
 * Retrofit endpoint that posts one OperationLogParam to operation_log as a suspend call and
 * returns the server's ResponseBean.
 */
package com.cn.talrovo.chinafree.network.api

import com.cn.talrovo.chinafree.network.ResponseBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.OperationLogParam

import retrofit2.http.Body
import retrofit2.http.POST

interface OperationLogApi {

    @POST("operation_log")
    suspend fun operationLog(@Body data: OperationLogParam): ResponseBean
}
