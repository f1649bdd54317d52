/*
 * Declares Retrofit suspend endpoints for login, logout, sending a verification code, registering
 * the device and fetching system configuration. Every call is a POST with a free-form HashMap as
 * its JSON body; logout and configuration come back untyped as Any.
 */
package com.cn.talrovo.chinafree.network.api

import com.cn.talrovo.chinafree.network.BaseResponseBean
import com.vincent.abcl.library_core.entity.DljkBean
import com.vincent.abcl.library_core.entity.ZcjkBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApiService {

    /**
     * 登录
     */
    @POST("xfjy_SysLogin")
    suspend fun login(@Body data: HashMap<String, Any>): BaseResponseBean<DljkBean>

    @POST("xfjy_SysLogout")
    suspend fun logout(@Body data: HashMap<String, Any>): Any


    @POST("get_code")
    suspend fun sendVerificationCode(@Body data: HashMap<String, Any>): BaseResponseBean<Any>

    @POST("xfjy_RegZD")
    suspend fun registerDevice(@Body data: HashMap<String, Any>): BaseResponseBean<ZcjkBean>

    @POST("xfjy_GetSystemConfig")
    suspend fun getSystemConfig(@Body data: HashMap<String, Any>): Any

}
