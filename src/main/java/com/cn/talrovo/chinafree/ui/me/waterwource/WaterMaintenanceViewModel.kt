/*
 * Wraps the requests behind the hydrant and water-source maintenance screens. Each request method
 * builds a body with createBody from a small map and hands the call to the inherited request. Its
 * callback then calls requestEnd with a status (none, -1, 2 or 3) before posting LiveData, showing
 * a toast or invoking a caller-supplied lambda. Feedback lists come back through
 * mHydrantFeedbackData, while layer attributes, update results, removed ids and uploaded URLs come
 * back through lambdas. Four code-to-label maps turn stored codes into display labels, with a
 * fallback label for any code they lack.
 */
package com.cn.talrovo.chinafree.ui.me.waterwource

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.HydrantFeedbackData
import com.vincent.abcl.library_core.entity.LayerAttributes
import com.vincent.abcl.library_core.entity.LayerDataAttributes
import com.vincent.abcl.library_core.http.FreeApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback
import java.io.File

class WaterMaintenanceViewModel : BaseViewModel() {
    val mLayerData = MutableLiveData<List<JSONObject>>()
    val mDetailsData = MutableLiveData<JSONObject>()
    val mHydrantFeedbackData = MutableLiveData<List<HydrantFeedbackData>>()
    /**
     * Keys are exact strings, so "4" and "04" are different codes; getWaterType reads this map.
     */
    val waterSourceType = hashMapOf(
        "1" to "河流",
        "2" to "湖泊",
        "3" to "海洋",
        "4" to "水库",
        "9" to "其它"
    )

    /**
     * The fallback entry is keyed "9" while the other keys have two digits, so a lookup must pass
     * exactly "9" to reach it.
     */
    val infaceType = hashMapOf(
        "01" to "卡式",
        "02" to "内扣式",
        "03" to "螺纹式",
        "9" to "其它"
    )

    val placeType = hashMapOf(
        "10" to "室外",
        "11" to "地上",
        "12" to "地下",
        "20" to "室内",
        "99" to "其它"
    )

    val statusType = hashMapOf(
        "01" to "不可用",
        "02" to "可用",
        "03" to "故障",
        "09" to "其它"
    )

    fun getHydrant(type: Int, id: String) {
        EasyToast.DEFAULT.show("app_GetSyxx接口不支持该业务")
    }

    /**
     * Sends the id as "glid". On success it posts a mutable copy of the list, or null when the
     * response carries no data, so observers must accept null. A failure posts nothing, so
     * observers keep their previous value.
     */
    fun getHydrantFeedback(id: String) {
        request(
            FreeApi.api().getHydrantFeedback(createBody(hashMapOf("glid" to id))),
            callback = object : ResultCallback<List<HydrantFeedbackData>>() {
                override fun onSuccess(code: Int, data: List<HydrantFeedbackData>?) {
                    requestEnd()
                    mHydrantFeedbackData.postValue(data?.toMutableList())
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("getHydrantFeedback onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "数据查询失败")
                }
            })
    }

    fun queryHydrant(type: Int, page: Int = 1, key: String = "") {
        EasyToast.DEFAULT.show("app_GetTcxx或app_GetSyxx接口不支持该业务")
    }

    /**
     * The map is serialized to one JSON string sent as "data", beside the table name, which
     * defaults to "cf_tc_xhs". Success ends with status 2, shows a toast and reports true. Failure
     * ends with -1, logs, and reports false with no toast.
     */
    fun updateHydrant(
        map: HashMap<String, Any?>,
        callback: ((result: Boolean) -> Unit)? = null,
        key: String = "cf_tc_xhs"
    ) {
        request(
            FreeApi.api().updateHydrant(createBody(hashMapOf("data" to Gson().toJson(map), "tablename" to key))),
            callback = object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("updateHydrant onFailed $code  $msg")
                    callback?.invoke(false)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd(2)
                    EasyToast.DEFAULT.show("操作成功")
                    callback?.invoke(true)
                }
            })
    }

    /**
     * Uses the same endpoint as updateHydrant with the fixed table "cf_tc_whjl". There is no
     * callback, so the outcome shows only through the requestEnd status: 3 on success, -1 on
     * failure.
     */
    fun addFeedback(map: HashMap<String, String>) {
        request(
            FreeApi.api().updateHydrant(
                createBody(
                    hashMapOf(
                        "data" to Gson().toJson(map),
                        "tablename" to "cf_tc_whjl"
                    )
                )
            ),
            callback = object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("addFeedback onFailed $code  $msg")
                }

                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd(3)
                    EasyToast.DEFAULT.show("操作成功")
                }
            })
    }

    /**
     * Sends the table name as "table_name" and passes on only the attribute list of the first
     * returned element.
     */
    fun getLayerAttributes(key: String, callback: (layers: List<LayerAttributes>) -> Unit) {
        request(
            FreeApi.api().getLayerAttributes(createBody(hashMapOf("table_name" to key))),
            callback = object : ResultCallback<List<LayerDataAttributes>>() {
                override fun onSuccess(code: Int, data: List<LayerDataAttributes>?) {
                    // A null or empty list, or null attributes, skip the callback.
                    requestEnd()
                    data?.firstOrNull()?.attributes?.let { callback(it) }
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("getLayerAttributes onFailed $code  $msg")
                }
            })
    }

    /**
     * Sends the table name and id to queryWaterSource. On success it hands back the same id so the
     * caller can drop that row. On failure the toast appends msg, which prints as "null" when msg
     * is null.
     */
    fun removeWaterSource(key: String, id: String, callback: ((id: String) -> Unit)) {
        val parameter = hashMapOf("tablename" to key, "id" to id)
        request(
            FreeApi.api().queryWaterSource(createBody(parameter)),
            callback = object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show("删除数据失败-$msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd()
                    EasyToast.DEFAULT.show("操作成功")
                    callback(id)
                }
            })
    }

    /**
     * A code missing from the map gets the fallback label. The !! cannot throw, because the key
     * was checked first and no value is null. For example, "4" returns the fourth entry's label,
     * while "04" returns the fallback.
     */
    fun getWaterType(code: String): String {
        return if (!waterSourceType.keys.contains(code)) "未知"
        else waterSourceType[code]!!
    }


    /**
     * Same lookup as getWaterType over placeType: "10" maps to a label, while "1" gets the
     * fallback.
     */
    fun getPlaceType(code: String): String {
        return if (!placeType.keys.contains(code)) "未知"
        else placeType[code]!!
    }

    /**
     * Same lookup over infaceType, so "09" gets the fallback here, though statusType maps it.
     */
    fun getInterfaceType(code: String): String {
        return if (!infaceType.keys.contains(code)) "未知"
        else infaceType[code]!!
    }

    /**
     * Same lookup over statusType, whose keys all have two digits, so "9" gets the fallback.
     */
    fun getStatusType(code: String): String {
        return if (!statusType.keys.contains(code)) "未知"
        else statusType[code]!!
    }

    /**
     *上传文件
     */
    fun uploadFile(file: File, callback: ((url: String) -> Unit)) {
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart(
            "files", file.name,
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        builder.build()
        // createFileBody gets a single (index, file) pair with index 0. WJSCSFZWBASE64 chooses
        // both the body encoding and the path, "/upbase64" or "/uploader", so the two always
        // match.
        val parts = arrayListOf(0 to file)
        val body = FreeApi.api().uploadFile(
            createFileBody(parts, FunConfigConstant.WJSCSFZWBASE64),
            IMSConfig.getUploadFormatUrlForPost(
                if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"
            )
        )
        request(
            body,
            callback = object : ResultCallback<List<String>>() {
                override fun onSuccess(code: Int, data: List<String>?) {
                    // A null or empty list ends the request with -1 and never calls back; only
                    // the first URL is passed on, leaving the end to the request the caller chains.
                    data?.firstOrNull()?.let { callback(it) } ?: run { requestEnd(-1) }
                }

                // Failure ends with -1, logs the error and shows a toast. The callback is never
                // invoked, so the caller's chained step does not run.
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                }

            }
        )
    }

}
