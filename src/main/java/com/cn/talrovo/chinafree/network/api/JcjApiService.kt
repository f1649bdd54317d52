package com.cn.talrovo.chinafree.network.api

import com.cn.talrovo.chinafree.ui.yyjc.bean.AppJcjFirstPage
import com.cn.talrovo.chinafree.ui.yyjc.bean.AppJcjTj
import com.cn.talrovo.chinafree.ui.yyjc.bean.AppJcjZqxx
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.PageData
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit endpoints called from coroutines. Each one POSTs its request object as the body,
 * relative to the base URL, and the configured converter decodes the reply into the declared type.
 */
interface JcjApiService {
    @POST("app_jcj_firstPage")
    suspend fun appJcjFirstPage(@Body data: AppJcjFirstPage):
            AppJcjTj

    @POST("app_jcj_zqxx")
    suspend fun appJcjZqxx(@Body data: AppJcjZqxx):
            PageData<CJXXData>
}
