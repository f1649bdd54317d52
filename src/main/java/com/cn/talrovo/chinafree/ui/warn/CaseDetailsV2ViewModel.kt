/*
 * Backs the case-detail screens: each public method builds a request map, sends it through request
 * with a ResultCallback, and then either posts the result to one of the MutableLiveData fields or
 * hands converted data to a caller's lambda. Failure paths call requestEnd(-1), and success paths
 * call requestEnd() or requestEnd(0). mCjXxData is the state most methods share: queryCjXx and
 * queryZqxx fill it, and the instruction, task, feedback and vehicle-status methods read its
 * entries, often entry 0, for the zqid and case fields they send. Several write operations follow
 * one order: the server call, then a MessageApi broadcast, then an UpdateZqXxEvent on RxBus.
 * mDisasterSituationInfo links queryDisasterSituation to saveSxh, which can route feedback to the
 * flagged nearest point.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.im_middleware.util.Tools
import com.multilevel.treelist.Node
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.CaseDetailsBean
import com.vincent.abcl.library_core.entity.ClXx
import com.vincent.abcl.library_core.entity.CzznData
import com.vincent.abcl.library_core.entity.DisasterSituationInfo
import com.vincent.abcl.library_core.entity.DocumentInfo
import com.vincent.abcl.library_core.entity.FreeDocumentBean
import com.vincent.abcl.library_core.entity.PageBean
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.ReceviceInfo
import com.vincent.abcl.library_core.entity.SceneInfo
import com.vincent.abcl.library_core.entity.SetCLZTBean
import com.vincent.abcl.library_core.entity.SpxxData
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.entity.SystemDict
import com.vincent.abcl.library_core.entity.TaskInstruction
import com.vincent.abcl.library_core.entity.YjLddwEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * 案件详情的 ViewModel
 */
class CaseDetailsV2ViewModel : BaseViewModel() {

    /**
     * 案件详情数据列表
     */
    val mDataList: MutableLiveData<List<CaseDetailsBean>> = MutableLiveData()


    /**
     * 案件详情-车辆信息列表-所有车辆
     */
    val mCjXxDetailData: MutableLiveData<List<CJXXData>> = MutableLiveData()

    /**
     * 案件详情-车辆信息列表
     */
    val mCjXxData: MutableLiveData<List<CJXXData>> = MutableLiveData()

    /**
     * Runs after the property initializers declared above it, so mCjXxData already holds its
     * MutableLiveData here; placed above that declaration, the field would still be null when
     * passed to observeForever. The CjXxObserver is attached with observeForever, so it receives
     * every value posted to mCjXxData without any lifecycle owner, including the posts made by
     * both queryCjXx overloads and by queryZqxx.
     */
    init {
        mCjXxData.observeForever(CjXxObserver(this))
    }

    /**
     * 震害情况数据列表
     */
    val mZhCsList: MutableLiveData<List<SystemDict>> = MutableLiveData()

    /**
     * 现场信息详情
     */
    val mSceneInfo: MutableLiveData<SceneInfo?> = MutableLiveData()

    /**
     * Set from the first element of the getFreeDocument result; it becomes null when that result
     * is empty or null.
     */
    val mFreeDocumentBean: MutableLiveData<FreeDocumentBean?> = MutableLiveData()

    /**
     * Set from the first element of the getDocumentInfo result; it becomes null when that result
     * is empty or null.
     */
    val mDocInfo: MutableLiveData<DocumentInfo?> = MutableLiveData()

    /**
     * Filled by queryCzzn, with the null entries of the response removed.
     */
    val mCzznData: MutableLiveData<List<CzznData>?> = MutableLiveData()

    val mSpxxData: MutableLiveData<PageData<SpxxData>?> = MutableLiveData()

    /**
     * Posted by getDeptRyxx whenever the response body is non-null, including an empty list.
     */
    val mPersonData: MutableLiveData<List<PersonnelBean>?> = MutableLiveData()
    /**
     * Written by queryDisasterSituation with each point's distance in jl and the closest one
     * flagged through sfjlzj; saveSxh reads that flag to decide where feedback goes.
     */
    val mDisasterSituationInfo: MutableLiveData<List<DisasterSituationInfo>?> = MutableLiveData()
    /**
     * Flattened two-level tree built by getYjlddw, with each parent node followed by its children.
     */
    val mYjlldwList: MutableLiveData<List<Node<Any, Any>>> = MutableLiveData()
    /**
     * Outcome of the direct saveSxh request: true on success, false on failure. The nearest-point
     * route of saveSxh does not post here.
     */
    val mSxhState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Read by findFirstShowCjxx to choose the vehicle shown first; that method returns null while
     * this holds no value.
     */
    val mJqStatus: MutableLiveData<JqStatus> = MutableLiveData()

    /**
     * 获取震害情况
     */
    fun getSxhCzLx() {
        // Loads the dictionary with code ZHCS into mZhCsList. A null body counts as a failure even
        // though the call itself succeeded, while an empty list is posted as it is.
        request(
            FreeApi.api().queryDict(createBody(hashMapOf("code" to "ZHCS"))),
            object : ResultCallback<List<SystemDict>>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("getSxhCzLx onFailed $msg")
                }

                override fun onSuccess(code: Int, data: List<SystemDict>?) {
                    if (data != null) {
                        mZhCsList.postValue(data)
                        requestEnd()
                    } else {
                        requestEnd(-1)
                    }
                }
            })

    }

    /**
     * 获取车辆信息列表
     */

    fun queryCjXx(id: String) {
        // Asks for the first page, at most 20 records, of call-out records for the given cjid
        // within the user's department. The results are limited to the fourteen ajzt flags joined
        // below with commas. The token stored under access_token is sent as XFAuth, or an empty
        // string when none is stored.
        val model = hashMapOf<String, Any?>()
        model["deptid"] = userEntity.dept_id
        model["ajzt"] =
            "${Constant.LocationType.AJZT_RECEIVE_ALARM.flag},${Constant.LocationType.AJZT_RELEASE.flag},${Constant.LocationType.AJZT_SET_OUT.flag},${Constant.LocationType.AJZT_BE_PRESENT.flag}," +
                    "${Constant.LocationType.AJZT_OPEN.flag},${Constant.LocationType.AJZT_WATER_START.flag},${Constant.LocationType.AJZT_CONTROL.flag},${Constant.LocationType.AJZT_EXTINGUISH.flag}," +
                    "${Constant.LocationType.AJZT_CLEAN_SITE.flag},${Constant.LocationType.AJZT_RETURN.flag},${Constant.LocationType.AJZT_RETURN_TEAM.flag},${Constant.LocationType.AJZT_CLOSE_CASE.flag}" +
                    ",${Constant.LocationType.AJZT_TRANSITION.flag},${Constant.LocationType.AJZT_OTHER.flag}"
        model["size"] = 20
        model["current"] = 1
        model["cjid"] = id
        model["isapp"] = 1
        model["XFAuth"] = EasySharedPreferences.getSPValue("access_token", "")

        request(FreeApi.api().getJqxxList(createBody(model)), object : ResultCallback<PageBean<List<CJXXData>?>>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryCjXx onFailed $code $msg")
                EasyToast.DEFAULT.show("数据请求失败--${msg}")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: PageBean<List<CJXXData>?>?) {
                val list = data?.data
                // An empty page is handled like a failure: the user sees a toast, requestEnd gets
                // -1, and mCjXxData keeps its previous value.
                if (list.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("服务器数据有误")
                    requestEnd(-1)
                } else {
                    // 更新案件信息数据
                    mCjXxData.postValue(list)
                    requestEnd()
                }


            }
        })
    }

    /**
     * 查询部分车辆信息
     */

    fun queryCjXx(index: Int) {
        // With several vehicles only the one at index is refreshed; with one the whole
        // instruction is reloaded by its id; with none loaded there is nothing to refresh.
        if ((mCjXxData.value?.size ?: 0) > 1) {
            // Uses the same ajzt filter and paging as queryCjXx(String), but sends no XFAuth and
            // takes the cjid from the entry currently at index.
            val model = hashMapOf<String, Any?>()
            model["deptid"] = userEntity.dept_id
            model["ajzt"] =
                "${Constant.LocationType.AJZT_RECEIVE_ALARM.flag},${Constant.LocationType.AJZT_RELEASE.flag},${Constant.LocationType.AJZT_SET_OUT.flag},${Constant.LocationType.AJZT_BE_PRESENT.flag}," +
                        "${Constant.LocationType.AJZT_OPEN.flag},${Constant.LocationType.AJZT_WATER_START.flag},${Constant.LocationType.AJZT_CONTROL.flag},${Constant.LocationType.AJZT_EXTINGUISH.flag}," +
                        "${Constant.LocationType.AJZT_CLEAN_SITE.flag},${Constant.LocationType.AJZT_RETURN.flag},${Constant.LocationType.AJZT_RETURN_TEAM.flag},${Constant.LocationType.AJZT_CLOSE_CASE.flag}" +
                        ",${Constant.LocationType.AJZT_TRANSITION.flag},${Constant.LocationType.AJZT_OTHER.flag}"
            model["size"] = 20
            model["current"] = 1
            model["isapp"] = 1

            // Reads the value held right now, so a post still pending from an earlier response is
            // not yet visible. index must fall inside the list; for a two-vehicle list that means
            // 0 or 1.
            val nid = mCjXxData.value!![index].id

            model["cjid"] = nid

            request(FreeApi.api().getJqxxList(createBody(model)), object : ResultCallback<PageBean<List<CJXXData>?>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryCjXx onFailed $code $msg")
                    EasyToast.DEFAULT.show("数据请求失败--${msg}")
                }

                override fun onSuccess(code: Int, data: PageBean<List<CJXXData>?>?) {
                    val list = data?.data
                    if (list.isNullOrEmpty()) {
                        EasyToast.DEFAULT.show("服务器数据有误")
                    } else {
                        // The refreshed entry is put back at index, so positions in the list hold.
                        val tempList: MutableList<CJXXData>? = mCjXxData.value?.toMutableList()
                        // Only the first returned record is kept. For example, [A, B, C] refreshed
                        // at index 1 becomes [A, B', C], where B' is that first record.
                        tempList?.set(index, list.first())
                        mCjXxData.postValue(tempList)
                    }
                }
            })
        } else {
            // With a single entry, its id goes to queryZqxx, which replaces both the whole list
            // and mCjXxDetailData. With no list loaded, nothing is sent.
            mCjXxData.value?.firstOrNull()?.let { queryZqxx(it.id) }
        }
    }

    /*获取指令详情*/
    fun queryZqxx(id: String) {
        // The id is sent under the key zqids; a comma-joined string is the form the body takes.
        val model = hashMapOf<String, Any?>()
        model["zqids"] = id
        request(FreeApi.api().queryZqxx(createBody(model)), object : ResultCallback<List<CJXXData>?>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryZqxx onFailed $code $msg")
                EasyToast.DEFAULT.show("$code $msg")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: List<CJXXData>?) {
                if (data.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("服务器数据有误")
                    requestEnd(-1)
                } else {
                    // The same non-empty list goes to both fields, so the observer registered in
                    // init sees it as well. An empty or null result leaves both fields untouched.
                    mCjXxDetailData.postValue(data)
                    mCjXxData.postValue(data)
                    requestEnd()
                }

            }

        })

    }

    /**
     * 查询处置对象的处置数据
     *
     * @param czdxdm 处置对象代码
     * @param mctype 类型
     */
    fun queryCzzn(czdxdm: String, mctype: String) {
        val model = hashMapOf<String, Any?>()
        model["czdxdm"] = czdxdm
        model["mctype"] = mctype
        request(FreeApi.api().queryCzzn(createBody(model)), object : ResultCallback<List<CzznData?>?>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryCzzn onFailed $code $msg")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: List<CzznData?>?) {
                if (data.isNullOrEmpty()) {
                    requestEnd(-1)
                } else {
                    // A non-empty response made only of nulls posts an empty list. A response that
                    // is itself empty or null posts nothing and ends with -1.
                    mCzznData.postValue(data.filterNotNull())
                    requestEnd()
                }
            }
        })
    }

    /*获取任务指令列表*/
    fun getTaskInstructionList(
        index: Int,
        id: String,
        callback: (List<TaskInstruction>?) -> Unit,
    ) {
        // Requests up to 50 rows of the first page for zqid, for the current user, with an empty
        // key. The response mixes two kinds of rows, and every converted row keeps the requested
        // id as its last field.
        val model = hashMapOf<String, Any?>()
        model["zqid"] = id
        model["userid"] = userEntity.id
        model["size"] = 50
        model["current"] = 1
        model["key"] = ""
        request(
            FreeApi.api().getTaskInstructionList(
                FreeApi.ApiPath.ZNZH_ZNZH_GETRWZLXX,
                createBody(
                    model
                )
            ), object : ResultCallback<List<Any>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getTaskInstructionList onFailed $code  $msg")
                    requestEnd(-1)
                    callback.invoke(null)

                }

                override fun onSuccess(code: Int, data: List<Any>?) {
                    data?.let {
                        // An empty list has no rows to read: the caller gets it as an empty list.
                        if (it.isEmpty()) {
                            callback.invoke(emptyList())
                            requestEnd()
                            return
                        }
                        val taskList: MutableList<TaskInstruction> = ArrayList()
                        it.forEach { obj ->
                            val jsonStr = Gson().toJson(obj)
                            val jsonObj = JSONObject(jsonStr)
                            val itemId = jsonObj.optString("id")
                            val type = jsonObj.optInt("type")
                            // Rows are told apart by type. A row like {type 0, mc A, rwzt 2}
                            // becomes a kind 0 task named A with status 2. A row like {type 1,
                            // zlmc B, zlnr C} becomes a kind 1 instruction named B with isTransfer
                            // false and an empty time.
                            if (type == 0) {
                                val name = jsonObj.optString("mc")
                                val instruction = jsonObj.optString("")
                                val isTransfer = jsonObj.optBoolean("sfzyrw")
                                val time = jsonObj.optString("jzsj")
                                val zt = jsonObj.optInt("rwzt")
                                val instructionId = itemId
                                val task =
                                    TaskInstruction(0, name, instruction, isTransfer, time, zt, instructionId, id)
                                taskList.add(task)

                            } else {
                                val name = jsonObj.optString("zlmc")
                                val instruction = jsonObj.optString("zlnr")
                                val zt = jsonObj.optInt("dwzlzt")
                                val instructionId = itemId
                                val task =
                                    TaskInstruction(1, name, instruction, false, "", zt, instructionId, id)
                                taskList.add(task)
                            }
                        }
                        callback.invoke(taskList)
                        requestEnd()
                    }

                }
            })

    }

    /*获取任务列表*/
    fun getTaskList(rwzt: Int, id: String, current: Int, callback: (PageEntity<TaskInstruction>?) -> Unit) {
        // A rwzt of 0 is sent as null, and any other value is sent as it is. Pages hold up to 50
        // records, and current picks which page is returned.
        val model = hashMapOf<String, Any?>()
        model["zqid"] = id
        model["rwzt"] = if (rwzt == 0) null else rwzt
        model["size"] = 50
        model["current"] = current
        request(
            FreeApi.api().getTaskList(
                FreeApi.ApiPath.ZNZH_BUZ_GETZQRWLB,
                createBody(
                    model
                )
            ), object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getTaskList onFailed $code  $msg")
                    requestEnd(-1)
                    callback.invoke(null)

                }

                override fun onSuccess(code: Int, data: Any?) {
                    data?.let {
                        val gson = Gson().toJson(it)
                        val jsonObj = JSONObject(gson)
                        // The body must be an object with records, total and current, because
                        // getJSONArray and getInt throw JSONException when a key is missing.
                        val jsonArray = jsonObj.getJSONArray("records")
                        val totalCount = jsonObj.getInt("total")
                        val currentPage = jsonObj.getInt("current")
                        val taskList: MutableList<TaskInstruction> = ArrayList()
                        for (i in 0 until jsonArray.length()) {
                            val instructionObj = jsonArray.getJSONObject(i)
                            val name = instructionObj.optString("mc")
                            val companyName = instructionObj.optString("dept_name")
                            val time = instructionObj.optString("sj")
                            // optString reads rwzt as text whether the server sends it as a number
                            // or a string. "3" gives 3, and an empty value gives status 0.
                            val zt =
                                if ("" != instructionObj.optString("rwzt")) Integer.parseInt(instructionObj.optString("rwzt")) else 0
                            val instructionId = instructionObj.optString("id")
                            // dept_name fills the content slot of each task, and the zqid slot is
                            // left empty for these rows.
                            val task = TaskInstruction(0, name, companyName, false, time, zt, instructionId, "")
                            taskList.add(task)
                        }
                        // total and current are overwritten from the response right after
                        // construction, so the page carries the server's paging figures.
                        val page = PageEntity<TaskInstruction>(20, 1, 1)
                        page.total = totalCount
                        page.current = currentPage
                        page.data = taskList
                        callback.invoke(page)
                        requestEnd()
                    }

                }
            })

    }

    /**
     * index picks the zlzt filter: 0 sends null, and any other value is sent as that status.
     * Instructions are requested with the current user as jsdwid, and the body is read as a JSON
     * array.
     */
    fun getInstructionList(index: Int, id: String, callback: (List<TaskInstruction>?) -> Unit) {
        val model = hashMapOf<String, Any?>()
        model["zqid"] = id
        model["jsdwid"] = userEntity.id
        model["zlzt"] = if (index == 0) null else index
        request(
            FreeApi.api().getInstructionList(
                FreeApi.ApiPath.ZNZH_ZNZH_GETZL,
                createBody(model)
            ), object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getInstructionList onFailed $code  $msg")
                    requestEnd(-1)
                    callback.invoke(null)

                }

                override fun onSuccess(code: Int, data: Any?) {
                    data?.let {
                        val jsonArray = JSONArray(Gson().toJson(it))
                        val taskList: MutableList<TaskInstruction> = ArrayList()
                        for (i in 0 until jsonArray.length()) {
                            val item = jsonArray.getJSONObject(i)
                            // The status comes from dwzlzt and falls back to zlzt when dwzlzt is
                            // absent or not a number. The zqid is taken from each row, not from
                            // the id argument.
                            val task = TaskInstruction(
                                1,
                                item.optString("zlmc"),
                                item.optString("zlnr"),
                                false,
                                item.optString("fssj"),
                                item.optInt("dwzlzt", item.optInt("zlzt")),
                                item.optString("id"), item.optString("zqid")
                            )
                            taskList.add(task)
                        }
                        callback.invoke(taskList)
                        requestEnd()
                    }

                }
            })

    }

    /**
     * Loads one of five feeds chosen by infoType and converts it into a PageEntity of ReceviceInfo
     * whose first field repeats infoType. Each branch passes null to callback when its request
     * fails. An infoType outside 0 to 4 sends no request and never calls callback.
     */
    fun getReceviceInfo(
        infoType: Int,
        intfoStatus: Int,
        id: String,
        current: Int,
        size: Int = 10,
        callback: (PageEntity<ReceviceInfo>?) -> Unit
    ) {
        when (infoType) {
            0 -> {
                // Type 0 is read from the /dzxx path under IMSConfig.proxyUrl. Its body carries
                // two fields, ldxx and ypxx, and the first element of each is itself the array of
                // records.
                request(
                    FreeApi.api().getDzxxInfo(IMSConfig.proxyUrl + "/dzxx"),
                    object : ResultCallback<Any?>() {
                        override fun onFailed(code: Int, msg: String?) {
                            EasyLog.DEFAULT.e("getReceviceInfo onFailed $code  $msg")
                            requestEnd(-1)
                            callback.invoke(null)
                        }

                        override fun onSuccess(code: Int, data: Any?) {
                            data?.let {
                                val jsonObj = JSONObject(Gson().toJson(it))
                                // Element 0 of each field must be a JSONArray; the cast throws
                                // otherwise.
                                val ldxx = jsonObj.getJSONArray("ldxx").get(0) as JSONArray
                                val ypxx = jsonObj.getJSONArray("ypxx").get(0) as JSONArray
                                val list: MutableList<ReceviceInfo> = ArrayList()
                                // 按 DZSJ 倒序合并两组数据，直到两组都取完
                                while (!ldxx.isNull(0) || !ypxx.isNull(0)) {
                                    if (ldxx.isNull(0) && !ypxx.isNull(0)) {
                                        createReceviceInfoForList(ypxx, list)
                                        continue
                                    }
                                    if (ypxx.isNull(0) && !ldxx.isNull(0)) {
                                        createReceviceInfoForList(ldxx, list)
                                        continue
                                    }
                                    val ldxxDzsjTag = ldxx.getJSONObject(0).optString("DZSJ")
                                    val ypxxDzsjTag = ypxx.getJSONObject(0).optString("DZSJ")
                                    // DZSJ values are compared as strings, which gives time order
                                    // only when both sides use the same fixed-width text. On equal
                                    // values, ypxx goes first. For example, heads "B" in ldxx and
                                    // "A" in ypxx take "B" first, then compare "A" with the next
                                    // ldxx head.
                                    if (ldxxDzsjTag.compareTo(ypxxDzsjTag) > 0) {
                                        createReceviceInfoForList(ldxx, list)
                                    } else {
                                        createReceviceInfoForList(ypxx, list)
                                    }
                                }
                                // The merged list forms a single page, so total equals its size
                                // and current is 1.
                                val page = PageEntity<ReceviceInfo>(list.size, 1, 1)
                                page.total = list.size
                                page.current = 1
                                page.data = list
                                callback.invoke(page)
                                requestEnd()
                            }

                        }

                    })
            }

            1 -> {
                // Type 1 is fetched for zqid and the current page, with an empty zt and a page
                // size of 10.
                request(
                    FreeApi.api().getTfsjxx(
                        FreeApi.ApiPath.ZNZH_BUZ_GETTFSJXX,
                        createBody(
                            hashMapOf(
                                "zqid" to id,
                                "zt" to "",
                                "current" to current,
                                "size" to 10
                            )
                        )
                    ), object : ResultCallback<PageData<Any>?>() {
                        override fun onFailed(code: Int, msg: String?) {
                            EasyLog.DEFAULT.e("getReceviceInfo onFailed $code  $msg")
                            EasyToast.DEFAULT.show(msg ?: "请求失败")
                            requestEnd(-1)
                            callback.invoke(null)

                        }

                        override fun onSuccess(code: Int, data: PageData<Any>?) {
                            data?.let {
                                // A null records field becomes "[]", which JSONArray then parses
                                // as an empty array.
                                val json = data.records?.let { Gson().toJson(it) } ?: "[]"
                                val jsonArr = JSONArray(json)
                                val infoList: MutableList<ReceviceInfo> = ArrayList()
                                for (i in 0 until jsonArr.length()) {
                                    val jsonObj = jsonArr.getJSONObject(i)
                                    // A row that throws while being converted is dropped, and the
                                    // rest of the page is kept.
                                    try {
                                        val uuid = jsonObj.optString("id")
                                        // The title appends ztmc in parentheses, so mc "X" and
                                        // ztmc "Y" give "X(Y)". The content puts the address, the
                                        // description and the reporter on three lines.
                                        val title = jsonObj.optString("mc") + "(" + jsonObj.optString("ztmc") + ")"
                                        val content = "地址：${jsonObj.optString("dz")}\n" +
                                                "概况描述：${jsonObj.optString("gkms")}\n" +
                                                "上报人：${jsonObj.optString("real_name")}"
                                        val time = jsonObj.optString("fssj")
                                        val receviceInfo = ReceviceInfo(
                                            1,
                                            uuid,
                                            title,
                                            content,
                                            time,
                                            0,
                                            jsonObj
                                        )
                                        infoList.add(receviceInfo)
                                    } catch (e: Exception) {

                                    }
                                }
                                // total is the number of rows kept from this response, not a
                                // server figure, and current is set to 1.
                                val page = PageEntity<ReceviceInfo>(infoList.size, 1, 1)
                                page.total = infoList.size
                                page.current = 1
                                page.data = infoList
                                callback.invoke(page)
                                requestEnd()
                            }

                        }

                    })

            }

            2 -> {
                // Type 2 sends ywx 1, with size and current as pageSize and pageCurrent. The body
                // may be a paged object with records or a bare array, and both forms are handled
                // below.
                request(
                    FreeApi.api().getFxyj(
                        createBody(
                            hashMapOf(
                                "ywx" to 1,
                                "zqid" to id,
                                "pageSize" to size,
                                "pageCurrent" to current,
                            )
                        )
                    ), object : ResultCallback<Any?>() {
                        override fun onFailed(code: Int, msg: String?) {
                            EasyLog.DEFAULT.e("getReceviceInfo onFailed $code  $msg")
                            EasyToast.DEFAULT.show(msg ?: "请求失败")
                            requestEnd(-1)
                            callback.invoke(null)

                        }

                        override fun onSuccess(code: Int, data: Any?) {
                            data?.let {
                                var isPageReq: Boolean
                                var jsonObj: JSONObject
                                // Parsing the serialized body as a JSONObject throws when the body
                                // is an array; that is how the bare-array form is detected.
                                try {
                                    jsonObj = JSONObject(Gson().toJson(it))
                                    isPageReq = true
                                } catch (e: Exception) {
                                    jsonObj = JSONObject()
                                    isPageReq = false
                                }
                                // A paged body without records, or a body that cannot be parsed,
                                // gives an empty array rather than an error.
                                val jsonArr = try {
                                    if (isPageReq) {
                                        jsonObj.getJSONArray("records")
                                    } else {
                                        JSONArray(Gson().toJson(it))
                                    }
                                } catch (e: Exception) {
                                    JSONArray()
                                }
                                val infoList: MutableList<ReceviceInfo> = ArrayList()
                                for (i in 0 until jsonArr.length()) {
                                    val jsonObj = jsonArr.getJSONObject(i)
                                    val id = jsonObj.optString("id")
                                    val title = jsonObj.optString("mc")
                                    val content = jsonObj.optString("yjnr")
                                    val time = jsonObj.optString("fbsj")
                                    val receviceInfo = ReceviceInfo(2,
                                        id,
                                        title,
                                        content,
                                        time,
                                        0,
                                        jsonObj)
                                    infoList.add(receviceInfo)
                                }
                                val page = PageEntity<ReceviceInfo>(size, 1, 1)
                                if (isPageReq) {
                                    page.total = jsonObj.optInt("total", 0)
                                    page.current = jsonObj.optInt("current", 1)
                                } else {
                                    // Without paging fields, the total is worked out from the page
                                    // position. With size 10 and current 3, four rows give 10*2+4
                                    // = 24, and a full page gives 30.
                                    page.total = size * (current - 1) + if (infoList.size < size) infoList.size else size
                                    page.current = current
                                }
                                page.data = infoList
                                callback.invoke(page)
                                requestEnd()
                            }

                        }

                    })

            }

            3 -> {
                // Type 3 asks for the entries of zqid limited to the czlx codes in the string,
                // which are sent as one comma-separated value.
                request(
                    FreeApi.api().getZqdt(
                        FreeApi.ApiPath.ZNZH_BUZ_GETZQDT,
                        createBody(
                            hashMapOf(
                                "zqid" to id,
                                "czlx" to "12,28,16,13,18,19,10,11,17,29"
                            )
                        )
                    ), object : ResultCallback<Any?>() {
                        override fun onFailed(code: Int, msg: String?) {
                            EasyLog.DEFAULT.e("getReceviceInfo onFailed $code  $msg")
                            EasyToast.DEFAULT.show(msg ?: "请求失败")
                            requestEnd(-1)
                            callback.invoke(null)

                        }

                        override fun onSuccess(code: Int, data: Any?) {
                            data?.let {
                                val json = Gson().toJson(data)
                                val jsonArr = JSONArray(json)
                                val infoList: MutableList<ReceviceInfo> = ArrayList()
                                for (i in 0 until jsonArr.length()) {
                                    val jsonObj = jsonArr.getJSONObject(i)
                                    try {
                                        // Each row's content field holds a JSON object as text:
                                        // its text becomes the body and its lx the title. Rows
                                        // with empty text, or whose content is not valid JSON, are
                                        // left out.
                                        val contentJson = JSONObject(jsonObj.optString("content"))
                                        val content = contentJson.optString("text") ?: ""
                                        if (!content.isNullOrEmpty()) {
                                            val uuid = jsonObj.optString("id")
                                            val title = contentJson.optString("lx") ?: ""
                                            val time = jsonObj.optString("time")
                                            val receviceInfo = ReceviceInfo(
                                                3,
                                                uuid,
                                                title,
                                                content,
                                                time,
                                                0,
                                                jsonObj
                                            )
                                            infoList.add(receviceInfo)
                                        }
                                    } catch (e: Exception) {

                                    }
                                }
                                // The page counts only the rows that were kept, so total can be
                                // smaller than the number of rows the server returned.
                                val page = PageEntity<ReceviceInfo>(infoList.size, 1, 1)
                                page.total = infoList.size
                                page.current = 1
                                page.data = infoList
                                callback.invoke(page)
                                requestEnd()
                            }

                        }

                    })

            }

            4 -> {
                // Type 4 fetches up to 50 rows for zqid, using current as pageCurrent. The body
                // must be a JSON array whose rows give mc, yqnr and fbsj.
                request(FreeApi.api().getSeyqxx(
                    FreeApi.ApiPath.ZNZH_ZNZH_GETSEYQXX,
                    createBody(
                        hashMapOf(
                            "zqid" to id,
                            "pageSize" to 50,
                            "pageCurrent" to current
                        )
                    )
                ), object : ResultCallback<Any?>() {
                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("getTaskList onFailed $code  $msg")
                        EasyToast.DEFAULT.show(msg ?: "请求失败")

                        requestEnd(-1)
                        callback.invoke(null)

                    }

                    override fun onSuccess(code: Int, data: Any?) {
                        data?.let {
                            val jsonArr = JSONArray(Gson().toJson(it))
                            val infoList: MutableList<ReceviceInfo> = ArrayList()
                            for (i in 0 until jsonArr.length()) {
                                val jsonObj = jsonArr.getJSONObject(i)
                                val id = jsonObj.optString("id")
                                val title = jsonObj.optString("mc")
                                val content = jsonObj.optString("yqnr")
                                val time = jsonObj.optString("fbsj")
                                val receviceInfo = ReceviceInfo(4, id, title, content, time, 0, jsonObj)
                                infoList.add(receviceInfo)
                            }
                            // As in types 0, 1 and 3, total is the number of rows in this response
                            // and current is 1.
                            val page = PageEntity<ReceviceInfo>(infoList.size, 1, 1)
                            page.total = infoList.size
                            page.current = 1
                            page.data = infoList
                            callback.invoke(page)
                            requestEnd()
                        }

                    }
                }
                )


            }

        }
    }


    /**
     * Takes the head of jsonArr off the array, which moves the caller's merge loop forward, and
     * appends it as a type 0 entry. The content has one line for each non-empty field among DZ,
     * DZDJ, GIS_X (printed together with GIS_Y), ZYSD and DZLY. A record with only DZ and DZSJ set
     * gives one address line, with DZSJ as its time.
     */
    private fun createReceviceInfoForList(jsonArr: JSONArray, list: MutableList<ReceviceInfo>) {
        val jsonObj = jsonArr.remove(0) as JSONObject
        val contentBuffer = StringBuilder()

        if (!jsonObj.optString("DZ").isNullOrEmpty()) {
            contentBuffer.append("震中地址：${jsonObj.optString("DZ")}\n")
        }
        if (!jsonObj.optString("DZDJ").isNullOrEmpty()) {
            contentBuffer.append("等级：${jsonObj.optString("DZDJ")}\n")
        }
        if (!jsonObj.optString("GIS_X").isNullOrEmpty()) {
            contentBuffer.append("坐标：(${jsonObj.optString("GIS_X")},${jsonObj.optString("GIS_Y")})\n")
        }
        if (!jsonObj.optString("ZYSD").isNullOrEmpty()) {
            contentBuffer.append("震源深度：${jsonObj.optString("ZYSD")}\n")
        }

        if (!jsonObj.optString("DZLY").isNullOrEmpty()) {
            contentBuffer.append("来源：${jsonObj.optString("DZLY")}\n")
        }
        val uuid = jsonObj.optString("ID")
        val title = jsonObj.optString("MC")
        val content = contentBuffer.toString()
        val time = jsonObj.optString("DZSJ")
        val receviceInfo = ReceviceInfo(0, uuid, title, content, time, 0, jsonObj)
        list.add(receviceInfo)
    }

    /*------------------------指令签收--start------------------------*/

    /**
     * 接收指令
     * @param id 指令id
     * @param mc 指令名称
     * @param callback 回调
     */
    fun receiverInstruction(id: String, mc: String, callback: () -> Unit) {
        // Marks instruction id with zlzt 2 for the current user. The change is sent as a JSON
        // string under data, next to zlid.
        val map = hashMapOf<String, Any?>()
        map["zlid"] = id
        map["data"] = Gson().toJson(
            hashMapOf(
                "zlzt" to "2",
                "jsdwid" to userEntity.id
            )
        )
        request(
            FreeApi.api().setInstructionStatus(
                FreeApi.ApiPath.ZNZH_ZNZH_UPDATEZL,
                createBody(map)
            ), object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show("操作失败")
                    EasyLog.DEFAULT.e("receiverInstruction onFailed $msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd()
                    // After the server accepts the change, other clients are told through a type 1
                    // message. A feedback line with the current position is then saved against the
                    // first entry of mCjXxData, or against an empty zqid when no list is loaded.
                    sendTaskInstructionMessage(id, mc, 1, "2")
                    // WeatherHolder.x and y are cut to six decimals before conversion. The pair is
                    // written as zb[1],zb[0], which reverses the order returned.
                    val zb = MessageUtil.gcj02_To_Gps84(
                        ConvertUtils.saveDecimals(6, WeatherHolder.x),
                        ConvertUtils.saveDecimals(6, WeatherHolder.y)
                    )
                    val xyList = arrayListOf(SxhLx("xy", "${zb[1]},${zb[0]}"))
                    val content = "指令${mc}已签收"
                    saveSxh(mCjXxData.value?.get(0)?.id ?: "", content, xyList, false)
                    callback.invoke()
                    EasyToast.DEFAULT.show("签收成功")
                }
            })

    }

    /**
     * 设置任务状态
     */
    fun setTaskStatus(id: String, mc: String, rwzt: String, callback: () -> Unit) {
        val map = hashMapOf<String, Any?>()
        map["id"] = id
        map["rwzt"] = rwzt
        request(
            FreeApi.api().setTaskStatus(
                FreeApi.ApiPath.ZNZH_ZNZH_UPDATERWZT,
                createBody(map)
            ), object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                    EasyLog.DEFAULT.e("setTaskStatus onFailed $msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd()
                    sendTaskInstructionMessage(id, mc, 0, rwzt)
                    val zb = MessageUtil.gcj02_To_Gps84(
                        ConvertUtils.saveDecimals(6, WeatherHolder.x),
                        ConvertUtils.saveDecimals(6, WeatherHolder.y)
                    )

                    val xyList = arrayListOf(SxhLx("xy", "${zb[1]},${zb[0]}"))

                    // Only "2" and "3" have labels. mc "A" with rwzt "3" gives 任务A已处置完毕, while a
                    // value without a label, such as "5", is inserted as it is.
                    val status = when (rwzt) {
                        "2" -> "开始处置"
                        "3" -> "处置完毕"
                        else -> rwzt
                    }

                    val sxhFeedbackContent = "任务${mc}已${status}"// 简报内容
                    // Saved with czlx 23 and czlxmc 文书信息 instead of the quick-feedback defaults.
                    // Since isShowToast is false, saveSxh shows no success toast of its own.
                    saveSxh(mCjXxData.value?.get(0)?.id ?: "", sxhFeedbackContent, xyList, false, czlx = "23", czlxmc = "文书信息")
                    callback.invoke()
                    EasyToast.DEFAULT.show("操作成功")
                }
            })
    }

    /**
     * Broadcasts a PmqEnum.ZHZH_RWZL command describing the change. type is 1 when called from
     * receiverInstruction and 0 when called from setTaskStatus. The case fields come from the
     * first entry of mCjXxData and fall back to empty strings when no list is loaded.
     */
    private fun sendTaskInstructionMessage(id: String, mc: String, type: Int, rwzt: String) {
        val data = mCjXxData.value?.get(0)
        val pmqData = hashMapOf<String, Any?>()
        pmqData["id"] = id
        pmqData["mc"] = mc
        pmqData["zqid"] = data?.id ?: ""
        pmqData["sendUserId"] = userEntity.id
        pmqData["sendUserName"] = userEntity.name
        pmqData["sendDeptName"] = userEntity.dept_name
        pmqData["type"] = type
        pmqData["xzqhmc"] = data?.xzqhmc ?: ""
        pmqData["ajlxmc"] = data?.ajlxmc ?: ""
        // ajdj is the Constant.ZQDJ entry keyed by ajdjbh, or an empty string when that key has no
        // entry.
        pmqData["ajdj"] = Constant.ZQDJ[data?.ajdjbh] ?: ""
        pmqData["ajlxmc"] = data?.ajlxmc ?: ""
        pmqData["rwzt"] = rwzt
        // The sending time, formatted by Tools.getDate from the current time in milliseconds.
        pmqData["sj"] = Tools.getDate(System.currentTimeMillis())
        val msg = hashMapOf<String, Any?>(
            "cmd" to PmqEnum.ZHZH_RWZL,
            "msg" to pmqData
        )
        MessageApi.sendTaskInstructionMessage(msg)
    }


    /*------------------------指令签收--end------------------------*/

    fun updateLocal(jqId: String, y: Double, x: Double, address: String, callback: () -> Unit) {
        // y is passed before x, and each lands in gis_y and gis_x as a string. bz is added only
        // for a non-empty address, so an empty one leaves the key out of the data JSON.
        val map = hashMapOf<String, Any>()

        map["id"] = jqId
        map["gis_x"] = x.toString()
        map["gis_y"] = y.toString()
        map["utype"] = "updateXY"
        if (address.isNotEmpty()) {
            map["bz"] = address
        }

        request(
            FreeApi.api().updateLocation(
                createBody(
                    hashMapOf(
                        "data" to Gson().toJson(map)
                    )
                )
            ), object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("updateLocal onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "更正位置操作失败")
                    requestEnd(-1)

                }

                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("操作成功")
                    // sendUpdateZqLocation already posts an UpdateZqXxEvent for jqId, and a second
                    // one is posted after callback.
                    sendUpdateZqLocation(jqId)
                    requestEnd()
                    callback.invoke()
                    RxBus.post(UpdateZqXxEvent(jqId))

                }

            })
    }

    /**
     * 同步车辆的状态
     *
     * @param zqId          指令Id
     * @param clId          车辆信息ID
     * @param cjId          cjId
     * @param clzt          clzt
     * @param isAutoUpgrade 是否自动升级状态
     */
    @Throws(JSONException::class)
    fun updateClZzZt_Deprecated(
        zqId: String,
        clId: String,
        cjId: String,
        clzt: String,
        index: Int = mCjXxData.value?.indexOfFirst { it.id == zqId } ?: 0,
        isAutoUpgrade: Boolean = true,
        cdxx: JSONArray = JSONArray(),
        callback: () -> Unit = {},
    ) {
        // Sends clzt as given, or with isAutoUpgrade the status that follows it: CAR_NOTICE to
        // SET_OUT, SET_OUT to EN_ROUTE, EN_ROUTE to BE_PRESENT, BE_PRESENT to WATER_START,
        // WATER_START to WATER_STOP, WATER_STOP to RETURN_TEAM, and RETURN_TEAM to AWAIT_ORDERS.
        // Any other value is sent unchanged. The default index is computed when the call is made,
        // and it is 0 when mCjXxData holds no list.
        val model = hashMapOf<String, Any?>()
        var fClzt = clzt

        if (isAutoUpgrade) {
            when (clzt) {
                Constant.LocationType.CAR_NOTICE.flag -> {
                    fClzt = Constant.LocationType.CAR_SET_OUT.flag
                }

                Constant.LocationType.CAR_SET_OUT.flag -> {
                    fClzt = Constant.LocationType.CAR_EN_ROUTE.flag
                }

                Constant.LocationType.CAR_EN_ROUTE.flag -> {
                    fClzt = Constant.LocationType.CAR_BE_PRESENT.flag
                }

                Constant.LocationType.CAR_BE_PRESENT.flag -> {
                    fClzt = Constant.LocationType.CAR_WATER_START.flag
                }

                Constant.LocationType.CAR_WATER_START.flag -> {
                    fClzt = Constant.LocationType.CAR_WATER_STOP.flag
                }

                Constant.LocationType.CAR_WATER_STOP.flag -> {
                    fClzt = Constant.LocationType.CAR_RETURN_TEAM.flag
                }

                Constant.LocationType.CAR_RETURN_TEAM.flag -> {
                    fClzt = Constant.LocationType.CAR_AWAIT_ORDERS.flag
                }

            }
        }
        val cdxxList: MutableList<Map<String, String>> = ArrayList()
        // Departure details are attached only when the final status is CAR_SET_OUT, so passing
        // CAR_NOTICE with auto upgrade attaches them too. Each entry keeps clid, dbld, cdrs and
        // cjid as strings, and missing keys become empty strings.
        if (fClzt == Constant.LocationType.CAR_SET_OUT.flag && cdxx.length() > 0) {
            for (i in 0 until cdxx.length()) {
                val item = hashMapOf<String, String>()
                item["clid"] = cdxx.getJSONObject(i).optString("clid")
                item["dbld"] = cdxx.getJSONObject(i).optString("dbld")
                item["cdrs"] = cdxx.getJSONObject(i).optString("cdrs")
                item["cjid"] = cdxx.getJSONObject(i).optString("cjid")
                cdxxList.add(item)
            }
        }
        // The vehicle data travels as one JSON string under cldata, together with the user's
        // dept_id.
        val cldata = Gson().toJson(
            hashMapOf(
                "clid" to clId,
                "zqid" to zqId,
                "cjid" to cjId,
                "clzzzt" to fClzt,
                "dept_id" to userEntity.dept_id,
                "cdxx" to cdxxList
            )
        )
        model["cldata"] = cldata
        request(FreeApi.api().updateClZzZt(createBody(model)), object : ResultCallback<SetCLZTBean?>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("updateClZzZt onFailed $msg")
                EasyToast.DEFAULT.show(msg ?: "操作失败")
            }

            override fun onSuccess(code: Int, data: SetCLZTBean?) {
                requestEnd()
                // When the response carries upclxx, it is broadcast through sendUpdateClZzZt
                // before the record is refreshed.
                data?.upclxx?.let {
                    sendUpdateClZzZt(zqId, clId, it)
                }
                // The default index is that of the call-out record of zqId, refreshed by queryCjXx(Int).
                queryCjXx(index)
                RxBus.post(UpdateZqXxEvent(zqId))
                callback.invoke()
            }
        })
    }

    /**
     * 新的车辆状态修改
     */
    fun updateClZzZt(
        zqId: String,
        clId: String,
        cjId: String,
        clzt: String,
        cdxx: JSONArray = JSONArray(),
        callback: () -> Unit = {}
    ) {
        val model = hashMapOf<String, Any?>()
        // Unlike updateClZzZt_Deprecated, clzt is sent as given with no automatic step. cdxx is
        // attached only when clzt itself is CAR_SET_OUT.
        val cdxxList: MutableList<Map<String, *>> = ArrayList()
        if (clzt == Constant.LocationType.CAR_SET_OUT.flag && cdxx.length() > 0) {
            for (i in 0 until cdxx.length()) {
                val item = hashMapOf<String, String>()
                item["clid"] = cdxx.getJSONObject(i).optString("clid")
                item["dbld"] = cdxx.getJSONObject(i).optString("dbld")
                item["cdrs"] = cdxx.getJSONObject(i).optString("cdrs")
                item["cjid"] = cdxx.getJSONObject(i).optString("cjid")
                cdxxList.add(item)
            }
        }
        // The current position goes along with the status: the WeatherHolder values are cut to six
        // decimals and converted, then zb[1] is sent as x and zb[0] as y, together with the user's
        // gpsbh.
        val zb = MessageUtil.gcj02_To_Gps84(
            ConvertUtils.saveDecimals(6, WeatherHolder.x),
            ConvertUtils.saveDecimals(6, WeatherHolder.y)
        )
        val cldata = Gson().toJson(
            hashMapOf(
                "clid" to clId,
                "zqid" to zqId,
                "cjid" to cjId,
                "clzzzt" to clzt,
                "dept_id" to userEntity.dept_id,
                "cdxx" to cdxxList,
                "gpsbh" to userEntity.gpsbh,
                "x" to zb[1].toString(),
                "y" to zb[0].toString()
            )
        )
        model["cldata"] = cldata
        request(FreeApi.api().updateClZzZt(createBody(model)), object : ResultCallback<SetCLZTBean?>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("updateClZzZt onFailed $msg")
                EasyToast.DEFAULT.show(msg ?: "操作失败")
            }

            override fun onSuccess(code: Int, data: SetCLZTBean?) {
                requestEnd()
                data?.upclxx?.let {
                    sendUpdateClZzZt(zqId, clId, it)
                }
                // The whole instruction is reloaded by zqId, which replaces mCjXxData and
                // mCjXxDetailData, instead of one entry being refreshed by index.
                queryZqxx(zqId)
                RxBus.post(UpdateZqXxEvent(zqId))
                callback.invoke()
            }
        })
    }

    /**
     * 更新警情状态
     * @param zqid 指令Id
     * @param zzzt 状态
     * */
    @SuppressLint("CheckResult")
    fun updateJqzt(zqid: String, zzzt: String, callback: () -> Unit) {
        // Sends zqid and zzzt as a JSON string under data. On success, other clients are told
        // through sendSaveZq before the refresh event is posted and callback runs.
        val map = hashMapOf<String, Any?>()
        map["zqid"] = zqid
        map["zzzt"] = zzzt

        val body = hashMapOf<String, Any?>()
        body["data"] = Gson().toJson(map)

        request(
            FreeApi.api().setJqzt(createBody(body)),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("buz_SetJqzt onFailed $code $msg")
                    EasyToast.DEFAULT.show("数据请求失败--${msg}")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd()
                    sendSaveZq(zqid)
                    RxBus.post(UpdateZqXxEvent(zqid)) // 刷新列表
                    callback.invoke()// 刷新任务列表
                }

            }
        )

    }

    /**
     * Broadcasts PmqEnum.CLZT_SAVE with the server's upclxx, addressed to the user's own
     * department through depts, then posts UpdateZqXxEvent for zqId.
     */
    private fun sendUpdateClZzZt(zqId: String, clId: String, upclxx: Any) {
        val model = hashMapOf<String, Any>()

        model["upclxx"] = upclxx
        model["zqid"] = zqId
        model["clid"] = clId
        model["sendUserId"] = userEntity.id
        model["sendUserName"] = userEntity.name
        model["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.CLZT_SAVE,
                "msg" to model
            )
        )
        RxBus.post(UpdateZqXxEvent(zqId))
    }

    /**
     * Broadcasts PmqEnum.BUZ_ZQXX_UPXY naming the instruction and the sender, with no depts list,
     * then posts UpdateZqXxEvent.
     */
    private fun sendUpdateZqLocation(zqId: String) {
        val model = hashMapOf<String, Any>()

        model["zqid"] = zqId
        model["sendUserId"] = userEntity.id
        model["sendUserName"] = userEntity.name
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.BUZ_ZQXX_UPXY,
                "msg" to model
            )
        )
        RxBus.post(UpdateZqXxEvent(zqId))

    }

    /**
     * 获取现场信息
     */
    fun getXcXxById(id: String) {
        val map = hashMapOf<String, String>()
        map["id"] = id
        request(FreeApi.api().querySceneInfo(createBody(map)), object : ResultCallback<List<SceneInfo>>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                EasyToast.DEFAULT.show(msg ?: "查询现场信息请求失败")
            }

            override fun onSuccess(code: Int, data: List<SceneInfo>?) {
                requestEnd()
                // Empty fields are filled in before posting: rsmj becomes "0", and each of the six
                // person counts becomes 无. The entries of data are changed in place.
                data?.forEach {
                    if (it.rsmj.isNullOrEmpty()) {
                        it.rsmj = "0"
                    }
                    if (it.bkrs.isNullOrEmpty()) {
                        it.bkrs = "无"
                    }
                    if (it.qzssrs.isNullOrEmpty()) {
                        it.qzssrs = "无"
                    }

                    if (it.qzswrs.isNullOrEmpty()) {
                        it.qzswrs = "无"
                    }
                    if (it.dcrs.isNullOrEmpty()) {
                        it.dcrs = "无"
                    }
                    if (it.bdssrs.isNullOrEmpty()) {
                        it.bdssrs = "无"
                    }
                    if (it.bdswrs.isNullOrEmpty()) {
                        it.bdswrs = "无"
                    }
                }

                // An empty or null list posts null.
                mSceneInfo.postValue(data?.firstOrNull())

            }
        })

    }

    /**
     * 根据指令id，获取火场文书
     * @param id 指令id
     */
    fun getFreeDocument(id: String) {
        val map = hashMapOf<String, Any?>()
        map["id"] = id
        request(FreeApi.api().queryFreeDocument(createBody(map)), object : ResultCallback<List<FreeDocumentBean?>?>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                EasyToast.DEFAULT.show("查询火场文书请求失败")
            }

            override fun onSuccess(code: Int, data: List<FreeDocumentBean?>?) {
                requestEnd()

                // An empty or null list posts null.
                mFreeDocumentBean.postValue(data?.firstOrNull())
            }
        })

    }

    /**
     * 根据指令id，获取文电信息
     * @param id 指令id
     */
    fun getDocumentInfo(id: String) {
        val map = hashMapOf<String, Any?>()
        map["id"] = id
        request(FreeApi.api().queryDocumentInfo(createBody(map)), object : ResultCallback<List<DocumentInfo?>?>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                EasyToast.DEFAULT.show(msg ?: "查询文电信息请求失败")
            }

            override fun onSuccess(code: Int, data: List<DocumentInfo?>?) {
                requestEnd()
                // An empty or null list posts null.
                mDocInfo.postValue(data?.firstOrNull())
            }
        })

    }

    /**
     * 上传文件
     * @param files 要上传的文件列表，first 为类型：0 图片，1 视频，2 音频
     */
    fun uploadFile(files: List<Pair<Int, File>>, id: String, text: String) {
        // Each file's type code, 0 image, 1 video or 2 audio, travels in files. The request body
        // comes from createFileBody, and WJSCSFZWBASE64 chooses both its encoding flag and the
        // path, /upbase64 or /uploader.
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        files.forEach {
            builder
                .addFormDataPart(
                    "files", it.second.name, RequestBody
                        .create("multipart/form-data".toMediaTypeOrNull(), it.second)
                )

        }

        builder.build()
        request(
            FreeApi.api().uploadFile(
                createFileBody(files, FunConfigConstant.WJSCSFZWBASE64),
                IMSConfig.getUploadFormatUrlForPost(if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader")
            ), object : ResultCallback<List<String>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                }

                override fun onSuccess(code: Int, data: List<String>?) {
                    EasyToast.DEFAULT.show("操作成功")
                    val attachmentList = arrayListOf<SxhLx>()

                    // URLs are matched to files by position, so the server must return them in
                    // upload order. A type code outside 0 to 2 adds no link.
                    data?.forEachIndexed { index, url ->
                        when (files[index].first) {
                            0 -> attachmentList.add(SxhLx("image", url))
                            1 -> attachmentList.add(SxhLx("video", url))
                            2 -> attachmentList.add(SxhLx("audio", url))
                        }
                    }

                    val zb = MessageUtil.gcj02_To_Gps84(
                        ConvertUtils.saveDecimals(6, WeatherHolder.x),
                        ConvertUtils.saveDecimals(6, WeatherHolder.y)
                    )
                    // The current position is added after the file links as one more link of kind
                    // xy.
                    attachmentList.add(SxhLx("xy", "${zb[1]},${zb[0]}"))

                    // Passing glzjszd as true routes this feedback to the nearest disaster point
                    // whenever queryDisasterSituation has flagged one.
                    saveSxh(id, text, attachmentList, false, true)
                }

            })
    }

    /**
     * Takes one of two routes. If glzjszd is set and mDisasterSituationInfo holds a flagged
     * nearest point, the text and links go to relationSxhAndSzd as czlx 39, linked to that point's
     * id. Otherwise they are saved directly with czlx and czlxmc, 33 and 快速反馈 by default. A null
     * data gives an empty list on the first route and, on the second, an empty IntArray, which
     * Gson writes as [].
     */
    fun saveSxh(
        zqId: String,
        text: String,
        data: List<*>? = null,
        isShowToast: Boolean = true,
        glzjszd: Boolean = false,
        czlx: String = "33",
        czlxmc: String = "快速反馈"
    ) {
        var nearestInfo: DisasterSituationInfo? = null
        // If several entries carry sfjlzj, the last one wins; queryDisasterSituation sets the flag
        // on one entry for each non-empty load.
        mDisasterSituationInfo.value?.forEach { disasterSituationInfo ->
            if (disasterSituationInfo.sfjlzj == true) {//最近的
                nearestInfo = disasterSituationInfo
            }
        }
        if (glzjszd && nearestInfo != null) {
            val params: HashMap<String, Any?> = HashMap()
            params["czlx"] = "39"
            val cznr: HashMap<String, Any?> = HashMap()
            cznr["lx"] = "上传附件"
            cznr["text"] = text
            cznr["links"] = data ?: arrayListOf<Any>()
            cznr["xcfk"] = "现场反馈：$text"
            cznr["szdName"] = "受灾点：${nearestInfo?.mc ?: ""}"
            params["cznr"] = cznr

            val json: HashMap<String, Any?> = HashMap()
            json["id"] = nearestInfo?.id ?: ""
            json["zqid"] = zqId

            // The empty callback means nothing follows the save on this route, and mSxhState is
            // not updated.
            relationSxhAndSzd(json, params) {

            }
        } else {
            val params: HashMap<String, Any?> = HashMap()
            params["ly"] = "app"
            params["zqid"] = zqId
            params["czlx"] = czlx
            params["content"] = hashMapOf("lx" to czlxmc, "text" to text, "links" to (data ?: IntArray(0)))
            request(
                FreeApi.api().saveSxh(createBody(hashMapOf("data" to Gson().toJson(params)))),
                object : ResultCallback<Any?>() {
                    override fun onFailed(code: Int, msg: String?) {
                        requestEnd(-1)
                        EasyToast.DEFAULT.show(msg ?: "操作失败")
                        mSxhState.postValue(false)
                    }

                    override fun onSuccess(code: Int, data: Any?) {
                        EasyLog.DEFAULT.d("saveSxh--onSuccess")
                        if (isShowToast) {
                            EasyToast.DEFAULT.show("反馈成功")
                        }
                        // On success, other clients are told through sendSaveZq, the refresh event
                        // is posted for zqId, and mSxhState becomes true.
                        sendSaveZq(zqId)
                        requestEnd(0)
                        RxBus.post(UpdateZqXxEvent(zqId))
                        mSxhState.postValue(true)
                    }

                })
        }

    }

    /**
     * Broadcasts PmqEnum.SXH_SAVE for zqid to the user's department. It is called after feedback
     * saves, case-status changes and disaster-point saves.
     */
    private fun sendSaveZq(zqid: String) {
        val map = hashMapOf<String, Any>()

        map["zqid"] = zqid
        map["sendUserId"] = userEntity.dept_id
        map["sendUserName"] = userEntity.name
        map["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(hashMapOf("cmd" to PmqEnum.SXH_SAVE, "msg" to map))
    }

    /**
     * 创建或加入房间
     * @param roomid 房间号码
     */
    fun searchRoomAndRoomUser(roomid: String, callback: (roomid: Any?) -> Unit) {
        // Sends uid and roomid as a JSON string under data. callback receives the session only
        // when the body is non-null. A null body ends with requestEnd(-1) and no callback, and a
        // failed call shows a toast instead.
        val map = hashMapOf<String, Any>()
        map["uid"] = userEntity.id
        map["roomid"] = roomid
        val params = hashMapOf("data" to Gson().toJson(map))
        request(
            FreeApi.api()
                .searchRoomAndRoomUser(FreeApi.ApiPath.ZNZH_CHAT_SEARCHROOMANDROOMUSER, createBody(params)),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e(msg)
                    EasyToast.DEFAULT.show("会话创建失败")
                }

                override fun onSuccess(code: Int, session: Any?) {
                    session?.let {
                        callback.invoke(it)
                        requestEnd()
                    } ?: requestEnd(-1)
                }

            })
    }

    fun getDeptRyxx() {
        request(FreeApi.api().queryDeptRyxx(), object : ResultCallback<List<PersonnelBean>?>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("getSxhCzLx onFailed $msg")
            }

            override fun onSuccess(code: Int, data: List<PersonnelBean>?) {
                if (data != null) {
                    mPersonData.postValue(data)
                    requestEnd()
                } else {
                    requestEnd(-1)
                }
            }
        })
    }

    /**
     * Saves departure details for zqId. Each cdxx entry is reduced to clid, dbld, cdrs and cjid
     * strings, and the list is sent inside a JSON string under data. Beyond requestEnd, neither
     * outcome is reported to the user.
     */
    fun addCdxx(zqId: String, cdxx: JSONArray) {
        val model = hashMapOf<String, Any>()

        model["zqid"] = zqId
        val cdxxList: MutableList<Map<String, String>> = ArrayList()

        for (i in 0 until cdxx.length()) {
            val item = hashMapOf<String, String>()
            item["clid"] = cdxx.getJSONObject(i).optString("clid")
            item["dbld"] = cdxx.getJSONObject(i).optString("dbld")
            item["cdrs"] = cdxx.getJSONObject(i).optString("cdrs")
            item["cjid"] = cdxx.getJSONObject(i).optString("cjid")
            cdxxList.add(item)
        }

        model["list"] = cdxxList

        request(
            FreeApi.api().saveZzclCdrs(
                createBody(
                    hashMapOf(
                        "data" to Gson().toJson(model)
                    )
                )
            ), object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd(0)
                }

            })
    }

    /**
     * 记录查看注意事项
     */
    fun saveZysx(zqId: String) {
        // Records that the user viewed the notes as a quick-feedback line. Department A and user B
        // give A-B查看了注意事项, and no success toast is shown.
        saveSxh(
            zqId,
            "${userEntity.dept_name}-${userEntity.real_name}查看了注意事项",
            isShowToast = false
        )
    }

    /**
     * 获取受灾点
     * @param id 指令id
     *
     */
    fun queryDisasterSituation(id: String) {
        // Loads up to 100 disaster points for zqid in one page. It works out each point's
        // straight-line distance from the current WeatherHolder position and flags the closest
        // with sfjlzj before posting the list.
        request(
            FreeApi.api().getDisasterSituation(
                FreeApi.ApiPath.ZNZH_ZNZH_GETDAMAGE, createBody(
                    hashMapOf(
                        "zqid" to id,
                        "pageSize" to 100,
                        "pageCurrent" to 1
                    )
                )
            ), object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryDisasterSituation onFailed $code  $msg")
                    requestEnd()

                }

                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd()
                    data?.let {
                        val jsonObj = JSONObject(Gson().toJson(data))
                        // The body must be an object holding records. If the Gson conversion
                        // fails, recordsList stays null and null is posted.
                        val records = jsonObj.getJSONArray("records")
                        var recordsList: MutableList<DisasterSituationInfo>? = null
                        try {
                            val type = object : TypeToken<List<DisasterSituationInfo>>() {}.type
                            recordsList = Gson().fromJson(records.toString(), type)
                        } catch (e: Exception) {
                            EasyLog.DEFAULT.e("数据异常：$records")
                        }
                        if (!recordsList.isNullOrEmpty()) {
                            var index = 0
                            var currentDistance = Float.MAX_VALUE
                            // WeatherHolder.x serves as latitude and y as longitude. Each point is
                            // built from gis_y and gis_x in that order, and points without both
                            // are skipped.
                            val latLng = LatLng(WeatherHolder.x, WeatherHolder.y)
                            recordsList?.forEachIndexed { i, disasterSituationInfo ->
                                // 无坐标的受灾点不参与距离计算
                                val point = Converter.toGCJ02Point(
                                    disasterSituationInfo.gis_y?.toDouble() ?: return@forEachIndexed,
                                    disasterSituationInfo.gis_x?.toDouble() ?: return@forEachIndexed
                                )
                                // AMapUtils.calculateLineDistance returns metres as a Float, which
                                // is stored on the point as jl.
                                val distance = AMapUtils.calculateLineDistance(
                                    latLng, LatLng(
                                        point?.latitude ?: 0.0,
                                        point?.longitude ?: 0.0
                                    )
                                )

                                disasterSituationInfo.jl = distance

                                // Distances are compared with >=, so on a tie the later point
                                // wins: 500, 300, 300 gives index 2. If entry 0 has no
                                // coordinates, the starting Float.MAX_VALUE lets the next located
                                // entry take over. If no entry has coordinates, index stays 0 and
                                // the first entry is flagged.
                                if (i == 0) {
                                    currentDistance = distance
                                }
                                if (currentDistance >= distance) {
                                    index = i
                                    currentDistance = distance
                                }

                            }
                            recordsList?.let {
                                it[index].sfjlzj = true
                            }
                        }

                        mDisasterSituationInfo.postValue(recordsList)
                    }

                }
            })
    }

    /**
     * 上传救援动态（上报受灾点信息）
     */
    fun relationSxhAndSzd(
        data: HashMap<String, Any?>,
        attachment: HashMap<String, Any?>?,
        callback: (dataResult: Any?) -> Unit,
    ) {
        // data and attachment are each sent as JSON strings, under data and attachment, together
        // with type app; attachment is left out when null. data must hold zqid as a String, which
        // is read on success for the broadcast and the refresh event.
        val params = hashMapOf("data" to Gson().toJson(data))

        params["type"] = "app"
        if (attachment != null) {// 增加附加参数
            params["attachment"] = Gson().toJson(attachment)
        }
        request(
            FreeApi.api().addDisasterSituation(FreeApi.ApiPath.ZNZH_BUZ_SAVESZDXX, createBody(params)),
            object : ResultCallback<Any?>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("addDisasterSituation onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, dataResult: Any?) {
                    val zqId = data["zqid"] as String

                    sendSaveZq(zqId)
                    EasyToast.DEFAULT.show("操作成功")
                    requestEnd(0)
                    callback.invoke(dataResult)
                    RxBus.post(UpdateZqXxEvent(zqId))
                }

            })
    }

    fun getYjlddw() {
        request(
            FreeApi.api().getYjlddw(createBody(hashMapOf<String, Any>())),
            object : ResultCallback<List<YjLddwEntity>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "预警联动单位信息获取失败")
                }

                override fun onSuccess(code: Int, data: List<YjLddwEntity>?) {
                    if (data != null) {
                        // Flattens the units into one node list. Each entry becomes a node with 0
                        // in the parent slot and bqmc as its label. It is followed by one node for
                        // each item of its list, which carries the entry's id as parent and is
                        // labelled by lxr, else dwmc, else an empty string. For an entry E with
                        // two items, the list reads E, item1, item2.
                        val nodeList = arrayListOf<Node<Any, Any>>()
                        data.forEach {
                            nodeList.add(
                                Node(
                                    it.id,
                                    0,
                                    it.bqmc,
                                    it
                                )
                            )
                            it.list?.forEach { jt ->
                                nodeList.add(
                                    Node(
                                        jt.id,
                                        it.id,
                                        jt.lxr ?: jt.dwmc ?: "",
                                        jt
                                    )
                                )
                            }
                        }
                        mYjlldwList.postValue(nodeList)
                        requestEnd()
                    } else {
                        requestEnd(-1)
                    }
                }
            }
        )
    }

    /**
     * 指令初始化的默认车弹显示项
     */
    fun findFirstShowCjxx(): ClXx? {
        // Returns null when mJqStatus holds no value or when its cjxx is null or empty.
        val jqStatus = mJqStatus.value ?: return null
        val cjxx = jqStatus.data.cjxx
        if (cjxx.isNullOrEmpty()) {
            return null
        }
        if (jqStatus.myDeptsCjxx.isNotEmpty()) {// 有队伍加入时
            var filterCjxxSame: ClXx? = null
            run breaking@{
                // Picks the first entry of myDeptsCjxx whose czzt has a next status under
                // findNextJqStatus, or else the first entry of myDeptsCjxx. The labelled run lets
                // the return stop the scan at the first match.
                jqStatus.myDeptsCjxx.forEach {
                    if (jqStatus.findNextJqStatus(it.czzt) != null) {
                        filterCjxxSame = it
                        return@breaking
                    }
                }
            }
            return filterCjxxSame ?: jqStatus.myDeptsCjxx[0]
        } else {
            var myselfDeptId: ClXx? = null
            // cjxx is a list of groups, scanned in order for the first vehicle whose dept_id
            // equals data.dept_id1. Later groups are still visited, but the null check keeps the
            // first match. With no match, the first vehicle of the first group is returned.
            cjxx.forEach { super_list ->
                if (myselfDeptId == null) {
                    myselfDeptId =
                        super_list.find { cl_xx -> cl_xx.dept_id == jqStatus.data.dept_id1 }
                }
            }
            return myselfDeptId ?: cjxx[0][0]
        }
    }

}
