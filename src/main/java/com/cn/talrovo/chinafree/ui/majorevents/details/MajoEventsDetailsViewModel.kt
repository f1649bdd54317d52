package com.cn.talrovo.chinafree.ui.majorevents.details

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.UpdateHdXxEvent
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BbxxData
import com.vincent.abcl.library_core.entity.CzznData
import com.vincent.abcl.library_core.entity.HdListData
import com.vincent.abcl.library_core.entity.HdSxxx
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.librarybase.event.RxBus

import java.io.File

import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Data of one major event (重大活动): its details, handling notes, report records (报备记录) and
 * live timeline (实时动态), plus media upload to the timeline.
 */
class MajoEventsDetailsViewModel : BaseViewModel() {

    val mHdxxData = MutableLiveData<HdListData>()

    val mCzznData = MutableLiveData<List<CzznData>>()

    val mBbxxData = MutableLiveData<List<BbxxData>?>()

    val mSsdtData = MutableLiveData<List<HdSxxx>?>()

    /**
     * Loads the event by id; the first matching record is posted, then its handling notes.
     */
    fun queryHdxx(id: String) {
        val map = hashMapOf<String, Any?>("id" to id, "current" to 1, "size" to 1, "keyword" to "")
        request(FreeApi.api().getHdxxList(createBody(map)), object : ResultCallback<List<HdListData>?>() {
            override fun onSuccess(code: Int, data: List<HdListData>?) {
                requestEnd()
                val item = data?.firstOrNull { it.id == id } ?: data?.firstOrNull()
                if (item == null) {
                    EasyToast.DEFAULT.show("未获取到活动信息")
                    return
                }
                mHdxxData.postValue(item)
                queryCzzn(id)
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "数据请求失败")
                requestEnd(-1)
            }
        })
    }

    // 处置指南 / 注意事项 of the event; an empty answer leaves mCzznData unset.
    fun queryCzzn(hdid: String) {
        val map = hashMapOf("hdid" to hdid, "mctype" to "zdhd")
        request(FreeApi.api().queryCzzn(createBody(map)), object : ResultCallback<List<CzznData>>() {
            override fun onSuccess(code: Int, data: List<CzznData>?) {
                if (!data.isNullOrEmpty()) {
                    mCzznData.postValue(data)
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryCzzn onFailed $code $msg")
            }
        })
    }

    /**
     * 报备记录, ten a page; a failed page posts nothing.
     */
    fun getBbxxList(hdid: String, page: Int = 1, keyword: String = "") {
        val map = hashMapOf<String, Any?>("hdid" to hdid, "current" to page, "size" to 10, "keyword" to keyword)
        request(FreeApi.api().getBbxxList(createBody(map)), object : ResultCallback<List<BbxxData>?>() {
            override fun onSuccess(code: Int, data: List<BbxxData>?) {
                requestEnd()
                mBbxxData.postValue(data ?: mutableListOf())
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "数据请求失败")
                requestEnd(-1)
            }
        })
    }

    /**
     * 实时动态, ten a page.
     */
    fun getSsdtList(hdid: String, page: Int = 1) {
        val map = hashMapOf<String, Any?>("hdid" to hdid, "current" to page, "size" to 10)
        request(FreeApi.api().getSsdtList(createBody(map)), object : ResultCallback<List<HdSxxx>?>() {
            override fun onSuccess(code: Int, data: List<HdSxxx>?) {
                requestEnd()
                mSsdtData.postValue(data ?: mutableListOf())
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "数据请求失败")
                requestEnd(-1)
            }
        })
    }

    /**
     * Uploads photos (0) / videos (1) / voice (2) and saves them as one timeline entry of the
     * event.
     */
    fun uploadFile(files: MutableList<Pair<Int, File>>, hdid: String?, text: String) {
        request(
            FreeApi.api().uploadFile(
                createFileBody(files, FunConfigConstant.WJSCSFZWBASE64),
                IMSConfig.getUploadFormatUrlForPost(if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader")
            ), object : ResultCallback<List<String>?>() {
                override fun onSuccess(code: Int, data: List<String>?) {
                    val links = ArrayList<SxhLx>()
                    data?.forEachIndexed { index, url ->
                        val type = files.getOrNull(index)?.first
                        links.add(SxhLx(when (type) { 0 -> "image"; 1 -> "video"; 2 -> "voice"; else -> "file" }, url))
                    }
                    saveSsdt(hdid ?: "", text, links)
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "上传失败")
                }
            })
    }

    // The entry is sent as JSON text under "data", its nr again as JSON text.
    private fun saveSsdt(hdid: String, text: String, links: List<SxhLx>) {
        val nr = hashMapOf("title" to "实时动态", "nr" to text, "fsr" to getUserEntity().name, "links" to links)
        val map = hashMapOf("hdid" to hdid, "nr" to Gson().toJson(nr))
        request(FreeApi.api().saveSsdt(createBody(hashMapOf("data" to Gson().toJson(map)))), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                EasyToast.DEFAULT.show("上传成功")
                requestEnd()
                RxBus.post(UpdateHdXxEvent(hdid))
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "数据请求失败")
                requestEnd(-1)
            }
        })
    }

    /**
     * Looks up the event's chat room for this user; callback gets the rooms found.
     */
    fun searchRoomAndRoomUser(roomid: String, callback: (Any?) -> Unit) {
        val map = hashMapOf<String, Any?>("uid" to userEntity.id, "roomid" to roomid)
        request(
            FreeApi.api().searchRoomAndRoomUser(FreeApi.ApiPath.ZNZH_CHAT_SEARCHROOMANDROOMUSER, createBody(hashMapOf("data" to Gson().toJson(map)))),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    requestEnd()
                    callback(data)
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show("会话创建失败")
                }
            })
    }

    /**
     * Records that the user has read the event's notes (注意事项).
     */
    fun saveZysx(hdid: String) {
        val map = hashMapOf<String, Any?>("hdid" to hdid, "ryid" to userEntity.id)
        request(FreeApi.api().saveZysx(createBody(map)), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                requestEnd()
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "保存失败")
                requestEnd(-1)
            }
        })
    }
}
