/*
 * Backs a report screen with one ViewModel over several server calls: it loads the vehicles sent
 * out for an incident id and the department's report templates into LiveData, uploads media files
 * and turns the returned URLs into typed links, saves a quick-feedback record and updates a
 * vehicle's status. Each call goes through request with a ResultCallback; a failure shows a toast
 * and calls requestEnd(-1), and most successes call requestEnd(). After a save or a status update
 * succeeds, a system message goes out through MessageApi and an UpdateZqXxEvent is posted on
 * RxBus. The SxhLx list that uploadFile hands to its callback has the same shape as the links
 * saveSxh sends.
 */
package com.cn.talrovo.chinafree.ui.warn.report

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.SetCLZTBean
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import per.goweii.rxhttp.kt.request.ResultCallback
import java.io.File

class ReportViewModel : BaseViewModel() {
    /**
     * Set only by queryZqxx, and only when the server returns a non-empty list.
     */
    val mCjXxData = MutableLiveData<MutableList<CJXXData>>()
    val submitResult = MutableLiveData<Boolean>()
    val templateList = MutableLiveData<MutableList<Template>>()
    
    /**
        查询出动车辆
     **/
    fun queryZqxx(id: String) {
        val params = HashMap<String, Any>()
        params["zqids"] = id
        request(FreeApi.api().queryZqxx(params.createBody()), object : ResultCallback<MutableList<CJXXData>>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "数据请求失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: MutableList<CJXXData>?) {
                // A null or empty list counts as a failure, so observers of mCjXxData keep the
                // value they had before.
                if (data.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("服务器数据有误")
                    requestEnd(-1)
                    return
                }
                // postValue is used, so the update may be delivered from a background thread.
                mCjXxData.postValue(data)
                requestEnd()
            }
        })
    }

    /**
        查询模板列表
     **/
    fun queryTemplate() {
        // Asks for the first page of 30 templates, filtered by the current user's department.
        val params = hashMapOf(
            "current" to 1,
            "size" to 30,
            "zzjg" to userEntity.dept_id,
            "tymbbs" to "",
            "qtzzty" to "true",
        )
        request(FreeApi.api().queryTemplate(params.createBody()), object : ResultCallback<MutableList<Template>>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg?: "请求失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: MutableList<Template>?) {
                // A null result becomes an empty list, so observers always receive a list; value
                // requires the main thread.
                templateList.value = data?: arrayListOf()
                requestEnd()
            }
        })
    }

    /**
        发送消息
     **/
    private fun sendSaveZq(zqId: String) {
        val msg = HashMap<String, Any>()
        msg["zqid"] = zqId
        // The sender id here comes from MessageApi.pmqUid, while sendUpdateClZzZt uses
        // userEntity.id.
        msg["sendUserId"] = MessageApi.pmqUid
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(hashMapOf(
            "cmd" to PmqEnum.SXH_SAVE,
            "msg" to msg,
        ))
    }

    /**
        上传文件获取远程文件地址，获取类型
     **/
    fun uploadFile(files: MutableList<Pair<Int, File>>, callback: (MutableList<SxhLx>)->Unit = {}) {
        //multipart 文件
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Each file becomes a "files" part named after the file itself.
        files.forEach {
            val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it.second)
            builder.addFormDataPart("files", it.second.name, requestBody)
        }
        builder.build()
        //拼接 IMSConfig.resourceUrl 地址
        request(FreeApi.api().uploadFile(files.createFileBody(FunConfigConstant.WJSCSFZWBASE64),
            IMSConfig.resourceUrl + (if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader")), object : ResultCallback<ArrayList<String>?>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "操作失败")
            }

            // URLs are matched to files by position: data[i] takes its type from files[i].first (0
            // image, 1 video, 2 audio). This depends on the server returning URLs in the same
            // order as the files. Any other type code adds nothing, so the list can be shorter
            // than data.
            override fun onSuccess(code: Int, data: ArrayList<String>?) {
                val lxs = arrayListOf<SxhLx>()
                if (!data.isNullOrEmpty()) {
                    data.forEachIndexed { index, s ->
                        // 0 图片，1 视频，2 音频
                        when(files[index].first) {
                            0 -> lxs.add(SxhLx("image", s))
                            1 -> lxs.add(SxhLx("video", s))
                            2 -> lxs.add(SxhLx("audio", s))
                        }
                    }
                }
                // Runs on every success, with an empty list when data is null or empty.
                callback.invoke(lxs)
            }
        })
    }

    /**
        保存数据（收信笺）
     **/
    fun saveSxh(zqId: String, text: String, data: List<*>? = null, gis_x: Any, gis_y: Any, callback: (String)->Unit = {}) {
        val package_content_content = HashMap<String, Any>()
        package_content_content["ly"] = "app"
        package_content_content["zqid"] = zqId
        package_content_content["czlx"] = "33"
        val lxs = mutableListOf<SxhLx>()
        // The location link joins both coordinates with a comma; for example, gis_x 116.4 and
        // gis_y 39.9 give "116.4,39.9".
        lxs.add(SxhLx("xy", "$gis_x,$gis_y"))
        // The given text is used when there are no attachments or when the text is not empty. With
        // text "" and one attachment the result is "推送文件"; with text "" and data null it stays "".
        val datas = if (data.isNullOrEmpty() || text != "") text else "推送文件"
        package_content_content["content"] = hashMapOf<String, Any>(
            "lx" to "快速反馈",
            "text" to ("$datas\n|$|发送人(App端)：${userEntity.name} " + "\n" + userEntity.dept_name +
                (if (userEntity.zwmc.isNullOrEmpty()) "" else "-${userEntity.zwmc}")),
            "links" to (data ?: lxs)
        )
        val params = HashMap<String, Any>()
        // The whole content is serialized to a single JSON string under the "data" key.
        val dataJson = Gson().toJson(package_content_content)
        params["data"] = dataJson
        request(FreeApi.api().saveSxh(params.createBody()), object : ResultCallback<Any?>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "操作失败")
            }
            override fun onSuccess(code: Int, data: Any?) {
                // On success the steps run in this order: notify others by message, end loading,
                // post the refresh event, run the callback, then mark the submit result as true.
                sendSaveZq(zqId)
                requestEnd()
                RxBus.post(UpdateZqXxEvent(zqId))
                callback.invoke("操作成功")
                submitResult.postValue(true)
            }
        })
    }

    /**
        更新车辆出动状态
     **/
    fun updateClZzZt(
        zqId: String, clId: String, cjId: String, clzt: String,
        cdxx: JSONArray = JSONArray(),
        callback: (String)->Unit = {}) {
        // An empty clId reports success at once and sends no request.
        if (clId.isEmpty()) {
            callback.invoke("操作成功")    
            return
        }
        val param = HashMap<String, Any>()
        val list = ArrayList<HashMap<String, String>>()
        // cdxx is read only for the set-out status and only when it is non-empty; otherwise an
        // empty list is sent. optString gives "" for a missing key.
        if (clzt == Constant.LocationType.CAR_SET_OUT.flag && cdxx.length() >0) {
            for (i in 0 until cdxx.length()) {
                val mapTemp = HashMap<String, String>()
                mapTemp["clid"] = cdxx.getJSONObject(i).optString("clid")
                mapTemp["dbld"] = cdxx.getJSONObject(i).optString("dbld")
                mapTemp["cdrs"] = cdxx.getJSONObject(i).optString("cdrs")
                mapTemp["cjid"] = cdxx.getJSONObject(i).optString("cjid")
                list.add(mapTemp)
            }
        }
        // The current position from WeatherHolder is rounded to 6 decimals and then converted.
        // Element 1 of the result is sent as x and element 0 as y.
        val array =  MessageUtil.gcj02_To_Gps84(ConvertUtils.saveDecimals(6,WeatherHolder.x), ConvertUtils.saveDecimals(6, WeatherHolder.y))
        val cldata =  Gson().toJson(hashMapOf(
            "clid" to clId,
            "zqid" to zqId,
            "cjid" to cjId,
            "clzzzt" to clzt,
            "dept_id" to userEntity.dept_id,
            "cdxx" to list,
            "gpsbh" to  userEntity.gpsbh,
            "x" to array[1].toString(),
            "y" to array[0].toString()
        ))
        param["cldata"] = cldata
        request(FreeApi.api().updateClZzZt(param.createBody()), object : ResultCallback<SetCLZTBean?>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "操作失败")
            }
            override fun onSuccess(code: Int, data: SetCLZTBean?) {
                requestEnd()
                // The status message goes out only when the response carries upclxx.
                data?.upclxx?.let {
                    sendUpdateClZzZt(zqId, clId, it)
                }
                callback.invoke("操作成功")
            }
        })
    }

    /**
        更新车辆出动状态
     **/
    fun updateClZzZtWithNew(
        zqId: String, clId: String, cjId: String, clzt: String,
        cdxx: JSONArray = JSONArray(),
        callback: (String)->Unit = {}) {
        // Uses the same short-circuit as updateClZzZt: an empty clId returns success without
        // building anything.
        if (clId.isEmpty()) {
            callback.invoke("操作成功")
            return
        }
        val param = HashMap<String, Any>()
        val list = ArrayList<HashMap<String, String>>()
        // Filters cdxx the same way as updateClZzZt: entries are copied only for the set-out
        // status.
        if (clzt == Constant.LocationType.CAR_SET_OUT.flag && cdxx.length() >0) {
            for (i in 0 until cdxx.length()) {
                val mapTemp = HashMap<String, String>()
                mapTemp["clid"] = cdxx.getJSONObject(i).optString("clid")
                mapTemp["dbld"] = cdxx.getJSONObject(i).optString("dbld")
                mapTemp["cdrs"] = cdxx.getJSONObject(i).optString("cdrs")
                mapTemp["cjid"] = cdxx.getJSONObject(i).optString("cjid")
                list.add(mapTemp)
            }
        }
        val array =  MessageUtil.gcj02_To_Gps84(ConvertUtils.saveDecimals(6,WeatherHolder.x), ConvertUtils.saveDecimals(6, WeatherHolder.y))
        param["cldata"] = Gson().toJson(hashMapOf(
            "clid" to clId,
            "zqid" to zqId,
            "cjid" to cjId,
            "clzzzt" to clzt,
            "dept_id" to userEntity.dept_id,
            "cdxx" to list,
            "gpsbh" to  userEntity.gpsbh,
            "x" to array[1].toString(),
            "y" to array[0].toString()
        ))
    }

    /**
        发送消息 更新车辆状态
     **/
    private fun sendUpdateClZzZt(zqId: String, clId: String, upclxx: Any) {
        val msg = HashMap<String, Any>()
        // upclxx is the object the server returned in SetCLZTBean, passed on unchanged.
        msg["upclxx"] = upclxx
        msg["zqid"] = zqId // 事件ID
        msg["clid"] = clId
        // The sender id here is userEntity.id, unlike the pmqUid used in sendSaveZq.
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(hashMapOf(
            "cmd" to PmqEnum.CLZT_SAVE,
            "msg" to msg,
        ))
        // This is the only place a status update posts the refresh event, so it fires only when
        // upclxx was present.
        RxBus.post(UpdateZqXxEvent(zqId))
    }
}
