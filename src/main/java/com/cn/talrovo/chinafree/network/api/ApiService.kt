package com.cn.talrovo.chinafree.network.api

import com.cn.talrovo.chinafree.network.ResponseBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.CjdyListBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.DataBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.DcApp
import com.cn.talrovo.chinafree.ui.yyjc.bean.DeleteData
import com.cn.talrovo.chinafree.ui.yyjc.bean.DictBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetAppList
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetCjdyList
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetPzxxData
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetSjzd
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetYjjyList
import com.cn.talrovo.chinafree.ui.yyjc.bean.PzxxBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SaveData
import com.cn.talrovo.chinafree.ui.yyjc.bean.SaveYjjyData
import com.cn.talrovo.chinafree.ui.yyjc.bean.SubtypeDcApp
import com.cn.talrovo.chinafree.ui.yyjc.bean.TzxxBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.UpdateGLLX
import com.cn.talrovo.chinafree.ui.yyjc.bean.YjjyListBean
import com.vincent.abcl.library_core.entity.HjpzBean
import com.vincent.abcl.library_core.entity.PageData

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service where every call is a suspending POST with its parameter sent as the JSON body.
 * Paths are relative to the base URL the service is created with.
 */
interface ApiService {

    /**
     * Posts the same GetAppList type as GetSYList below, but to a different path and with a
     * different element type, so the two are not interchangeable.
     */
    @POST("yygl_GetList")
    suspend fun GetList(@Body data: GetAppList): List<SubtypeDcApp>

    // 数据采集列表
    @POST("yygl_GetCYList")
    suspend fun GetSYList(@Body data: GetAppList): List<DcApp>

    // 数据采集更改管理类型
    @POST("yygl_UpdateGLLX")
    suspend fun UpdateGLLX(@Body lx: UpdateGLLX): ResponseBean

    @POST("sys_Del")
    suspend fun deleteUser(@Body data: DeleteData): ResponseBean

    /**
     * Sends no request body, and the reply is decoded as a bare Int.
     */
    @POST("yygl_GetGLLX")
    suspend fun GetGLLX(): Int

    // 更新采集状态
    @POST("yygl_SaveData")
    suspend fun SaveData(@Body data: DataBean<List<SaveData>>): ResponseBean

    /**
     * The path uses the app_ prefix with lower-camel spelling, unlike the yygl_ calls, so it must
     * be matched exactly.
     */
    @POST("app_getCJDY")
    suspend fun getCjdy(@Body data: GetCjdyList): List<CjdyListBean>

    // 保存意见建议
    @POST("app_insertYjjy")
    suspend fun saveYjjy(@Body data: DataBean<SaveYjjyData>): ResponseBean

    // 获取意见建议列表接口
    @POST("app_getYjjy")
    suspend fun getYjjy(@Body data: GetYjjyList): PageData<YjjyListBean>

    // 特种设备监管系统接口
    @POST("app_getZyxw")
    suspend fun GetTzxxList(@Body data: HashMap<String, Any>): PageData<TzxxBean>

    // 基础字典相关
    @POST("base_GetSjzd")
    suspend fun getSjzd(@Body data: GetSjzd): List<DictBean>

    // 扫码获取配置信息
    @POST("getPzxx")
    suspend fun getPzxx(@Body data: GetPzxxData): List<PzxxBean>

    // 获取环境标识
    @POST("app_GetHJXX")
    suspend fun getInterfaceEnvironmentInfo(@Body data: HashMap<String, Any>): HjpzBean
}
