/*
 * Loads paged activity lists and per-activity point lists into observable LiveData, and submits
 * reports with optional attachments. A report with files goes through uploadFile first: the
 * returned URLs are paired with each file's type, then saveBbxx posts the report. On success,
 * saveBbxx notifies others through MessageApi. Successful responses call requestEnd() and failed
 * ones call requestEnd(-1), and a null list payload is published as an empty list.
 */
package com.cn.talrovo.chinafree.ui.majorevents

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.HdListData
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.entity.ZqdData
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback
import java.io.File

class MajorEventsViewModel : BaseViewModel() {

    //所有活动信息
    val mHdInfoList = MutableLiveData<List<HdListData>?>()

    //查询活动信息
    fun queryCJInfo(type: Int, page: Int = 1, keyword: String = "") {
        // Page size is fixed at 10, and "current" is the page number, starting at 1 by default. An
        // empty keyword is still sent as an empty string rather than left out.
        val hashMap = HashMap<String, Any?>().apply {
            put("size", 10)
            put("current", page)
            put("keyword", keyword)
        }
        request(FreeApi.api().getHdxxList(createBody(hashMap)),
            object : ResultCallback<List<HdListData>?>() {
                override fun onSuccess(code: Int, data: List<HdListData>?) {
                    requestEnd()
                    // A null payload is turned into an empty list, so observers get a list on
                    // every successful response.
                    if (data != null) {
                        mHdInfoList.postValue(data!!)
                    } else {
                        mHdInfoList.postValue(mutableListOf())
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    // On failure nothing is posted to mHdInfoList, so observers keep the previous
                    // list and only see the toast and requestEnd(-1).
                    EasyToast.DEFAULT.show(msg ?: "数据请求失败")
                    requestEnd(-1)
                }
            })
    }


    //所有战情点信息
    val mZqdInfoList = MutableLiveData<List<ZqdData>?>()
    //查询战情点信息
    fun getZqdList(
        hdid: String,
        page: Int = 1,
        x: String = "",
        y: String = ""
    ) {
        // The coordinates are sent as strings, and they are empty strings when the caller gives
        // none.
        val hashMap = HashMap<String, Any?>().apply {
            put("hdid", hdid)
            put("size", 10)
            put("current", page)
            put("x", x)
            put("y", y)
        }
        request(FreeApi.api().getZqdList(createBody(hashMap)),
            object : ResultCallback<List<ZqdData>?>() {
                override fun onSuccess(code: Int, data: List<ZqdData>?) {
                    requestEnd()
                    if (data != null) {
                        mZqdInfoList.postValue(data!!)
                    } else {
                        mZqdInfoList.postValue(mutableListOf())
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "数据请求失败")
                    requestEnd(-1)
                }
            })
    }

    fun saveBbxx(
        hdid: String,
        zqdid: String,
        clxx: String,
        bz: String,
        fjxx: MutableList<SxhLx>? = null,
        callback: (String) -> Unit
    ) {
        // The whole report map is serialized to JSON and sent as one string under the single key
        // "data". The ryid field is the current user's id.
        val hashMap = HashMap<String, Any?>().apply {
            put("hdid", hdid)
            put("zqdid", zqdid)
            put("ryid", getUserEntity().id)
            put("clxx", clxx)
            put("bz", bz)
            // When fjxx is null, an empty list is serialized instead, so the "fjxx" field is
            // always JSON array text and never null.
            fjxx?.apply {
                put("fjxx", Gson().toJson(fjxx))
            }
                ?: run {
                    put("fjxx", Gson().toJson(mutableListOf<SxhLx>()))
                }
        }
        request(
            FreeApi.api().saveBbxx(createBody(hashMapOf("data" to Gson().toJson(hashMap)))),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "数据请求失败")
                    requestEnd(-1)
                }

                // The order of steps is toast, then requestEnd, then callback("1"), then the
                // broadcast. The callback is only reached here, and it always receives "1".
                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("操作成功")
                    requestEnd()
                    callback("1")
                    sendMsgBb(hdid)
                }
            })
    }

    fun uploadFile(
        files: MutableList<Pair<Int, File>>,
        hdid: String,
        zqdid: String,
        clxx: String,
        bz: String,
        callback: (String) -> Unit
    ) {
        // With no files the upload is skipped, and the report is saved with null attachments,
        // which saveBbxx sends as an empty array.
        if (files.size == 0) {
            saveBbxx(hdid, zqdid, clxx, bz, null, callback)
            return
        }
        // The WJSCSFZWBASE64 flag chooses the endpoint path and also tells createFileBody how to
        // encode the files, so the two always agree.
        request(
            FreeApi.api()
                .uploadFile(
                    createFileBody(files, FunConfigConstant.WJSCSFZWBASE64),
                    IMSConfig.getUploadFormatUrlForPost("${if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"}")
                ),
            object : ResultCallback<List<String>?>() {
                // Each returned string is paired with the type of the file at the same index. For
                // example, files [(0, a.jpg), (3, b.pdf)] returning [u1, u2] gives image u1 and
                // file u2. If data is null, the report is saved with no attachments.
                override fun onSuccess(code: Int, data: List<String>?) {
                    val fjxx = mutableListOf<SxhLx>()
                    // file type: 0 image, 1 video, 2 audio, anything else a plain file
                    data?.forEachIndexed { index, s ->
                        when (files[index].first) {
                            0 -> {
                                fjxx.add(SxhLx("image", s))
                            }
                            1 -> {
                                fjxx.add(SxhLx("video", s))
                            }
                            2 -> {
                                fjxx.add(SxhLx("audio", s))
                            }
                            else -> {
                                fjxx.add(SxhLx("file", s))
                            }
                        }
                    }
                    saveBbxx(hdid, zqdid, clxx, bz, fjxx, callback)
                }

                // A failed upload stops the flow here: saveBbxx is not called, and the caller's
                // callback is never invoked.
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                }
            }
        )
    }

    /**
     * Broadcasts the ZDHD_ZDHDBB command with the activity id, the sender's id and name, and the
     * user's department wrapped in a one-element array.
     */
    private fun sendMsgBb(hdid: String) {
        MessageApi.sendDpxxMessage(
            hashMapOf<String, Any?>(
                "cmd" to PmqEnum.ZDHD_ZDHDBB,
                "msg" to HashMap<String, Any?>().apply {
                    put("hdid", hdid)
                    put("sendUserId", MessageApi.pmqUid)
                    put(
                        "sendUserName",
                        getUserEntity().name
                    )
                    put(
                        "depts",
                        arrayOf(getUserEntity().dept_id)
                    )
                }
            )
        )
    }
}
