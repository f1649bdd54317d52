package com.cn.talrovo.chinafree.network.api

import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcFieldBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcLbBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcDataDetailBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjSjjgBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjSjjgDetailBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjSjjgDataHistoryBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjDatasListBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SbyqqbZdTjListBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SbyqqbZdTjByxqqhBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetSbyqqbZdTjList
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.PageDataEntity
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.library_core.entity.BhZzllEntity
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.AroundSelectEntity
import com.google.gson.JsonElement
import com.cn.talrovo.chinafree.ui.yyjc.bean.ZlListBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTjZdBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.BhZlhBean
import com.cn.talrovo.chinafree.network.ResponseBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.JcjZdTjBean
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
import com.cn.talrovo.chinafree.ui.yyjc.bean.ConversationDetailBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.DutyMonthData
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetAllAppList
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetDutyByDate
import com.cn.talrovo.chinafree.ui.yyjc.bean.InfoGroupCorpName
import com.cn.talrovo.chinafree.ui.yyjc.bean.SaveLogData
import com.cn.talrovo.chinafree.ui.yyjc.bean.YyNoticeMessages
import com.cn.talrovo.chinafree.ui.yyjc.message.msg.NewNoticeMessage
import com.vincent.abcl.library_core.entity.BaseDataBean
import com.vincent.abcl.library_core.entity.HjpzBean
import com.vincent.abcl.library_core.entity.PageData

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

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

    // 行政区划 (xzqbh: the region code to start from; tree: "true" for a nested list)
    @POST("base_GetXzqh")
    suspend fun getBaseXzqh(@Body data: HashMap<String, String>): List<BaseDataBean>

    // 扫码获取配置信息
    @POST("getPzxx")
    suspend fun getPzxx(@Body data: GetPzxxData): List<PzxxBean>

    // 获取环境标识
    @POST("app_GetHJXX")
    suspend fun getInterfaceEnvironmentInfo(@Body data: HashMap<String, Any>): HjpzBean

    // 协同标绘: 警情详情 (zqids: comma-joined incident ids)
    @POST("zzbh_GetJqxx")
    suspend fun getJqxx(@Body data: Map<String, @JvmSuppressWildcards Any>): List<CJXXData>?

    // 协同标绘: 警情的标绘列表
    @POST("zzbh_GetBhList")
    suspend fun getBhList(@Body data: Map<String, @JvmSuppressWildcards Any>): List<BiaohuiEntity>?

    // 协同标绘: 新增标绘, returns the saved record
    @POST("zzbh_AddBh")
    suspend fun addBhData(@Body data: Map<String, @JvmSuppressWildcards Any>): JsonElement

    @POST("zzbh_UpdateBh")
    suspend fun updateBhData(@Body data: Map<String, @JvmSuppressWildcards Any>): ResponseBean

    @POST("zzbh_DeleteBh")
    suspend fun deleteBhData(@Body data: Map<String, @JvmSuppressWildcards Any>): ResponseBean

    // 周边搜索: 范围内各图层的数据
    @POST("zzbh_GetTcBuffer")
    suspend fun getTcBuffer(@Body data: Map<String, @JvmSuppressWildcards Any>): List<AroundSelectEntity>?

    // 指挥梳理树 (调派的支队/大队/队站/车辆)
    @POST("zzbh_GetZzll")
    suspend fun getBhZzllList(@Body data: Map<String, @JvmSuppressWildcards Any>): List<BhZzllEntity>?

    // 标绘指令: 发布
    @POST("zzbh_AddBhZl")
    suspend fun addBhZlData(@Body data: Map<String, @JvmSuppressWildcards Any>): ResponseBean

    // 标绘指令: 列表/详情 (by id)
    @POST("zzbh_GetBhZlList")
    suspend fun getBhZlList(@Body data: Map<String, @JvmSuppressWildcards Any>): PageDataEntity<ZlListBean>

    // 标绘指令: 下一个指令号
    @POST("zzbh_GetBhZlh")
    suspend fun getBhZlh(@Body data: Map<String, @JvmSuppressWildcards Any>): List<BhZlhBean>?

    // 标绘指令: 签收
    @POST("zzbh_AddBhZlQs")
    suspend fun addBhZlQs(@Body data: Map<String, @JvmSuppressWildcards Any>): ResponseBean

    // 标绘指令: 接收时间
    @POST("zzbh_AddBhZlJssj")
    suspend fun addBhZlJssj(@Body data: Map<String, @JvmSuppressWildcards Any>): ResponseBean

    // 标绘指令: 反馈
    @POST("zzbh_AddBhZlFk")
    suspend fun addBhZlFk(@Body data: Map<String, @JvmSuppressWildcards Any>): ResponseBean

    // 机构树
    @POST("base_GetJgxx")
    suspend fun getBaseJgxx(@Body data: Map<String, @JvmSuppressWildcards Any>): List<BaseJgxxBean>?

    // 数据采集统计 (per dept)
    @POST("sjcj_GetTj")
    suspend fun getSjcjTj(@Body data: Map<String, @JvmSuppressWildcards Any>): List<SjcjTjZdBean>?

    // 重点警情统计 (接处警 by region: totals and per-dept counts)
    @POST("app_jcj_zdtj")
    suspend fun getJcjZdTj(): JcjZdTjBean?

    // 应用注册表: every app, keyed by id in YyxxProvider
    @POST("yygl_GetAppList")
    suspend fun GetAppList(@Body data: GetAllAppList): List<DcApp>

    // 值班表: the month of the given day for one unit, one entry per day
    @POST("app_getDutyByCode")
    suspend fun getDutyByCode(@Body data: GetDutyByDate): List<DutyMonthData>

    // 上传日志
    @POST("app_saveLog")
    suspend fun saveLog(@Body data: DataBean<SaveLogData>): ResponseBean

    // 应用消息: the apps with messages for this user and the latest messages
    @POST("app_infoGroupCorpName")
    suspend fun infoGroupCorpName(@Body data: InfoGroupCorpName): YyNoticeMessages

    // 应用消息详情 (paged; filtered by corp_id, from_id, to_id, msg_id)
    @POST("app_getConversationDetail")
    suspend fun getConversationDetail(@Body data: HashMap<String, Any>): PageData<ConversationDetailBean>

    // 保存消息 (body {"params": message JSON}); data is the new message id
    @POST("app_saveMessage")
    suspend fun saveMessage(@Body data: HashMap<String, String>): ResponseBean

    // 消息已读 (msg_id, ids)
    @POST("app_readMessage")
    suspend fun readMessage(@Body data: HashMap<String, Any>): ResponseBean

    // 发送应用通知消息 to its app (corp)
    @POST("app_sendMessage")
    suspend fun sendMessage(@Query("corp_id") corpId: String, @Query("corp_name") corpName: String,
                            @Body msg: NewNoticeMessage): ResponseBean

    // ---- 数据采集 (SJCJ) and 速报员/轻骑兵 statistics (callers in ui/sjcj, ui/sbyqqb) ----

    // 图层 (collection layers)
    @POST("sjcj_GetLayer")
    suspend fun getSjcjGetLayer(): List<SjcjTcBean>?

    // a layer's form fields (layerid)
    @POST("sjcj_GetLayerField")
    suspend fun getSjcjGetLayerField(@Body data: Map<String, @JvmSuppressWildcards Any>): List<SjcjTcFieldBean>

    // dictionary entries of one or more codes ("a,b")
    @POST("base_GetDict")
    suspend fun getDict(@Body data: Map<String, @JvmSuppressWildcards Any>): List<DictEntity>?

    // one collected record as saved (layer_id, id): a list holding the record
    @POST("sjcj_GetDatasDetail")
    suspend fun getSjcjDatasDetail(@Body data: Map<String, @JvmSuppressWildcards Any>): Any?

    // save a record (layer_id, data: the fields as JSON)
    @POST("sjcj_SaveData")
    suspend fun saveSjcj(@Body data: Map<String, @JvmSuppressWildcards Any>): JsonElement?

    // collected records around a point (layer_id list, range, gis_x/gis_y, filters)
    @POST("sjcj_GetLbDatas")
    suspend fun getSjcjLbDatas(@Body data: Map<String, @JvmSuppressWildcards Any>): List<SjcjTcLbBean>?

    // a record's details (layer_id, id)
    @POST("sjcj_GetLbDatasDetail")
    suspend fun getSjcjLbDatasDetail(@Body data: Map<String, @JvmSuppressWildcards Any>): List<SjcjTcDataDetailBean>?

    // 监管: totals per department
    @POST("sjcj_GetSjjg")
    suspend fun getSjcjSjjg(@Body data: Map<String, @JvmSuppressWildcards Any>): PageData<SjcjSjjgBean>?

    // 监管: totals per person of a department
    @POST("sjcj_GetSjjgDetail")
    suspend fun getSjcjSjjgDetail(@Body data: Map<String, @JvmSuppressWildcards Any>): PageData<SjcjSjjgDetailBean>?

    // 监管: edit history of a record
    @POST("sjcj_GetSjjgDataHistory")
    suspend fun getSjcjSjjgDataHistory(@Body data: Map<String, @JvmSuppressWildcards Any>): PageData<SjcjSjjgDataHistoryBean>?

    // 统计: records of a department, paged
    @POST("sjcj_GetDatasList")
    suspend fun getSjcjDatasList(@Body data: Map<String, @JvmSuppressWildcards Any>): PageData<SjcjDatasListBean>?

    // 速报员/轻骑兵 counts by region
    @POST("sbyqqb_GetZdTjByxqqh")
    suspend fun getSbyqqbZdTjByxqqh(): List<SbyqqbZdTjListBean>?

    // 速报员/轻骑兵 totals of one region
    @POST("sbyqqb_GetZdTj")
    suspend fun getSbyqqbZdTj(@Body data: GetSbyqqbZdTjList): SbyqqbZdTjByxqqhBean?
}
