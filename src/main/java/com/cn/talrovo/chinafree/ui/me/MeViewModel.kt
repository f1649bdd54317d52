/*
 * Holds the state and server calls for a screen that receives incidents (zq), updates their
 * vehicles, signs task instructions, and looks up duty staff, incident ids, logout and the app
 * version. Most calls go through the inherited request()/createBody() with a ResultCallback. On
 * success it usually calls requestEnd() or requestEnd(0), and on failure requestEnd(-1). The
 * receive flows read vehicle data from mCjXxData.clxx, so the record must be loaded first. After a
 * server write succeeds, other clients are told through MessageApi with a PmqEnum command.
 * saveSxh2 also posts UpdateZqXxEvent on RxBus.
 */
package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.util.Tools
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.DutyListBean
import com.vincent.abcl.library_core.entity.GwEntity
import com.vincent.abcl.library_core.entity.PageBean
import com.vincent.abcl.library_core.entity.ParamsData
import com.vincent.abcl.library_core.entity.SetCLZTBean
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.CurrentWarmId
import com.vincent.abcl.librarybase.event.RxBus

import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class MeViewModel : BaseViewModel() {

    val receiverFeedBack = MutableLiveData<HashMap<String, Any>>()
    /**
     * The current incident record. receiverZq and the success branch of saveSxh dereference it
     * with !!, so it must be set before either is called.
     */
    val mCjXxData = MutableLiveData<CJXXData>()
    /**
     * Filled by queryOnDuty with the names from all duty groups, flattened into one list.
     */
    val mPersons = MutableLiveData<List<String>>()
    /**
     * Set only when queryGwList returns a non-empty list; an empty or failed result keeps the
     * previous value.
     */
    val gwList = MutableLiveData<List<GwEntity>>()

    fun queryGwList() {
        val param = hashMapOf<String, Any?>(
            "deptId" to userEntity.dept_id
        )
        request(
            FreeApi.api().queryGwList(createBody(param)),
            object : ResultCallback<List<GwEntity>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryMedicament onFailed $msg")
                }

                override fun onSuccess(code: Int, data: List<GwEntity>?) {
                    if (!data.isNullOrEmpty()) {
                        gwList.value = data
                    }
                }
            })
    }

    /**
     * With no vehicles on the incident, saveSxh records the receive with a fixed note and loading
     * ends at once. Otherwise it is recorded with empty text, vehicles are updated and loading
     * ends when that callback fires, whether or not it succeeded. saveSxh also broadcasts, and on
     * success it updates vehicles itself.
     */
    fun receiverZq(zqId: String, cjId: String, dept: List<String>) {
        val cjXxData = mCjXxData.value!!
        if (cjXxData.clxx.isNullOrEmpty()) {
            saveSxh(zqId, cjId, "警情已接收（未派车辆任务）", dept)
            requestEnd()
            return
        }
        saveSxh(zqId, cjId, "", dept)
        updateClZzZt(zqId, cjId) {
            requestEnd()
        }
        sendSaveZq(zqId, dept)
    }

    /**
     * 发送保存接收警情信息
     */
    private fun sendSaveZq(zqId: String, dept: List<String>) {
        // Sent right away as a system message with SXH_SAVE; nothing waits for a server reply.
        val msg = hashMapOf<String, Any>(
            "zqid" to zqId,
            "sendUserId" to userEntity.id,
            "sendUserName" to userEntity.name,
            "depts" to dept
        )
        val param = hashMapOf<String, Any>("cmd" to PmqEnum.SXH_SAVE, "msg" to msg)
        MessageApi.sendSystemMessage(param)
    }

    /**
     * 发送任务指令反馈
     */
    fun sendTaskInstructionMessage(id: String, mc: String, type: Int, zqid: String,showToast:Boolean = true) {
        // The payload is built now but is only sent from the success callback of the server update
        // chosen below.
        val msg = HashMap<String, Any?>()
        msg["id"] = id
        msg["mc"] = mc
        msg["zqid"] = zqid
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        val cjXxData = mCjXxData.value
        msg["type"] = type
        msg["xzqhmc"] = cjXxData?.xzqhmc ?: ""
        //案件类型
        msg["ajlxmc"] = cjXxData?.ajlxmc ?: ""
        // An unknown level code, or no loaded incident, gives an empty string.
        msg["ajdj"] = Constant.ZQDJ[cjXxData?.ajdjbh] ?: ""
        msg["ajlxmc"] = cjXxData?.ajlxmc ?: ""
        msg["rwzt"] = "2"
        // The timestamp is taken when the message is built, not when it is sent after the server
        // replies.
        msg["sj"] = Tools.getDate(System.currentTimeMillis())
        //签收任务
        if (type == 1) {
            // type 1 signs the instruction. With showToast false the server update and the log
            // entry still happen, but no toast is shown and no message is broadcast.
            receiverInstruction(id, zqid, mc) {
                if (showToast) {
                    EasyToast.DEFAULT.show("签收成功")
                    val param = hashMapOf<String, Any?>(
                        "cmd" to PmqEnum.ZHZH_RWZL,
                        "msg" to msg
                    )
                    MessageApi.sendTaskInstructionMessage(param)
                }
            }
        } else {
            // Any type other than 1 sets the task status to "2".
            setTaskStatus(id, "2", zqid, mc) {
                EasyToast.DEFAULT.show("接收成功")
                val param = hashMapOf<String, Any?>(
                    "cmd" to PmqEnum.ZHZH_RWZL,
                    "msg" to msg
                )
                MessageApi.sendTaskInstructionMessage(param)
            }
        }

    }

    /**
     * On failure a toast is shown and the request ends with an error; the callback is not run.
     */
    private fun receiverInstruction(id: String, zqid: String, mc: String, callback: () -> Unit) {
        val param = HashMap<String, Any>()
        param["zlid"] = id
        // zlzt "2" with the user id as jsdwid, sent as a JSON string under "data".
        val data = hashMapOf("zlzt" to "2", "jsdwid" to userEntity.id)
        param["data"] = Gson().toJson(data)
        request(
            FreeApi.api()
                .setInstructionStatus(FreeApi.ApiPath.ZNZH_ZNZH_UPDATEZL, createBody(param)),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                    EasyLog.DEFAULT.e("receiverInstruction onFailed $msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    // Passes the current WeatherHolder coordinates, rounded to 6 decimals, through
                    // gcj02_To_Gps84. The link value is then written as "array[1],array[0]".
                    val array = MessageUtil.gcj02_To_Gps84(
                        ConvertUtils.saveDecimals(6, WeatherHolder.x),
                        ConvertUtils.saveDecimals(6, WeatherHolder.y)
                    )
                    val links = ArrayList<SxhLx>()
                    val sxhLx = SxhLx("xy", "${array[1]},${array[0]}")
                    links.add(sxhLx)
                    val text = "指令${mc}已签收"
                    // requestEnd is not called here; saveSxh2 ends the loading state when its own
                    // request finishes.
                    saveSxh2(zqid, text, links)
                    callback()
                }
            })
    }

    /**
     * 任务接收
     */
    private fun setTaskStatus(id: String, rwzt: String, zqid: String, mc: String, callback: () -> Unit) {
        val param = HashMap<String, Any>()
        param["id"] = id
        param["rwzt"] = rwzt
        request(
            FreeApi.api().setTaskStatus(FreeApi.ApiPath.ZNZH_ZNZH_UPDATERWZT, createBody(param)),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                    EasyLog.DEFAULT.e("setTaskStatus onFailed $msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    val array = MessageUtil.gcj02_To_Gps84(
                        ConvertUtils.saveDecimals(6, WeatherHolder.x),
                        ConvertUtils.saveDecimals(6, WeatherHolder.y)
                    )
                    val links = ArrayList<SxhLx>()
                    val sxhLx = SxhLx("xy", "${array[1]},${array[0]}")
                    links.add(sxhLx)
                    // "2" and "3" map to fixed labels, and any other code goes into the text as
                    // is. For example, rwzt "5" with mc "A" gives text ending in "A" and "5".
                    val zt = if (rwzt == "2") "开始处置" else if (rwzt == "3") "处置完毕" else rwzt
                    val text = "任务${mc}已${zt}"
                    // Logged with czlx "23" and its own label instead of saveSxh2's defaults.
                    saveSxh2(zqid, text, links,"23","文书信息")
                    requestEnd()
                    callback()
                }
            })
    }


    /**
     * 发送更新车辆状态
     */
    private fun sendUpdateClZzZt(zqId: String, clId: String, upclxx: Any) {
        // depts holds only the current user's dept.
        val msg = hashMapOf<String, Any>(
            "zqid" to zqId,
            "upclxx" to upclxx,
            "clid" to clId,
            "sendUserId" to userEntity.id,
            "sendUserName" to userEntity.name,
            "depts" to arrayOf(userEntity.dept_id)
        )
        val param = hashMapOf<String, Any>("cmd" to PmqEnum.CLZT_SAVE, "msg" to msg)
        MessageApi.sendSystemMessage(param)
    }

    /**
     * 接收警情任务了，修改车俩的接收状态
     */
    public fun updateClZzZt(zqId: String, cjId: String, callback: (isSuccess: Boolean) -> Unit) {
        val param = HashMap<String, Any>()
        // Each clid gets a leading comma, and the first comma is removed afterwards. For example,
        // ids 7 and 9 give ",7,9", then "7,9"; no vehicles gives "".
        val ids = StringBuilder()
        mCjXxData.value?.clxx?.forEach {
            ids.append(",").append(it.clid)
        }
        if (ids.isNotEmpty()) {
            ids.deleteCharAt(0)
        }
        // All listed vehicles are sent in one request with clzzzt "03".
        val temp = Gson().toJson(
            hashMapOf(
                "clid" to ids.toString(),
                "cjid" to cjId,
                "zqid" to zqId,
                "clzzzt" to "03",
                "dept_id" to userEntity.dept_id
            )
        )
        param["cldata"] = temp
        request(FreeApi.api().updateClZzZt(createBody(param)), object : ResultCallback<SetCLZTBean>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("updateClZzZt onFailed $msg")
                callback(false)
            }

            override fun onSuccess(code: Int, data: SetCLZTBean?) {
                // Only the first vehicle's clid is broadcast, and only when both it and the
                // response's upclxx are non-null.
                mCjXxData.value?.clxx?.first()?.let {
                    val clId = it.clid
                    if (clId != null && data != null) {
                        val upclxx = data.upclxx
                        if (upclxx != null) {
                            sendUpdateClZzZt(zqId, clId, upclxx)
                        }
                    }
                }
                // Reports true on any server success, even when nothing was broadcast; onFailed
                // reports false.
                callback(true)
            }
        })
    }

    /**
     * 保存警情接收时间
     * 直接接收警情
     */
    fun saveSxh(
        zqId: String,
        cjId: String,
        text: String,
        depts: List<String>
    ) {
        // The first request stores the receive time for cjId. Its result is ignored, and the
        // second request does not wait for it.
        var param = HashMap<String, Any?>().apply {
            put("data", Gson().toJson(hashMapOf("id" to cjId,"jssj" to Tools.getDate(System.currentTimeMillis()))))
        }
        request(
            FreeApi.api().setReceiverDate(createBody(param)),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                }

                override fun onFailed(code: Int, msg: String?) {
                }
            })

        // A new map replaces the first one for the second, independent request.
        param = HashMap()
        param["ly"] = "app"
        param["zqid"] = zqId
        // czlx "15" with a fixed label and an empty links array.
        param["czlx"] = "15"
        val content = hashMapOf<String, Any>(
            "lx" to "app接收",
            "text" to text,
            "links" to intArrayOf()
        )
        param["content"] = content
        request(
            FreeApi.api().saveSxh(createBody(hashMapOf("data" to Gson().toJson(param)))),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    EasyLog.DEFAULT.d("saveSxh--onSuccess")
                    // Success repeats the vehicle check. Without vehicles it shows a toast and
                    // ends loading; otherwise it ends loading after updateClZzZt.
                    val cjXxData = mCjXxData.value!!
                    if (cjXxData.clxx.isNullOrEmpty()) {
                        EasyToast.DEFAULT.show("警情接收成功")
                        requestEnd()
                        return
                    }
                    updateClZzZt(zqId, cjId) {
                        requestEnd()
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "出警失败")
                    EasyLog.DEFAULT.e("saveSxh--zqid:${zqId} code:${code} msg:${msg}")
                }
            })
        // Runs straight away, before either request above has returned.
        sendSaveZq(zqId, depts)
    }


    /**
     * Records an action entry for an incident, with czlx "33" by default. A null data argument
     * becomes an empty links array.
     */
    fun saveSxh2(
        zqId: String,
        text: String,
        data: List<Any>? = null,
        czlx: String = "33",
        czlxmc: String = "快速反馈"
    ) {
        val param = HashMap<String, Any?>()
        param["ly"] = "app"
        param["zqid"] = zqId
        param["czlx"] = czlx
        val content = hashMapOf<String, Any>(
            "lx" to czlxmc,
            "text" to text,
            "links" to (data ?: intArrayOf())
        )
        param["content"] = content
        request(
            FreeApi.api().saveSxh(createBody(hashMapOf("data" to Gson().toJson(param)))),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    EasyLog.DEFAULT.d("saveSxh--onSuccess")
                    // On success the entry is broadcast to the user's own dept only, and loading
                    // ends with 0.
                    sendSaveZq(zqId, arrayOf(userEntity.dept_id).toList())
                    requestEnd(0)
                    //需更新警情案件信息
                    RxBus.post(UpdateZqXxEvent(zqId))
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                    EasyLog.DEFAULT.e("saveSxh--zqid:${zqId} code:${code} msg:${msg}")
                }
            })
    }

    // 查询值班人员
    fun queryOnDuty(
        name: String,
        deptId: String,
        keyword: String,
        date: String,
        isUpdate: Boolean = true,
        gwid: String
    ) {
        // All filters are sent as given; the server decides how empty values are handled.
        val map = hashMapOf<String, Any>(
            "name" to name, "deptId" to deptId,
            "keyword" to keyword, "date" to date,
            "gwid" to gwid
        )
        request(
            FreeApi.api().queryDutyDay(createBody(map)),
            object : ResultCallback<List<DutyListBean>>() {
                override fun onSuccess(code: Int, data: List<DutyListBean>?) {
                    // A null list ends the loading state with -1 even when isUpdate is false.
                    if (data == null) {
                        requestEnd(-1)
                        return
                    }
                    val personNames = ArrayList<String>()
                    for (duty in data) {
                        duty.data?.forEach {
                            // Names from every duty group go into one list, and a null name
                            // becomes a placeholder. For example, groups [[A],[null,B]] give [A,
                            // placeholder, B].
                            personNames.add(it.name ?: "该值班人员无名称")
                        }
                    }
                    mPersons.value = personNames
                    // When isUpdate is false, mPersons is still updated but the loading state is
                    // left alone.
                    if (isUpdate) {
                        requestEnd()
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e(msg ?: "值排班查询失败")
                    if (isUpdate) {
                        requestEnd(-1)
                    }
                }
            })
    }

    fun queryZqxxList(map: HashMap<String, Any>) {
        request(
            FreeApi.api().getJqxxList(createBody(map)),
            object : ResultCallback<PageBean<List<CJXXData>>>() {
                override fun onSuccess(code: Int, page: PageBean<List<CJXXData>>?) {
                    // Returns when the page or its data is null; the failure callback does nothing.
                    val data = page?.data ?: return
                    if (data.isNotEmpty()) {
                        // Joins the ids with commas, so ids a, b, c give "a,b,c"; an empty page
                        // posts "".
                        val stringBuilder = StringBuilder(data.first().id)
                        for (index in 1 until data.size) {
                            stringBuilder.append(",").append(data[index].id)
                        }
                        RxBus.post(CurrentWarmId(stringBuilder.toString()))
                    } else {
                        RxBus.post(CurrentWarmId(""))
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                }
            })
    }

    // 退出登录
    fun logout() {
        // The endpoint is loginUrl with the logout path appended, and it is subscribed on the io
        // scheduler. The result is ignored.
        val observable = FreeApi.api().logout(FreeApi.Config.loginUrl + "xfjy_SysLogout")
            .subscribeOn(Schedulers.io())
        request<Any>(
            observable) { _, _ -> }
    }

    /**
     * Does the same parsing and storing as AppVersionCallback, but inside a coroutine. The
     * callback runs on every path: when the JSON cannot be read, after storing, and when the
     * network call fails.
     */
    fun checkAppVersion(callback: () -> Unit) {
        netLaunch(viewModelScope, {
            val pzData = ApiClient.login.getSystemConfig(
                hashMapOf<String, Any>(
                    "configType" to "appParame"
                )
            )
            // If Gson or JSONObject cannot read the response, obj becomes null and the method
            // returns early after running the callback.
            val obj = try {
                JSONObject(Gson().toJson(pzData))
            } catch (e: Exception) {
                null
            }
            if (obj == null) {
                callback()
                return@netLaunch
            }
            val versionInfo = obj.optJSONArray("appParame") ?: JSONArray("[]")
            var list: List<ParamsData>? = null
            val temp = versionInfo.toString()
            try {
                list = Gson().fromJson(temp, object : TypeToken<List<ParamsData>>() {}.type)
            } catch (e: Exception) {
                EasyLog.DEFAULT.e("数据异常：$temp")
            }
            if (!list.isNullOrEmpty()) {
                list.forEach {
                    when (it.param_key) {
                        "mobile.url" -> {
                            EasySharedPreferences.putSPValue(
                                "updateUrl",
                                it.param_value
                            )
                        }
                        "mobile.isforced" -> {
                            // Only the exact string "true" stores true.
                            EasySharedPreferences.putSPValue("isForced", it.param_value == "true")
                        }
                        "mobile.name" -> {
                            EasySharedPreferences.putSPValue("versionName", it.param_value)
                        }
                        "mobile.version" -> {
                            // Stored as an Int, so "12" becomes 12.
                            EasySharedPreferences.putSPValue("versionCode", it.param_value.toInt())
                        }
                        "mobile.content" -> {
                            EasySharedPreferences.putSPValue("updateContent", it.param_value)
                        }
                    }
                }
            }
            callback()
        }, { _ ->
            //网络请求失败
            callback()
            false
        })
    }
}
