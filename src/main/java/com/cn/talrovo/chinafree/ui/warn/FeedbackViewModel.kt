/*
 * Backs a feedback screen: it loads feedback templates, uploads media files, saves a feedback
 * record and lists disaster sites with the nearest one marked. A save starts in uploadFile, whose
 * success turns the returned URLs into typed links and hands them to saveSxh. saveSxh attaches the
 * record to a site through relationSxhAndSzd when a site is given, and otherwise posts it to the
 * saveSxh endpoint. Both save paths, on success, send an SXH_SAVE system message, call
 * requestEnd(0) and post UpdateZqXxEvent for the zqid. Query results reach observers through
 * templateList and mDisasterSituationInfo.
 */
package com.cn.talrovo.chinafree.ui.warn

import androidx.lifecycle.MutableLiveData

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.DisasterSituationInfo
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class FeedbackViewModel : BaseViewModel() {

    val templateList = MutableLiveData<List<Template>>()

    fun queryTemplate() {
        // Asks for a single fixed page of 30 templates, filtered by the current user's dept_id;
        // qtzzty is sent as the string "true", not a boolean.
        request<List<Template>>(
            FreeApi.api().queryTemplate(
                createBody(
                    hashMapOf(
                        "current" to 1,
                        "size" to 30,
                        "zzjg" to getUserEntity().dept_id,
                        "tymbbs" to "",
                        "qtzzty" to "true"
                    )
                )
            ), object : ResultCallback<List<Template>>() {
                override fun onSuccess(code: Int, data: List<Template>?) {
                    // A null payload becomes an empty list, so observers of templateList are never
                    // handed null from here.
                    templateList.value = data ?: ArrayList()
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryTemplate onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                    requestEnd(-1)
                }
            }
        )
    }


    /**
     * Sends a system message with cmd SXH_SAVE whose payload carries the zqid, the sender's PMQ
     * uid and name, and a one-element depts array holding the user's dept_id; both save paths call
     * it after the server accepts the record.
     */
    private fun sendSaveZq(zqid: String) {
        val map = HashMap<String, Any?>()
        map.apply {
            this["zqid"] = zqid
            this["sendUserId"] = MessageApi.getPmqUid()
            this["sendUserName"] = getUserEntity().name
            this["depts"] = arrayOf(getUserEntity().dept_id)
        }
        val hashMap = HashMap<String, Any>()
        hashMap.apply {
            this["cmd"] = PmqEnum.SXH_SAVE
            this["msg"] = map
        }
        MessageApi.sendSystemMessage(hashMap)
    }


    /**
     * Each pair in files holds a type code and a file; only codes 0, 1 and 2 are turned into links
     * after the upload, so files with other codes are uploaded but not referenced.
     */
    fun uploadFile(
        files: List<Pair<Int, File>>,
        id: String,
        text: String,
        gis_x: Any,
        gis_y: Any,
        szd: DisasterSituationInfo? = null,
        ajztqhfk: String
    ) {

        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        for (file in files) {
            multipartBuilder.addFormDataPart(
                "files",
                file.second.name,
                file.second.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
        }

        val requestBody = multipartBuilder.build()

        // The same WJSCSFZWBASE64 flag selects both how createFileBody encodes the files and
        // whether the upload goes to "/upbase64" or "/uploader", which keeps body and path in
        // step.
        val uploadFile = FreeApi.api().uploadFile(
            createFileBody(files, FunConfigConstant.WJSCSFZWBASE64),
            IMSConfig.getUploadFormatUrlForPost(if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader")
        )

        request(
            uploadFile, object : ResultCallback<List<String>>() {
                // requestEnd is not called here on success; the request is closed by whichever
                // save path saveSxh takes.
                override fun onSuccess(code: Int, data: List<String>?) {
                    EasyToast.DEFAULT.show("操作成功")

                    val links = ArrayList<SxhLx>()

                    // Returned URLs are paired with files by position. Example: files [(0, a.jpg),
                    // (2, b.amr)] with data ["u1", "u2"] give links image:u1 and voice:u2.
                    data?.forEachIndexed { index, s ->
                        when (files[index].first) {
                            0 -> {
                                links.add(SxhLx("image", s))
                            }
                            1 -> {
                                links.add(SxhLx("video", s))
                            }
                            2 -> {
                                links.add(SxhLx("voice", s))
                            }
                        }
                    }
                    // The coordinate link is appended last as "x,y", e.g. 116.4 and 39.9 give
                    // "116.4,39.9"; saveSxh only adds this link itself when it receives no list.
                    links.add(SxhLx("xy", "$gis_x,$gis_y"))

                    saveSxh(id, text, links, gis_x, gis_y, szd, ajztqhfk)

                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                }
            }
        )
    }


    /**
     * With a site (szd) the record goes out as czlx "20" with lx "反馈" through relationSxhAndSzd;
     * without one it is saved directly with ly "app", czlx "33" and lx "快速反馈". A null data list
     * becomes just the xy link, and a non-null ajztqhfk is always appended as its own link.
     */
    fun saveSxh(
        zqId: String,
        text: String,
        data: MutableList<*>? = null,
        gis_x: Any,
        gis_y: Any,
        szd: DisasterSituationInfo? = null,
        ajztqhfk: String?
    ) {

        if (null != szd) {
            val attachment = HashMap<String, Any>()
            attachment["czlx"] = "20"
            val cznrMap = HashMap<String, Any>()
            val links = ArrayList<Any>()
            if (data == null) {
                links.add(SxhLx("xy", "$gis_x,$gis_y"))
            } else {
                // links is ArrayList<Any> here, so null entries are dropped; the no-site branch
                // below keeps them.
                links.addAll(data.filterNotNull())
            }
            ajztqhfk?.let { links.add(SxhLx("ajztqhfk", it)) }
            cznrMap.apply {
                this["lx"] = "反馈"
                this["text"] = text
                this["links"] = links
                this["xcfk"] = "现场反馈：$text"
                // A site with a null mc still yields the label, followed by an empty name.
                this["szdName"] = "受灾点：${szd.mc ?: ""}"
            }
            attachment["cznr"] = cznrMap

            // relationSxhAndSzd reads zqid back from this map as a String on success, so this key
            // must be set.
            val map = HashMap<String, Any>()
            map["id"] = szd.id
            map["zqid"] = zqId

            // The callback is empty because the message, requestEnd and refresh event are all
            // handled inside relationSxhAndSzd.
            relationSxhAndSzd(map, attachment) { }
        } else {
            val hashMap = HashMap<String, Any?>()
            hashMap["ly"] = "app"
            hashMap["zqid"] = zqId
            hashMap["czlx"] = "33"
            val links = ArrayList<Any?>()
            if (data == null) {
                links.add(SxhLx("xy", "$gis_x,$gis_y"))
            } else {
                links.addAll(data)
            }
            ajztqhfk?.let { links.add(SxhLx("ajztqhfk", it)) }

            hashMap["content"] = hashMapOf(
                "lx" to "快速反馈",
                "text" to text,
                "links" to links
            )

            request(
                FreeApi.api().saveSxh(
                    createBody(
                        hashMapOf(
                            "data" to Gson().toJson(hashMap)
                        )
                    )
                ), object : ResultCallback<Any?>() {
                    override fun onSuccess(code: Int, data: Any?) {
                        EasyLog.DEFAULT.d("saveSxh--onSuccess")
                        // Order on success: system message first, then requestEnd(0), then the
                        // event so listeners for this zqid reload.
                        sendSaveZq(zqId)
                        requestEnd(0)
                        RxBus.post(UpdateZqXxEvent(zqId))
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        requestEnd(-1)
                        EasyToast.DEFAULT.show(msg ?: "操作失败")
                        EasyLog.DEFAULT.e("saveSxh--zqid:${zqId} code:${code} msg:${msg}")
                    }
                }
            )
        }
    }


    /**
     * Filled with postValue, so it can be set off the main thread; it receives null when the
     * records fail to parse.
     */
    val mDisasterSituationInfo = MutableLiveData<List<DisasterSituationInfo>>()

    /**
     * 根据zqid查询现场信息
     */
    fun queryDisasterSituation(id: String) {
        // Asks for one page of up to 100 site records for the zqid.
        request(
            FreeApi.api().getDisasterSituation(
                FreeApi.ApiPath.ZNZH_ZNZH_GETDAMAGE,
                createBody(
                    hashMapOf(
                        "zqid" to id,
                        "pageSize" to 100,
                        "pageCurrent" to 1
                    )
                )
            ), object : ResultCallback<Any?>() {
                override fun onSuccess(code: Int, data: Any?) {
                    // requestEnd runs before the parsing; when data is null nothing is posted to
                    // mDisasterSituationInfo.
                    requestEnd()
                    data?.let {
                        // The untyped response is serialized back to JSON so the "records" array
                        // can be pulled out and parsed again as a typed list.
                        val responseText = Gson().toJson(data)
                        val jsonObject = JSONObject(responseText)
                        val data = jsonObject.getJSONArray("records").toString()
                        // A parse failure is logged and becomes null, which is still posted below.
                        val list = try {
                            Gson().fromJson<List<DisasterSituationInfo>?>(
                                data,
                                object : TypeToken<List<DisasterSituationInfo>?>() {}.type
                            )
                        } catch (e: Exception) {
                            EasyLog.DEFAULT.e("数据异常：$data")
                            null
                        }

                        if (!list.isNullOrEmpty()) {
                            // 标记距离当前位置最近的受灾点，无坐标的受灾点跳过
                            var minIndex = 0
                            var minJl = Float.MAX_VALUE
                            // WeatherHolder.x is used as latitude and WeatherHolder.y as
                            // longitude.
                            val currentLatLng = LatLng(WeatherHolder.x, WeatherHolder.y)

                            for (i in list.indices) {
                                val szd = list[i]
                                // Records missing either coordinate are skipped, so their jl is
                                // not set by this loop.
                                val gisY = szd.gis_y?.toDouble() ?: continue
                                val gisX = szd.gis_x?.toDouble() ?: continue
                                // Site coordinates are converted to GCJ-02, the system AMap
                                // distances expect; a null conversion falls back to 0.0, 0.0.
                                val target = Converter.toGCJ02Point(gisY, gisX)
                                val szdLatLng =
                                    LatLng(target?.latitude ?: 0.0, target?.longitude ?: 0.0)

                                // Straight-line distance between the current position and the
                                // site, stored on the record as jl.
                                val distance = AMapUtils.calculateLineDistance(
                                    currentLatLng,
                                    szdLatLng
                                )
                                szd.jl = distance

                                // When item 0 has no coordinates the continue above skips this
                                // line, so the Float.MAX_VALUE start applies instead.
                                if (i == 0) minJl = distance
                                // The negated comparison lets ties move the mark to the later
                                // point. minJl starts at Float.MAX_VALUE, so the first point with
                                // coordinates always takes the mark.
                                if (!(minJl < distance)) {
                                    // With distances 500, 300 and 300 the mark moves from item 0
                                    // to item 1, then to item 2 on the tie.
                                    minIndex = i
                                    minJl = distance
                                }
                            }
                            // minIndex starts at 0, so item 0 is flagged when no point has
                            // coordinates.
                            list[minIndex].sfjlzj = true
                        }

                        mDisasterSituationInfo.postValue(list)
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryDisasterSituation onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "查询受灾情况请求失败")
                    requestEnd()
                }
            }
        )
    }

    /**
     * 添加受灾信息，关联受灾点
     */
    fun relationSxhAndSzd(
        data: HashMap<String, Any>,
        attachment: HashMap<String, Any>?,
        callback: (Any?) -> Unit
    ) {
        // All fields are strings: data and attachment are JSON-encoded, and attachment is left out
        // entirely when null.
        val hashMap = HashMap<String, String>()
        hashMap["data"] = Gson().toJson(data)
        hashMap["type"] = "app"
        attachment?.let {
            hashMap["attachment"] = Gson().toJson(attachment)
        }

        request(
            FreeApi.api().addDisasterSituation(
                FreeApi.ApiPath.ZNZH_BUZ_SAVESZDXX,
                createBody(hashMap)
            ), object : ResultCallback<Any?>() {
                override fun onSuccess(code: Int, dataResult: Any?) {
                    // The zqid comes from the caller's data map, not from the response.
                    val zqid = data["zqid"] as String
                    sendSaveZq(zqid)
                    EasyToast.DEFAULT.show("操作成功")
                    requestEnd(0)
                    // The caller's callback gets the raw response after requestEnd(0) and before
                    // the refresh event; it is never invoked on failure.
                    callback.invoke(dataResult)
                    RxBus.post(UpdateZqXxEvent(zqid))
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("addDisasterSituation onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                    requestEnd(-1)
                }
            }
        )
    }


}
