/*
 * Wraps the network calls behind one ViewModel. Most public methods build a request body from
 * their arguments and the logged-in userEntity, send it through FreeApi with request(), and then
 * do one of two things in the ResultCallback: post the result to a MutableLiveData field, or hand
 * it to a caller's lambda. Each path ends with requestEnd. mCjXxData is shared state: several
 * queries refill it, and status write-backs read its first record for the zqid. Successful
 * write-backs broadcast through MessageApi, post UpdateZqXxEvent on RxBus and often log a feedback
 * entry via saveSxh with the WeatherHolder position. Loosely typed replies are re-serialized with
 * Gson and read field by field with org.json.
 */
package com.cn.talrovo.chinafree.ui.warn

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.Constant.LocationType.*
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.MessageUtil.gcj02_To_Gps84
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.im_middleware.util.Tools
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.CaseDetailsBean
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
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.ResponseBean
import com.vincent.abcl.library_core.http.FreeApi.ApiPath.Companion.ZNZH_BUZ_GETTFSJXX
import com.vincent.abcl.library_core.http.FreeApi.ApiPath.Companion.ZNZH_BUZ_GETZQDT
import com.vincent.abcl.library_core.http.FreeApi.ApiPath.Companion.ZNZH_BUZ_GETZQRWLB
import com.vincent.abcl.library_core.http.FreeApi.ApiPath.Companion.ZNZH_BUZ_SAVESZDXX
import com.vincent.abcl.library_core.http.FreeApi.ApiPath.Companion.ZNZH_CHAT_SEARCHROOMANDROOMUSER
import com.vincent.abcl.library_core.http.FreeApi.ApiPath.Companion.ZNZH_ZNZH_GETDAMAGE
import com.vincent.abcl.library_core.http.FreeApi.ApiPath.Companion.ZNZH_ZNZH_GETRWZLXX
import com.vincent.abcl.library_core.http.FreeApi.ApiPath.Companion.ZNZH_ZNZH_GETSEYQXX
import com.vincent.abcl.library_core.http.FreeApi.ApiPath.Companion.ZNZH_ZNZH_GETZL
import com.vincent.abcl.library_core.http.FreeApi.ApiPath.Companion.ZNZH_ZNZH_UPDATERWZT
import com.vincent.abcl.library_core.http.FreeApi.ApiPath.Companion.ZNZH_ZNZH_UPDATEZL
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * The suppression covers locals that reuse outer names, such as var clzt = clzt in
 * updateClZzZt_Deprecated and val id inside the when branches of getReceviceInfo.
 */
@Suppress("NAME_SHADOWING")
class CaseDetailsViewModel : BaseViewModel() {
    val mDataList = MutableLiveData<List<CaseDetailsBean>>()
    /**
     * Written only by queryZqxx, which posts the same list here and to mCjXxData.
     */
    val mCjXxDetailData = MutableLiveData<List<CJXXData>>()
    /**
     * Record list read across the class. queryCjXx(Int) indexes into it, and receiverInstruction,
     * setTaskStatus and sendTaskInstructionMessage take its first element as the source of the
     * zqid. It is filled by queryCjXx(String), queryCjXx(Int) and queryZqxx. Readers use .value,
     * so they see only what has already been set, not a postValue still pending.
     */
    val mCjXxData = MutableLiveData<List<CJXXData>>()
    /**
     * Filled by getSxhCzLx with the dictionary entries for code ZHCS.
     */
    val mZhCsList = MutableLiveData<List<SystemDict>>()
    /**
     * Set by getXcXxById after blank fields of the entry have been filled with placeholder text.
     */
    val mSceneInfo = MutableLiveData<SceneInfo>()
    /**
     * Set by getFreeDocument; a miss or a failure leaves the previous value in place.
     */
    val mFreeDocumentBean = MutableLiveData<FreeDocumentBean>()
    /**
     * Set by getDocumentInfo; as with mFreeDocumentBean, a miss keeps the previous value.
     */
    val mDocInfo = MutableLiveData<DocumentInfo>()
    /**
     * Set by queryCzzn; an empty or null reply leaves the previous list in place.
     */
    val mCzznData = MutableLiveData<List<CzznData>>()
    val mSpxxData = MutableLiveData<PageData<SpxxData>>()
    /**
     * Set by getDeptRyxx, including when the reply is an empty list.
     */
    val mPersonData = MutableLiveData<List<PersonnelBean>>()
    /**
     * Set by queryDisasterSituation, which marks the nearest record with sfjlzj. saveSxh reads
     * this list to choose the disaster point that feedback is attached to, so it must be loaded
     * before saveSxh can take that path.
     */
    val mDisasterSituationInfo = MutableLiveData<List<DisasterSituationInfo>>()

    /**
     * Loads the dictionary for code ZHCS into mZhCsList. A null reply counts as failure, while an
     * empty list is still posted.
     */
    fun getSxhCzLx() {
        val data = hashMapOf("code" to "ZHCS")
        request(FreeApi.api().queryDict(createBody(data)), object :
            ResultCallback<List<SystemDict>>() {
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
     * Loads records for cjid id and replaces mCjXxData. The request asks for the first page of 20
     * and filters by the logged-in user's department and the comma-joined case-state flags. A null
     * or empty page counts as failure: a toast is shown and the previous list stays.
     */
    fun queryCjXx(id: String) {
        val map = HashMap<String, Any?>()
        map["deptid"] = userEntity.dept_id
        // Fourteen AJZT flags joined with commas and no spaces. queryCjXx(Int) builds the same
        // string, so a change to this filter has to be made in both places.
        map["ajzt"] =
            (AJZT_RECEIVE_ALARM.flag + "," + AJZT_RELEASE.flag + "," + AJZT_SET_OUT.flag + "," +
                    AJZT_BE_PRESENT.flag + "," + AJZT_OPEN.flag + "," + AJZT_WATER_START.flag + "," +
                    AJZT_CONTROL.flag + "," + AJZT_EXTINGUISH.flag + "," + AJZT_CLEAN_SITE.flag + "," +
                    AJZT_RETURN.flag + "," + AJZT_RETURN_TEAM.flag + "," + AJZT_CLOSE_CASE.flag + "," +
                    AJZT_TRANSITION.flag + "," + AJZT_OTHER.flag)
        map["size"] = 20
        map["current"] = 1
        map["cjid"] = id
        map["isapp"] = 1
        // The token is read from shared preferences under access_token, with an empty default. The
        // index-based refresh below does not send this field.
        map["XFAuth"] = EasySharedPreferences.getSPValue("access_token", "")
        request(FreeApi.api().getJqxxList(createBody(map)), object :
            ResultCallback<PageBean<List<CJXXData>>>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryCjXx onFailed $code $msg")
                EasyToast.DEFAULT.show("数据请求失败--$msg")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: PageBean<List<CJXXData>>?) {
                val records: List<CJXXData>? = data?.data
                if (records.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("服务器数据有误")
                    requestEnd(-1)
                    return
                }
                mCjXxData.postValue(records)
                requestEnd()
            }

        })
    }

    /**
     * With more than one call-out record, only the entry at index is refetched and put back at
     * index. With one record, the whole list is reloaded through queryZqxx using its id; with none
     * loaded there is nothing to refresh.
     */
    fun queryCjXx(index: Int) {
        val size = mCjXxData.value?.size ?: 0
        if (size > 1) {
            val map = HashMap<String, Any?>()
            map["deptid"] = userEntity.dept_id
            map["ajzt"] =
                (AJZT_RECEIVE_ALARM.flag + "," + AJZT_RELEASE.flag + "," + AJZT_SET_OUT.flag + "," +
                        AJZT_BE_PRESENT.flag + "," + AJZT_OPEN.flag + "," + AJZT_WATER_START.flag + "," +
                        AJZT_CONTROL.flag + "," + AJZT_EXTINGUISH.flag + "," + AJZT_CLEAN_SITE.flag + "," +
                        AJZT_RETURN.flag + "," + AJZT_RETURN_TEAM.flag + "," + AJZT_CLOSE_CASE.flag + "," +
                        AJZT_TRANSITION.flag + "," + AJZT_OTHER.flag)
            map["size"] = 20
            map["current"] = 1
            map["isapp"] = 1
            // index must lie within the current list, because the same position is read here and
            // written back in onSuccess.
            map["cjid"] = mCjXxData.value!![index].id
            request(FreeApi.api().getJqxxList(createBody(map)), object :
                ResultCallback<PageBean<List<CJXXData>>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryCjXx onFailed $code $msg")
                    EasyToast.DEFAULT.show("数据请求失败--$msg")
                }

                override fun onSuccess(code: Int, data: PageBean<List<CJXXData>>?) {
                    val records: List<CJXXData>? = data?.data
                    if (records.isNullOrEmpty()) {
                        EasyToast.DEFAULT.show("服务器数据有误")
                        return
                    }
                    // This copies the list and replaces the element at index in place. When the reply
                    // holds several records, only the first is kept.
                    val cjXxData = mCjXxData.value?.toMutableList()
                    cjXxData?.set(index, records.first())
                    mCjXxData.postValue(cjXxData)
                }

            })
        } else {
            // The single-record path also updates mCjXxDetailData through queryZqxx, which the
            // multi-record path leaves untouched.
            mCjXxData.value?.firstOrNull()?.let { queryZqxx(it.id) }
        }
    }

    /**
     * Fetches records by zqids, here a single id, and posts the reply to both mCjXxDetailData and
     * mCjXxData. Reloads after updateClZzZt and postProcessor, and the single-record path of
     * queryCjXx(Int), all come through here. An empty or null reply shows a toast and leaves both
     * lists unchanged.
     */
    fun queryZqxx(id: String) {
        val map = HashMap<String, Any?>()
        map["zqids"] = id
        request(FreeApi.api().queryZqxx(createBody(map)),
            object : ResultCallback<List<CJXXData>>() {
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
                        mCjXxDetailData.postValue(data)
                        mCjXxData.postValue(data)
                        requestEnd()
                    }
                }

            })
    }

    /**
     * Loads entries for the given czdxdm and mctype into mCzznData. Empty or null replies end as
     * failures without posting anything.
     */
    fun queryCzzn(czdxdm: String, mctype: String) {
        val data = hashMapOf(
            "czdxdm" to czdxdm, "mctype" to mctype
        )
        request(FreeApi.api().queryCzzn(createBody(data)), object :
            ResultCallback<List<CzznData>>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryCzzn onFailed $code $msg")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: List<CzznData>?) {
                if (data.isNullOrEmpty()) {
                    requestEnd(-1)
                } else {
                    mCzznData.postValue(data)
                    requestEnd()
                }
            }

        })

    }

    /**
     * Loads up to 50 mixed rows for zqid id and the current user, turning each into a
     * TaskInstruction. Rows whose type is 0 become tasks (type 0) and all others become
     * instructions (type 1). Results go to callback rather than to LiveData, and a failure
     * delivers null. A null reply calls neither the callback nor requestEnd.
     */
    fun getTaskInstructionList(index: Int, id: String, callback: (List<TaskInstruction>?) -> Unit) {
        val data: HashMap<String, Any> = hashMapOf(
            "zqid" to id,
            "userid" to userEntity.id,
            "size" to 50,
            "current" to 1,
            "key" to ""
        )
        request(FreeApi.api().getTaskInstructionList(ZNZH_ZNZH_GETRWZLXX, createBody(data)),
            object : ResultCallback<List<Any>>() {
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
                        val listData = mutableListOf<TaskInstruction>()
                        // Each row arrives as an untyped Gson object. Serializing it and reparsing
                        // with JSONObject lets the fields be read by name with opt defaults.
                        it.forEach { any ->
                            val json = Gson().toJson(any)
                            val jsonObject = JSONObject(json)
                            val itemId = jsonObject.optString("id")
                            // optInt returns 0 when type is absent or not a number, so such rows
                            // are read as tasks. For example, {"id":"a","mc":"x"} becomes a task
                            // titled x.
                            if (jsonObject.optInt("type") == 0) {
                                val title = jsonObject.optString("mc")
                                val type = 0
                                val content = jsonObject.optString("")
                                // optBoolean gives false when sfzyrw is absent; rwzt and dwzlzt
                                // default to 0 in the same way.
                                val importance = jsonObject.optBoolean("sfzyrw")
                                val endTime = jsonObject.optString("jzsj")
                                val state = jsonObject.optInt("rwzt")
                                listData.add(
                                    TaskInstruction(
                                        type,
                                        title,
                                        content,
                                        importance,
                                        endTime,
                                        state,
                                        itemId,
                                        id
                                    )
                                )
                            } else {
                                // Instructions carry no deadline and are never marked important.
                                // Their state comes from dwzlzt, not from rwzt.
                                val title = jsonObject.optString("zlmc")
                                val content = jsonObject.optString("zlnr")
                                val endTime = ""
                                val type = 1
                                val importance = false
                                val state = jsonObject.optInt("dwzlzt")

                                listData.add(
                                    TaskInstruction(
                                        type,
                                        title,
                                        content,
                                        importance,
                                        endTime,
                                        state,
                                        itemId,
                                        id
                                    )
                                )
                            }
                        }
                        // Both kinds keep the order of the reply and carry the zqid argument id as
                        // their last field.
                        callback.invoke(listData)
                        requestEnd()
                    }
                }

            })
    }

    fun getTaskList(
        rwzt: Int,
        id: String,
        current: Int,
        callback: (PageEntity<TaskInstruction>?) -> Unit
    ) {
        // Fetches one page of up to 50 tasks for zqid id; rwzt 0 is sent as null and any other
        // value as itself. The reply must be an object with records, total and current, because
        // getJSONArray and getInt throw when a key is absent. The callback gets a PageEntity, or
        // null on failure.
        val data: HashMap<String, Any?> = hashMapOf(
            "zqid" to id,
            "rwzt" to if (rwzt == 0) null else rwzt,
            "size" to 50,
            "current" to current
        )
        request(
            FreeApi.api().getTaskList(ZNZH_BUZ_GETZQRWLB, createBody(data)),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getTaskList onFailed $code  $msg")
                    requestEnd(-1)
                    callback.invoke(null)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    data?.apply {
                        val json = Gson().toJson(this)
                        val jsonObject = JSONObject(json)
                        val jsonArray = jsonObject.getJSONArray("records")
                        val listData = mutableListOf<TaskInstruction>()
                        for (index in 0 until jsonArray.length()) {
                            val instructionObj = jsonArray.getJSONObject(index)
                            val title = instructionObj.optString("mc")
                            val content = instructionObj.optString("dept_name")
                            val isImportance = false
                            val type = 0
                            val endTime = instructionObj.optString("sj")
                            // An absent rwzt reads as an empty string and becomes 0. Any other
                            // text goes through Integer.parseInt, so "3" gives 3.
                            val rwzt =
                                if ("" == instructionObj.optString("rwzt")) 0 else Integer.parseInt(
                                    instructionObj.optString(
                                        "rwzt"
                                    )
                                )
                            val pkId = instructionObj.optString("id")
                            listData.add(
                                TaskInstruction(
                                    type,
                                    title,
                                    content,
                                    isImportance,
                                    endTime,
                                    rwzt,
                                    pkId,
                                    ""
                                )
                            )
                        }
                        // After construction, total and current are overwritten with the reply's
                        // values and data with the parsed rows. A page of 50 therefore still
                        // reports the server's total.
                        callback.invoke(PageEntity<TaskInstruction>(20, 1, 1).apply {
                            this.total = jsonObject.getInt("total")
                            this.current = jsonObject.getInt("current")
                            this.data = listData
                        })
                        requestEnd()
                    }
                }

            })
    }

    /**
     * Loads instructions for zqid id addressed to the current user, with index as the zlzt filter
     * (0 is sent as null). The reply is a bare JSON array, and each element becomes a type 1
     * TaskInstruction. A failure delivers null; a null reply calls neither the callback nor
     * requestEnd.
     */
    @SuppressWarnings("Unchecked")
    fun getInstructionList(index: Int, id: String, callback: (List<TaskInstruction>?) -> Unit) {
        val data: HashMap<String, Any?> = hashMapOf(
            "zqid" to id,
            "jsdwid" to userEntity.id,
            "zlzt" to if (index == 0) null else index
        )
        request(FreeApi.api().getInstructionList(ZNZH_ZNZH_GETZL, createBody(data)),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getInstructionList onFailed $code  $msg")
                    requestEnd(-1)
                    callback.invoke(null)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    data?.apply {
                        val json = Gson().toJson(this)
                        val jsonArray = JSONArray(json)
                        val listData = mutableListOf<TaskInstruction>()
                        for (index in 0 until jsonArray.length()) {
                            val instructionObj = jsonArray.getJSONObject(index)
                            val title = instructionObj.optString("zlmc")
                            val content = instructionObj.optString("zlnr")
                            val isImportance = false
                            val type = 1
                            val endTime = instructionObj.optString("fssj")
                            // dwzlzt is used when present and numeric, else zlzt, else 0. So
                            // {"dwzlzt":3,"zlzt":2} gives 3 and {"zlzt":2} gives 2.
                            val rwzt = instructionObj.optInt("dwzlzt", instructionObj.optInt("zlzt"))
                            val pkId = instructionObj.optString("id")
                            // Unlike getTaskInstructionList, the zqid stored on each item comes
                            // from the row itself, not from the argument.
                            val zqid = instructionObj.optString("zqid")
                            listData.add(
                                TaskInstruction(
                                    type,
                                    title,
                                    content,
                                    isImportance,
                                    endTime,
                                    rwzt,
                                    pkId,
                                    zqid
                                )
                            )
                        }

                        callback.invoke(listData)
                        requestEnd()
                    }
                }

            })

    }

    /**
     * Dispatches on infoType to one of five sources, 0 to 4. Each source's rows become
     * ReceviceInfo items tagged with that number and are delivered as one PageEntity; any other
     * infoType sends nothing and never calls back. current is used by sources 1, 2 and 4, size
     * only by 2, and id by 1 to 4. Every failure path calls back with null.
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
                // Case 0 is a GET on the dzxx path under IMSConfig.proxyUrl. It takes no paging
                // arguments, and the whole merged list comes back as one page.
                request(
                    FreeApi.api().getDzxxInfo("${IMSConfig.proxyUrl}/dzxx"),
                    object : ResultCallback<Any>() {
                        override fun onFailed(code: Int, msg: String?) {
                            EasyLog.DEFAULT.e("getReceviceInfo onFailed $code  $msg")
                            requestEnd(-1)
                            callback.invoke(null)
                        }

                        override fun onSuccess(code: Int, data: Any?) {
                            data?.apply {
                                val json = JSONObject(Gson().toJson(this))
                                // ldxx and ypxx are arrays whose first element is itself an array
                                // of records. The cast throws if either first element is not an
                                // array.
                                val ldjqJsonArray = json.getJSONArray("ldxx").get(0) as JSONArray
                                val ypjqJsonArray = json.getJSONArray("ypxx").get(0) as JSONArray
                                val listData = mutableListOf<ReceviceInfo>()
                                // 两组数据按 DZSJ 从大到小合并
                                while (!(ldjqJsonArray.isNull(0) && ypjqJsonArray.isNull(0))) {
                                    // Each pass removes the head of one array through
                                    // createReceviceInfoForList, which is what ends the loop:
                                    // isNull(0) becomes true once an array is empty. When both
                                    // arrays have heads, the larger DZSJ string by plain text
                                    // comparison goes first, and equal values take ypxx. Example:
                                    // heads "10:05" (ldxx) and "09:40" (ypxx) emit the ldxx
                                    // record, and ldxx's next head is then compared with "09:40".
                                    // Text comparison orders times correctly only when all of them
                                    // share one format.
                                    if (ldjqJsonArray.isNull(0) && !ypjqJsonArray.isNull(0)) {
                                        createReceviceInfoForList(ypjqJsonArray, listData)
                                    } else if (ypjqJsonArray.isNull(0) && !ldjqJsonArray.isNull(0)) {
                                        createReceviceInfoForList(ldjqJsonArray, listData)
                                    } else {
                                        val ldsj =
                                            ldjqJsonArray.getJSONObject(0).optString("DZSJ", "")
                                        val ypsj =
                                            ypjqJsonArray.getJSONObject(0).optString("DZSJ", "")
                                        if (ldsj.compareTo(ypsj) > 0) {
                                            createReceviceInfoForList(
                                                ldjqJsonArray,
                                                listData
                                            )
                                        } else {
                                            createReceviceInfoForList(
                                                ypjqJsonArray,
                                                listData
                                            )
                                        }
                                    }
                                }
                                // total is the merged size and current is 1, so callers get every
                                // record in one page.
                                callback.invoke(PageEntity<ReceviceInfo>(listData.size, 1, 1).apply {
                                    this.total = listData.size
                                    this.current = 1
                                    this.data = listData
                                })
                                requestEnd()
                            }
                        }

                    })
            }
            // Case 1 asks for page current with 10 items per page; the size argument is not used
            // here.
            1 -> {
                request(
                    FreeApi.api().getTfsjxx(
                        ZNZH_BUZ_GETTFSJXX, createBody(
                            hashMapOf(
                                "zqid" to id,
                                "zt" to "",
                                "current" to current,
                                "size" to 10
                            )
                        )
                    ), object : ResultCallback<PageData<Any>>() {
                        override fun onFailed(code: Int, msg: String?) {
                            EasyLog.DEFAULT.e("getReceviceInfo onFailed $code  $msg")
                            EasyToast.DEFAULT.show(msg ?: "请求失败")
                            requestEnd(-1)
                            callback.invoke(null)
                        }

                        override fun onSuccess(code: Int, data: PageData<Any>?) {
                            data?.let {
                                // A null records field is read as an empty array, giving an empty
                                // page rather than an error.
                                val jsonArr =
                                    JSONArray(data.records?.let { Gson().toJson(it) } ?: "[]")
                                val listData = mutableListOf<ReceviceInfo>()
                                for (index in 0 until jsonArr.length()) {
                                    val jsonObject = jsonArr.getJSONObject(index)
                                    // Any exception while reading one row drops just that row; the
                                    // other rows are kept.
                                    try {
                                        val id = jsonObject.optString("id")
                                        val title =
                                            (jsonObject.optString("mc") + "(" + jsonObject.optString(
                                                "ztmc"
                                            ) + ")")
                                        // dz A, gkms B and real_name C give "地址：A\n概况描述：B\n上报人：C",
                                        // and absent fields show as empty text. The title is built
                                        // the same way: mc X and ztmc Y give "X(Y)".
                                        val content =
                                            ("地址：" + jsonObject.optString("dz")
                                                    + "\n概况描述：" + jsonObject.optString("gkms")
                                                    + "\n上报人：" + jsonObject.optString(
                                                "real_name"
                                            ))
                                        val time = jsonObject.optString("fssj")
                                        listData.add(
                                            ReceviceInfo(
                                                1,
                                                id,
                                                title,
                                                content, time, 0,
                                                jsonObject
                                            )
                                        )
                                    } catch (e: Exception) {
                                    }
                                }
                                // total counts only the rows of this page, so a caller cannot tell
                                // from it whether more pages exist.
                                callback.invoke(PageEntity<ReceviceInfo>(listData.size, 1, 1).apply {
                                    this.total = listData.size
                                    this.current = 1
                                    this.data = listData
                                })
                                requestEnd()
                            }
                        }
                    }
                )

            }
            // Case 2 sends size and current as pageSize and pageCurrent, with ywx 1. It accepts
            // two reply shapes: an object with records, total and current, or a bare array.
            2 -> {
                request(
                    FreeApi.api().getFxyj(
                        createBody(
                            hashMapOf(
                                "ywx" to 1,
                                "zqid" to id,
                                "pageSize" to size,
                                "pageCurrent" to current
                            )
                        )
                    ), object : ResultCallback<Any>() {
                        override fun onFailed(code: Int, msg: String?) {
                            EasyLog.DEFAULT.e("getReceviceInfo onFailed $code  $msg")
                            EasyToast.DEFAULT.show(msg ?: "请求失败")
                            requestEnd(-1)
                            callback.invoke(null)
                        }

                        override fun onSuccess(code: Int, data: Any?) {
                            data?.let {
                                var jsonObj = JSONObject()
                                var isRecords = true
                                try {
                                    // Parsing the text of a JSON array as a JSONObject throws,
                                    // which is how a bare array is detected and isRecords set to
                                    // false.
                                    jsonObj = JSONObject(Gson().toJson(data))
                                } catch (e: Exception) {
                                    isRecords = false
                                }
                                // Any other failure to find an array ends in an empty page rather
                                // than a failed callback.
                                val itemArr: JSONArray = try {
                                    if (isRecords) jsonObj.getJSONArray("records") else JSONArray(
                                        Gson().toJson(data)
                                    )
                                } catch (e: Exception) {
                                    JSONArray()
                                }

                                val listPt = java.util.ArrayList<ReceviceInfo>()
                                for (i in 0 until itemArr.length()) {
                                    val itemObj = itemArr.getJSONObject(i)
                                    listPt.add(
                                        ReceviceInfo(
                                            2, itemObj.optString("id"),
                                            itemObj.optString("mc"),
                                            itemObj.optString("yjnr"),
                                            itemObj.optString("fbsj"), 0, itemObj
                                        )
                                    )
                                }

                                val page = PageEntity<ReceviceInfo>(size, 1, 1)
                                if (isRecords) {
                                    page.total = jsonObj.optInt("total", 0)
                                    page.current = jsonObj.optInt("current", 1)
                                } else {
                                    // For a bare array, the total is estimated as all earlier full
                                    // pages plus this one. With size 10, current 3 and 4 items it
                                    // is 10*2+4 = 24; a full page of 10 gives 30.
                                    page.total = size * (current - 1) +
                                            (if (listPt.size < size) listPt.size else size)
                                    page.current = current
                                }
                                page.data = listPt
                                callback.invoke(page)
                                requestEnd()
                            }
                        }

                    })
            }
            // Case 3 asks for the entries of the listed czlx codes for zqid id, with no paging.
            3 -> {
                request(
                    FreeApi.api().getZqdt(
                        ZNZH_BUZ_GETZQDT, createBody(
                            hashMapOf(
                                "zqid" to id, "czlx" to "12,28,16,13,18,19,10,11,17,29"
                            )
                        )
                    ), object : ResultCallback<Any>() {
                        override fun onFailed(code: Int, msg: String?) {
                            EasyLog.DEFAULT.e("getReceviceInfo onFailed $code  $msg")
                            EasyToast.DEFAULT.show(msg ?: "请求失败")
                            requestEnd(-1)
                            callback.invoke(null)
                        }

                        override fun onSuccess(code: Int, data: Any?) {
                            data?.let {
                                val jsonArr = JSONArray(Gson().toJson(data))
                                val listData = mutableListOf<ReceviceInfo>()
                                for (index in 0 until jsonArr.length()) {
                                    val jsonObject = jsonArr.getJSONObject(index)
                                    try {
                                        val cznr = jsonObject.optString("content")
                                        // content holds a JSON text of its own, and title is its
                                        // lx. Entries whose content does not parse, or whose text
                                        // is empty, are skipped.
                                        val cznrObj = JSONObject(cznr)
                                        val title = cznrObj.optString("lx") ?: ""
                                        val time = jsonObject.optString("time")
                                        if (!cznrObj.optString("text").isNullOrEmpty())
                                            listData.add(
                                                ReceviceInfo(
                                                    3, jsonObject.optString("id"),
                                                    title, cznrObj.optString("text"), time, 0,
                                                    jsonObject
                                                )
                                            )
                                    } catch (e: Exception) {
                                    }
                                }
                                callback.invoke(PageEntity<ReceviceInfo>(listData.size, 1, 1).apply {
                                    this.total = listData.size
                                    this.current = 1
                                    this.data = listData
                                })
                                requestEnd()
                            }
                        }
                    })
            }
            // Case 4 reads up to 50 entries of page current from a bare array reply. The size
            // argument is ignored, and total again equals the count on this page.
            4 -> {
                request(
                    FreeApi.api().getSeyqxx(
                        ZNZH_ZNZH_GETSEYQXX, createBody(
                            hashMapOf(
                                "zqid" to id,
                                "pageSize" to 50,
                                "pageCurrent" to current
                            )
                        )
                    ), object : ResultCallback<Any>() {
                        override fun onFailed(code: Int, msg: String?) {
                            EasyLog.DEFAULT.e("getTaskList onFailed $code  $msg")
                            EasyToast.DEFAULT.show(msg ?: "请求失败")
                            requestEnd(-1)
                            callback.invoke(null)
                        }

                        override fun onSuccess(code: Int, data: Any?) {
                            data?.apply {
                                val json = Gson().toJson(this)
                                val jsonArray = JSONArray(json)
                                val listData = mutableListOf<ReceviceInfo>()
                                for (index in 0 until jsonArray.length()) {
                                    val instructionObj = jsonArray.getJSONObject(index)
                                    val id = instructionObj.optString("id")
                                    val title = instructionObj.optString("mc")
                                    val content = instructionObj.optString("yqnr")
                                    val time = instructionObj.optString("fbsj")
                                    listData.add(
                                        ReceviceInfo(
                                            4,
                                            id,
                                            title,
                                            content,
                                            time,
                                            0,
                                            instructionObj
                                        )
                                    )
                                }
                                callback.invoke(PageEntity<ReceviceInfo>(listData.size, 1, 1).apply {
                                    this.current = 1
                                    this.total = listData.size
                                    this.data = listData
                                })
                                requestEnd()
                            }
                        }

                    })
            }
            else -> {
            }
        }
    }

    /**
     * Removes and converts the head of jsonArray, so each call shortens the array it is given; the
     * merge loop in getReceviceInfo depends on this to terminate. Each labelled line is added only
     * when its field is non-empty. With DZ "X" and DZDJ empty, the content is "震中地址：X\n" alone.
     */
    private fun createReceviceInfoForList(jsonArray: JSONArray, list: MutableList<ReceviceInfo>) {
        val ldjqJsonObject = jsonArray.remove(0) as JSONObject
        val content = StringBuilder()
        content.append(
            if (!ldjqJsonObject.optString("DZ").isNullOrEmpty())
                "震中地址：${ldjqJsonObject.optString("DZ")}\n" else ""
        )
        content.append(
            if (!ldjqJsonObject.optString("DZDJ").isNullOrEmpty())
                "等级：${ldjqJsonObject.optString("DZDJ")}\n" else ""
        )
        // The coordinate line depends only on GIS_X; GIS_Y is printed as found, empty or not.
        content.append(
            if (!ldjqJsonObject.optString("GIS_X").isNullOrEmpty())
                "坐标：(${ldjqJsonObject.optString("GIS_X")},${ldjqJsonObject.optString(
                    "GIS_Y"
                )})\n" else ""
        )
        content.append(
            if (!ldjqJsonObject.optString("ZYSD").isNullOrEmpty())
                "震源深度：${ldjqJsonObject.optString("ZYSD")}\n" else ""
        )
        content.append(
            if (!ldjqJsonObject.optString("DZLY").isNullOrEmpty())
                "来源：${ldjqJsonObject.optString("DZLY")}\n" else ""
        )
        // Items are tagged type 0, titled by MC and timed by DZSJ, and they keep the raw object.
        list.add(
            ReceviceInfo(
                0, ldjqJsonObject.optString("ID"),
                ldjqJsonObject.optString("MC"), content.toString(),
                ldjqJsonObject.optString("DZSJ"), 0, ldjqJsonObject
            )
        )
    }

    /**
     * Sends zlzt "2" for instruction id and the current user. Only after success does it broadcast
     * the change and save the feedback entry "指令<mc>已签收" with the current position, then call
     * callback. On failure none of these run.
     */
    fun receiverInstruction(id: String, mc: String, callback: () -> Unit) {
        val data = hashMapOf(
            "zlid" to id,
            "data" to Gson().toJson(
                hashMapOf(
                    "zlzt" to "2",
                    "jsdwid" to userEntity.id
                )
            )
        )
        request(FreeApi.api().setInstructionStatus(ZNZH_ZNZH_UPDATEZL, createBody(data)),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show("操作失败")
                    EasyLog.DEFAULT.e("receiverInstruction onFailed $msg")
                    requestEnd(-1)
                }

                // requestEnd comes before saveSxh, which starts a request of its own and ends it
                // separately.
                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd()
                    sendTaskInstructionMessage(id, mc, 1, "2")
                    // WeatherHolder.x and y go through saveDecimals with 6 and then
                    // gcj02_To_Gps84. The resulting pair is written as result[1] then result[0],
                    // separated by a comma, under type xy.
                    val result =
                        gcj02_To_Gps84(
                            ConvertUtils.saveDecimals(6, WeatherHolder.x),
                            ConvertUtils.saveDecimals(6, WeatherHolder.y)
                        )
                    val list = mutableListOf<SxhLx>()
                    list.add(SxhLx("xy", "${result[1]},${result[0]}"))
                    // Saved under the zqid of the first record in mCjXxData, or an empty zqid when
                    // no list is set. first() throws on an empty list, so records must be loaded
                    // before this runs.
                    saveSxh(
                        mCjXxData.value?.first()?.id ?: "",
                        "指令" + mc + "已签收",
                        list,
                        false,
                        false
                    )
                    callback.invoke()
                    EasyToast.DEFAULT.show("签收成功")
                }
            })

    }

    /**
     * Sends the new rwzt for task id. Success broadcasts it as a type 0 message, saves a feedback
     * entry under czlx 23, then calls callback.
     */
    fun setTaskStatus(id: String, mc: String, rwzt: String, callback: () -> Unit) {
        val data = hashMapOf(
            "id" to id,
            "rwzt" to rwzt
        )
        request(FreeApi.api().setTaskStatus(ZNZH_ZNZH_UPDATERWZT, createBody(data)),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                    EasyLog.DEFAULT.e("setTaskStatus onFailed $msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd()
                    sendTaskInstructionMessage(id, mc, 0, rwzt)
                    val result =
                        gcj02_To_Gps84(
                            ConvertUtils.saveDecimals(6, WeatherHolder.x),
                            ConvertUtils.saveDecimals(6, WeatherHolder.y)
                        )
                    val list = mutableListOf<SxhLx>()
                    list.add(SxhLx("xy", "${result[1]},${result[0]}"))
                    // Example: rwzt "3" with mc A yields "任务A已处置完毕". An unmapped value such as "4"
                    // is inserted as it is, giving "任务A已4".
                    val action: String = when (rwzt) {
                        "2" -> "开始处置"
                        "3" -> "处置完毕"
                        else -> rwzt
                    }
                    saveSxh(
                        mCjXxData.value?.first()?.id ?: "",
                        "任务" + mc + "已" + action,
                        list,
                        false,
                        false,
                        czlx = "23",
                        czlxmc = "文书信息"
                    )
                    callback.invoke()
                    EasyToast.DEFAULT.show("操作成功")
                }

            })
    }

    /**
     * 发送指令或任务消息
     *
     * @param id      ID
     * @param mc      标题
     * @param type    0：任务
     * @param rwzt    状态
     */
    private fun sendTaskInstructionMessage(id: String, mc: String, type: Int, rwzt: String) {
        // The first record of mCjXxData supplies zqid and the case fields; with no list set, they
        // are sent as empty strings. receiverInstruction passes type 1 and setTaskStatus passes
        // type 0.
        val jqxxData = mCjXxData.value?.first()
        val msg = HashMap<String, Any?>()
        msg["id"] = id
        msg["mc"] = mc
        msg["zqid"] = jqxxData?.id ?: ""
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["sendDeptName"] = userEntity.dept_name
        msg["type"] = type
        msg["xzqhmc"] = jqxxData?.xzqhmc ?: ""
        msg["ajlxmc"] = jqxxData?.ajlxmc ?: ""
        // ajdjbh is looked up in Constant.ZQDJ, and a key without an entry yields an empty value.
        msg["ajdj"] = Constant.ZQDJ[jqxxData?.ajdjbh] ?: ""
        msg["ajlxmc"] = jqxxData?.ajlxmc ?: ""
        msg["rwzt"] = rwzt
        // sj is the send time as formatted by Tools.getDate.
        msg["sj"] = Tools.getDate(System.currentTimeMillis())
        val messageMap = HashMap<String, Any?>()
        // This message goes out with cmd ZHZH_RWZL through sendTaskInstructionMessage, while the
        // state messages below use sendSystemMessage.
        messageMap["cmd"] = PmqEnum.ZHZH_RWZL
        messageMap["msg"] = msg
        MessageApi.sendTaskInstructionMessage(messageMap)
    }

    /**
     * The parameters come in the order y then x. They are stored as strings under gis_x and gis_y,
     * with address as bz and utype "updateXY", and the whole map is wrapped as one JSON string
     * under data.
     */
    fun updateLocal(jqId: String, y: Double, x: Double, address: String) {
        val map = HashMap<String, Any?>()
        map["id"] = jqId
        map["gis_x"] = x.toString()
        map["gis_y"] = y.toString()
        map["utype"] = "updateXY"
        map["bz"] = address

        request(
            FreeApi.api().updateLocation(createBody(hashMapOf("data" to Gson().toJson(map)))),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("updateLocal onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "更正位置操作失败")
                    requestEnd(-1)
                }

                // On success the change is broadcast with BUZ_ZQXX_UPXY and UpdateZqXxEvent for
                // jqId. Failure shows the server message or a fallback toast.
                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("操作成功")
                    sendUpdateZqLocation(jqId)
                    requestEnd()
                    RxBus.post(UpdateZqXxEvent(jqId))
                }

            })
    }

    /**
     * 更新车辆执勤状态
     * 旧的接口，会自动推导车辆执勤状态，不推荐使用
     *
     * @param zqId                  灾情id
     * @param clId                  车辆id
     * @param cjId                  车辆集结ID
     * @param clzt                  车辆执勤状态
     * @param index                 成功后要刷新的出警信息在列表中的下标
     * @param isAutoUpgrade         是否自动升级车辆执勤状态
     * @param cdxx                  车位信息
     * @param callback              结束后的回调
     */
    fun updateClZzZt_Deprecated(
        zqId: String,
        clId: String,
        cjId: String,
        clzt: String,
        index: Int = mCjXxData.value?.indexOfFirst { it.id == zqId } ?: 0,
        isAutoUpgrade: Boolean = true,
        cdxx: JSONArray = JSONArray(),
        callback: () -> Unit = {}
    ) {
        // clzt is shadowed so the auto-upgrade can rewrite it. With isAutoUpgrade, each known
        // state moves one step along NOTICE, SET_OUT, EN_ROUTE, BE_PRESENT, WATER_START,
        // WATER_STOP, RETURN_TEAM, AWAIT_ORDERS. For example, passing CAR_EN_ROUTE.flag sends
        // CAR_BE_PRESENT.flag. AWAIT_ORDERS and states outside this chain are sent unchanged.
        var clzt = clzt
        if (isAutoUpgrade) {
            if (clzt == CAR_NOTICE.flag) {
                clzt = CAR_SET_OUT.flag
            } else if (clzt == CAR_SET_OUT.flag) {
                clzt = CAR_EN_ROUTE.flag
            } else if (clzt == CAR_EN_ROUTE.flag) {
                clzt = CAR_BE_PRESENT.flag
            } else if (clzt == CAR_BE_PRESENT.flag) {
                clzt = CAR_WATER_START.flag
            } else if (clzt == CAR_WATER_START.flag) {
                clzt = CAR_WATER_STOP.flag
            } else if (clzt == CAR_WATER_STOP.flag) {
                clzt = CAR_RETURN_TEAM.flag
            } else if (clzt == CAR_RETURN_TEAM.flag) {
                clzt = CAR_AWAIT_ORDERS.flag
            }
        }

        val param = HashMap<String, Any>()
        val list = ArrayList<HashMap<String, Any>>()
        // cdxx entries go out only when the final state is SET_OUT; with auto-upgrade, that means
        // passing CAR_NOTICE.flag. Each entry is reduced to clid, dbld, cdrs and cjid, with absent
        // keys as empty strings.
        if (clzt == CAR_SET_OUT.flag && cdxx.length() > 0) {
            for (i in 0 until cdxx.length()) {
                val mapTemp = HashMap<String, Any>()
                mapTemp["clid"] = cdxx.getJSONObject(i).optString("clid")
                mapTemp["dbld"] = cdxx.getJSONObject(i).optString("dbld")
                mapTemp["cdrs"] = cdxx.getJSONObject(i).optString("cdrs")
                mapTemp["cjid"] = cdxx.getJSONObject(i).optString("cjid")
                list.add(mapTemp)
            }
        }
        // All vehicle fields are serialized into one JSON string under cldata.
        param["cldata"] = Gson().toJson(
            hashMapOf(
                "clid" to clId, "zqid" to zqId, "cjid" to cjId, "clzzzt" to clzt,
                "dept_id" to userEntity.dept_id, "cdxx" to list
            )
        )
        request(FreeApi.api().updateClZzZt(createBody(param)), object : ResultCallback<SetCLZTBean>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("updateClZzZt onFailed $msg")
                EasyToast.DEFAULT.show(msg ?: "操作失败")
            }

            override fun onSuccess(code: Int, data: SetCLZTBean?) {
                requestEnd()
                // The broadcast is sent only when the reply carries upclxx; the refresh, event and
                // callback below run either way.
                data?.upclxx?.let {
                    sendUpdateClZzZt(
                        zqId,
                        clId, it
                    )
                }
                // The default index is that of the call-out record of zqId, refreshed by queryCjXx(Int).
                queryCjXx(index)
                RxBus.post(UpdateZqXxEvent(zqId))
                callback.invoke()
            }

        })
    }

    /**
     * 更新车辆执勤状态
     *
     * @param zqId                  灾情id
     * @param clId                  车辆id
     * @param cjId                  车辆集结ID
     * @param clzt                  车辆执勤状态
     * @param cdxx                  车位信息
     * @param callback              结束后的回调
     */
    fun updateClZzZt(
        zqId: String,
        clId: String,
        cjId: String,
        clzt: String,
        cdxx: JSONArray = JSONArray(),
        callback: () -> Unit = {}
    ) {
        // Same request as updateClZzZt_Deprecated but without the auto-upgrade. clzt is sent
        // exactly as given, and the body also carries gpsbh and the current position.
        val param = HashMap<String, Any>()
        val list = ArrayList<HashMap<String, Any>>()
        if (clzt == CAR_SET_OUT.flag && cdxx.length() > 0) {
            for (i in 0 until cdxx.length()) {
                val mapTemp = HashMap<String, Any>()
                mapTemp["clid"] = cdxx.getJSONObject(i).optString("clid")
                mapTemp["dbld"] = cdxx.getJSONObject(i).optString("dbld")
                mapTemp["cdrs"] = cdxx.getJSONObject(i).optString("cdrs")
                mapTemp["cjid"] = cdxx.getJSONObject(i).optString("cjid")
                list.add(mapTemp)
            }
        }
        val result =
            gcj02_To_Gps84(
                ConvertUtils.saveDecimals(6, WeatherHolder.x),
                ConvertUtils.saveDecimals(6, WeatherHolder.y)
            )
        // x takes result[1] and y takes result[0], the same order used by the xy feedback entries.
        param["cldata"] = Gson().toJson(
            hashMapOf(
                "clid" to clId, "zqid" to zqId, "cjid" to cjId, "clzzzt" to clzt,
                "dept_id" to userEntity.dept_id, "cdxx" to list, "gpsbh" to userEntity.gpsbh,
                "x" to result[1].toString(), "y" to result[0].toString()
            )
        )
        request(FreeApi.api().updateClZzZt(createBody(param)), object : ResultCallback<SetCLZTBean>() {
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
                // The reload goes by zqId through queryZqxx, replacing mCjXxData and
                // mCjXxDetailData with the server's copy instead of patching one index.
                queryZqxx(zqId)
                RxBus.post(UpdateZqXxEvent(zqId))
                callback.invoke()
            }

        })
    }

    /**
     * Sends zzzt for zqid as a JSON string under data. On success it sends SXH_SAVE and posts
     * UpdateZqXxEvent before calling callback. Failure shows a toast and skips callback.
     */
    fun updateJqzt(zqid: String, zzzt: String, callback: () -> Unit) {
        val map = HashMap<String, Any?>()
        map["zqid"] = zqid
        map["zzzt"] = zzzt
        val data = HashMap<String, Any?>()
        data["data"] = Gson().toJson(map)
        request(FreeApi.api().setJqzt(createBody(data)), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("buz_SetJqzt onFailed $code $msg")
                EasyToast.DEFAULT.show("数据请求失败--$msg")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: Any?) {
                requestEnd()
                sendSaveZq(zqid)
                RxBus.post(UpdateZqXxEvent(zqid))
                callback.invoke()
            }
        })
    }

    /**
     * Sends a system message with cmd CLZT_SAVE addressed to the user's department, then posts
     * UpdateZqXxEvent locally. upclxx is passed through as received.
     */
    private fun sendUpdateClZzZt(zqId: String, clId: String, upclxx: Any) {
        val msg = HashMap<String, Any?>()
        msg["upclxx"] = upclxx
        msg["zqid"] = zqId
        msg["clid"] = clId
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        val messageMap = HashMap<String, Any?>()
        messageMap["cmd"] = PmqEnum.CLZT_SAVE
        messageMap["msg"] = msg
        MessageApi.sendSystemMessage(messageMap)
        RxBus.post(UpdateZqXxEvent(zqId))
    }

    /**
     * Sends a system message with cmd BUZ_ZQXX_UPXY naming zqId and the sender, then posts
     * UpdateZqXxEvent locally.
     */
    private fun sendUpdateZqLocation(zqId: String) {
        val msg = HashMap<String, Any?>()
        msg["zqid"] = zqId
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        val messageMap = HashMap<String, Any?>()
        messageMap["cmd"] = PmqEnum.BUZ_ZQXX_UPXY
        messageMap["msg"] = msg
        MessageApi.sendSystemMessage(messageMap)
        RxBus.post(UpdateZqXxEvent(zqId))
    }

    /**
     * Loads scene info for id into mSceneInfo. Before posting, blank fields of every entry are
     * filled: rsmj with "0" and the six other checked fields with "无", so an empty bkrs shows "无".
     */
    fun getXcXxById(id: String) {
        request(FreeApi.api().querySceneInfo(createBody(hashMapOf("id" to id))),
            object : ResultCallback<List<SceneInfo>>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "查询现场信息请求失败")
                }

                override fun onSuccess(code: Int, data: List<SceneInfo>?) {
                    requestEnd()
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
                    // An empty or null list posts null, which the popup shows as "无".
                    mSceneInfo.postValue(data?.firstOrNull())
                }

            }
        )
    }

    fun getFreeDocument(id: String) {
        request(FreeApi.api().queryFreeDocument(createBody(hashMapOf("id" to id))),
            object : ResultCallback<List<FreeDocumentBean>>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                    EasyToast.DEFAULT.show("查询火场文书请求失败")
                }

                override fun onSuccess(code: Int, data: List<FreeDocumentBean>?) {
                    requestEnd()
                    // Only a found document is posted: DisasterSxhFragment's popup takes no null.
                    data?.firstOrNull()?.let { mFreeDocumentBean.postValue(it) }
                }

            }
        )
    }

    fun getDocumentInfo(id: String) {
        request(FreeApi.api().queryDocumentInfo(createBody(hashMapOf("id" to id))),
            object : ResultCallback<List<DocumentInfo>>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "查询文电信息请求失败")
                }

                override fun onSuccess(code: Int, data: List<DocumentInfo>?) {
                    requestEnd()
                    // As above, only a found document is posted.
                    data?.firstOrNull()?.let { mDocInfo.postValue(it) }
                }

            }
        )
    }

    /**
     * @param files first:0图片,1视频,2音频
     */
    fun uploadFile(files: List<Pair<Int, File>>, id: String, text: String) {
        val filesBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (pair in files) {
            filesBody.addFormDataPart(
                "files", pair.second.name, RequestBody.create(
                    "multipart/form-data".toMediaTypeOrNull(),
                    pair.second
                )
            )
        }
        filesBody.build()
        // The upload body comes from createFileBody. WJSCSFZWBASE64 chooses both its form and the
        // path, /upbase64 or /uploader.
        request(FreeApi.api().uploadFile(createFileBody(files, FunConfigConstant.WJSCSFZWBASE64),
            IMSConfig.getUploadFormatUrlForPost(if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader")),
            object : ResultCallback<List<String>>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                }

                override fun onSuccess(code: Int, data: List<String>?) {
                    EasyToast.DEFAULT.show("操作成功")
                    val list = mutableListOf<SxhLx>()
                    // Returned links are paired with files by position, so the reply must be in
                    // the same order and no longer than files. A first value of 0, 1 or 2 tags the
                    // link as image, video or audio; any other value drops it.
                    data?.forEachIndexed { index, item ->
                        when (files[index].first) {
                            0 -> {
                                list.add(SxhLx("image", item))
                            }
                            1 -> {
                                list.add(SxhLx("video", item))
                            }
                            2 -> {
                                list.add(SxhLx("audio", item))
                            }
                            else -> {
                            }
                        }
                    }
                    val result =
                        gcj02_To_Gps84(
                            ConvertUtils.saveDecimals(6, WeatherHolder.x),
                            ConvertUtils.saveDecimals(6, WeatherHolder.y)
                        )
                    // An xy entry with the current position is appended after the links.
                    list.add(SxhLx("xy", "${result[1]},${result[0]}"))
                    // Saved without a toast and with glzjszd true, so the feedback goes to the
                    // marked nearest disaster point when queryDisasterSituation has set one. This
                    // callback does not call requestEnd itself; the save that follows does.
                    saveSxh(id, text, list, false, true)
                }
            })
    }


    /**
     * Saves a feedback entry for zqId. text is the message, data is the link list, and czlx with
     * its label czlxmc classifies the entry on the plain path.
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
        // The loop keeps the last entry of mDisasterSituationInfo with sfjlzj true; while that
        // list is unset, szd stays null.
        var szd: DisasterSituationInfo? = null
        mDisasterSituationInfo.value?.forEach {
            if (it.sfjlzj == true) {
                szd = it
            }
        }
        // When glzjszd is set and a marked point exists, the entry goes through relationSxhAndSzd
        // as a czlx 39 attachment of that point. In that case czlx, czlxmc and isShowToast are not
        // used, and relationSxhAndSzd shows its own toast and ends the request.
        if (glzjszd && szd != null) {
            val attachment = HashMap<String, Any?>()
            attachment["czlx"] = "39"
            val cznr = HashMap<String, Any?>()
            cznr["lx"] = "上传附件" // 类型
            cznr["text"] = text
            cznr["links"] = data ?: mutableListOf<Any>()
            cznr["xcfk"] = "现场反馈：$text"
            cznr["szdName"] = "受灾点：${szd!!.mc ?: ""}"
            attachment["cznr"] = cznr

            val mapData = HashMap<String, Any?>()
            mapData["id"] = szd!!.id ?: ""
            mapData["zqid"] = zqId
            relationSxhAndSzd(mapData, attachment) {}
        } else {
            // Plain path: the map is sent as one JSON string under data, with ly "app", and a null
            // data list goes out as an empty array.
            val map = HashMap<String, Any?>()
            map["ly"] = "app" // 来源
            map["zqid"] = zqId //灾情id
            map["czlx"] = czlx
            map["content"] = hashMapOf(
                "lx" to czlxmc,
                "text" to text,
                "links" to (data ?: intArrayOf())
            )
            request(
                FreeApi.api().saveSxh(createBody(hashMapOf("data" to Gson().toJson(map)))),
                object : ResultCallback<Any>() {
                    override fun onFailed(code: Int, msg: String?) {
                        requestEnd(-1)
                        EasyToast.DEFAULT.show(msg ?: "操作失败")
                        EasyLog.DEFAULT.e("saveSxh--zqid:$zqId code:$code msg:$msg")
                    }

                    override fun onSuccess(code: Int, data: Any?) {
                        EasyLog.DEFAULT.d("saveSxh--onSuccess")
                        if (isShowToast)
                            EasyToast.DEFAULT.show("反馈成功")
                        // Success sends SXH_SAVE, ends the request and posts UpdateZqXxEvent.
                        // Failure shows a toast even when isShowToast is false.
                        sendSaveZq(zqId)
                        requestEnd(0)
                        RxBus.post(UpdateZqXxEvent(zqId))
                    }
                }
            )
        }
    }

    /**
     * Sends a system message with cmd SXH_SAVE for zqId, addressed to the user's department.
     * sendUserId carries dept_id here.
     */
    private fun sendSaveZq(zqId: String) {
        val msg = HashMap<String, Any?>()
        msg["zqid"] = zqId
        msg["sendUserId"] = userEntity.dept_id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        val messageMap = HashMap<String, Any?>()
        messageMap["cmd"] = PmqEnum.SXH_SAVE
        messageMap["msg"] = msg
        MessageApi.sendSystemMessage(messageMap)
    }

    /**
     * Looks up room roomid for the current user. The callback runs only with a non-null reply;
     * neither a failure nor a null reply reaches it.
     */
    fun searchRoomAndRoomUser(roomid: String, callback: (Any) -> Unit) {
        val map = HashMap<String, Any?>()
        map["uid"] = userEntity.id
        map["roomid"] = roomid
        val data = hashMapOf("data" to Gson().toJson(map))
        request(FreeApi.api().searchRoomAndRoomUser(ZNZH_CHAT_SEARCHROOMANDROOMUSER, createBody(data)),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e(msg)
                    EasyToast.DEFAULT.show("会话创建失败")
                }

                override fun onSuccess(code: Int, session: Any?) {
                    if (session != null) {
                        callback.invoke(session)
                        requestEnd()
                    } else {
                        requestEnd(-1)
                    }
                }
            })
    }

    /**
     * Loads personnel into mPersonData. Null counts as failure, while an empty list is posted.
     */
    fun getDeptRyxx() {
        request(FreeApi.api().queryDeptRyxx(), object : ResultCallback<List<PersonnelBean>>() {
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
     * Sends cdxx for zqId as a list of four-key maps under list, wrapped in a JSON string under
     * data. Absent keys become empty strings, and there is no toast or callback, only requestEnd.
     */
    fun addCdxx(zqId: String, cdxx: JSONArray) {
        val map = HashMap<String, Any>()
        map["zqid"] = zqId
        val list = ArrayList<HashMap<String, Any>>()
        for (i in 0 until cdxx.length()) {
            val mapTemp = HashMap<String, Any>()
            mapTemp["clid"] = cdxx.getJSONObject(i).optString("clid")
            mapTemp["dbld"] = cdxx.getJSONObject(i).optString("dbld")
            mapTemp["cdrs"] = cdxx.getJSONObject(i).optString("cdrs")
            mapTemp["cjid"] = cdxx.getJSONObject(i).optString("cjid")
            list.add(mapTemp)
        }
        map["list"] = list
        request(
            FreeApi.api().saveZzclCdrs(createBody(hashMapOf("data" to Gson().toJson(map)))),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd(0)
                }

            }
        )
    }

    /**
     * Records that the user viewed the notes, as "<dept_name>-<real_name>查看了注意事项", with no links
     * and no toast. glzjszd is left false, so it always takes the plain save path with czlx 33.
     */
    fun saveZysx(zqId: String) {
        saveSxh(zqId, "${userEntity.dept_name}-${userEntity.real_name}查看了注意事项", null, false)
    }

    /**
     * Loads up to 100 disaster points for zqid id into mDisasterSituationInfo and marks the one
     * nearest the current position with sfjlzj, which saveSxh later reads. Failure only logs, and
     * it ends with requestEnd() just as a success does.
     */
    fun queryDisasterSituation(id: String) {
        request(
            FreeApi.api().getDisasterSituation(
                ZNZH_ZNZH_GETDAMAGE, createBody(
                    hashMapOf("zqid" to id, "pageSize" to 100, "pageCurrent" to 1)
                )
            ), object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryDisasterSituation onFailed $code  $msg")
                    requestEnd()
                }

                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd()
                    data?.apply {
                        val json = Gson().toJson(this)
                        val jsonObject = JSONObject(json)
                        // getJSONArray throws when records is absent. The array is turned back
                        // into text for Gson's typed parse.
                        val records = jsonObject.getJSONArray("records").toString()
                        // A parse failure logs the text and posts null. An empty list is posted as
                        // it is, with nothing marked.
                        val results: List<DisasterSituationInfo>? = try {
                            Gson().fromJson<List<DisasterSituationInfo>>(
                                records,
                                object : TypeToken<List<DisasterSituationInfo>>() {}.type
                            )
                        } catch (e: Exception) {
                            EasyLog.DEFAULT.e("数据异常：$records")
                            null
                        }
                        if (!results.isNullOrEmpty()) {
                            val currentLatLng = LatLng(WeatherHolder.x, WeatherHolder.y)//当前经纬度
                            // minJl starts at Float.MAX_VALUE, so the first record with
                            // coordinates takes the index; index defaults to 0.
                            var minJl = Float.MAX_VALUE
                            var index = 0
                            results.forEachIndexed { i, disasterSituationInfo ->
                                // 缺少坐标的受灾点不参与比较
                                val gisY = disasterSituationInfo.gis_y ?: return@forEachIndexed
                                val y = gisY.toDouble()
                                val gisX = disasterSituationInfo.gis_x ?: return@forEachIndexed
                                // gis_y is passed first, then gis_x. A null result from the
                                // conversion becomes the point 0.0, 0.0.
                                val szdLatLon = Converter.toGCJ02Point(y, gisX.toDouble())
                                val szdLatLng = LatLng(
                                    szdLatLon?.latitude ?: 0.0,
                                    szdLatLon?.longitude ?: 0.0
                                )
                                val jl =
                                    AMapUtils.calculateLineDistance(currentLatLng, szdLatLng)
                                // jl is stored on every record with coordinates, so observers of
                                // the list see the distance. Records without coordinates keep
                                // whatever jl they had.
                                disasterSituationInfo.jl = jl
                                if (i == 0) {
                                    minJl = jl
                                }
                                // !(minJl < jl) means jl <= minJl, so a tie moves the index to the
                                // later record: distances 500, 300, 300 mark index 2.
                                if (!(minJl < jl)) {
                                    index = i
                                    minJl = jl
                                }
                            }
                            // Only the chosen entry is set to true here; sfjlzj on the others is
                            // left as parsed.
                            results[index].sfjlzj = true
                        }
                        // requestEnd has already run at the top of onSuccess, before the list is
                        // posted.
                        mDisasterSituationInfo.postValue(results)
                    }
                }
            }
        )
    }

    /**
     * 关联反馈信息与受灾点
     * data 受灾点 id 与灾情 zqid
     * attachment 受灾点附件信息
     */
    @SuppressWarnings("Unchecked")
    fun relationSxhAndSzd(
        data: HashMap<String, Any?>,
        attachment: HashMap<String, Any?>?,
        callback: (Any?) -> Unit
    ) {
        // params carry data as JSON text and type "app", plus attachment as JSON text when it is
        // given. A null attachment leaves that key out.
        val params = hashMapOf("data" to Gson().toJson(data))
        params["type"] = "app"
        if (attachment != null)
            params["attachment"] = Gson().toJson(attachment)
        request(
            FreeApi.api().addDisasterSituation(
                ZNZH_BUZ_SAVESZDXX, createBody(
                    params
                )
            ), object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("addDisasterSituation onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, dataResult: Any?) {
                    // data["zqid"] must be a String: the cast throws on any other type, including
                    // null.
                    val zqId = data["zqid"] as String
                    sendSaveZq(zqId)
                    EasyToast.DEFAULT.show("操作成功")
                    requestEnd(0)
                    // The callback receives the raw reply after the toast and requestEnd; failures
                    // never reach it.
                    callback.invoke(dataResult)
                    RxBus.post(UpdateZqXxEvent(zqId))
                }
            }
        )
    }
    /** 人工受警 of a voice alarm: saves the acceptance notes, then reloads the incident. */
    fun postProcessor(param: HashMap<String, Any>, cjxxData: CJXXData) {
        // param is sent as given. After success, the reload through queryZqxx and the
        // UpdateZqXxEvent both use cjxxData.id.
        request(FreeApi.api().postProcessor(createBody(param)), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "受理失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: Any?) {
                EasyToast.DEFAULT.show("受理成功")
                requestEnd()
                queryZqxx(cjxxData.id)
                RxBus.post(UpdateZqXxEvent(cjxxData.id))
            }
        })
    }

    /**
     * 车辆指令下达: sends the new states of the chosen vehicles (ids in carIndex); the result
     * arrives with code 0 and a message on success, -1 on failure.
     */
    fun updateStatus(
        carIndex: String,
        stateList: List<String>,
        policeStr: String,
        param: HashMap<String, Any>
    ): MutableLiveData<ResponseBean<Any>> {
        // A new LiveData is made on each call, so each caller observes only its own result.
        val result = MutableLiveData<ResponseBean<Any>>()
        // param is the caller's own map and is modified: clids and dbld are added to it,
        // overwriting any earlier values.
        param["clids"] = carIndex
        param["dbld"] = policeStr
        request(FreeApi.api().updateStatus(createBody(param)), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                result.postValue(ResponseBean<Any>().apply { this.code = -1; this.msg = msg })
            }

            override fun onSuccess(code: Int, data: Any?) {
                requestEnd()
                result.postValue(ResponseBean<Any>().apply { this.code = 0; this.msg = "车辆指令下达成功"; this.data = data })
                // The event id is read from param under "cjId"; without that key, an empty id is
                // posted.
                RxBus.post(UpdateZqXxEvent(param["cjId"]?.toString() ?: ""))
            }
        })
        return result
    }
}
