/*
 * Loads message templates for the current user's department and lets the user submit a quick
 * feedback entry for an event. uploadFile sends the attached files first, turns the returned URLs
 * into typed links plus a coordinate link, and then calls saveSxh. saveSxh posts the feedback text
 * with those links, and only after that save succeeds does it send a notification message. Each
 * request reports its outcome through requestEnd from the base view model.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.library_core.http.FreeApi

import java.io.File

import per.goweii.rxhttp.kt.request.ResultCallback

class MajoEventsFeedbackViewModel :BaseViewModel(){

    /**
     * Filled only by queryTemplate: a null server payload becomes an empty list, and a failed
     * request leaves the previous value unchanged.
     */
    val templateList :MutableLiveData<List<Template>> = MutableLiveData()

    fun queryTemplate(){
        // Asks for the first page of up to 30 templates, filtered by the current user's department
        // id.
        val map = hashMapOf<String,Any>(
                "current" to 1,
                "size" to 30,
                "zzjg" to getUserEntity().dept_id,
                "tymbbs" to "",
                "qtzzty" to "true"
        )
        request(
                FreeApi.api().queryTemplate(
                        createBody(map)
                ), object : ResultCallback<List<Template>>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryTemplate onFailed $code  $msg")
                EasyToast.DEFAULT.show(msg ?: "请求失败")
                // Failure is reported as requestEnd(-1), while the success path calls requestEnd()
                // with no argument.
                requestEnd(-1)
            }
            override fun onSuccess(code: Int, data: List<Template>?) {
                templateList.value=data ?: ArrayList()
                requestEnd()
            }
        })


    }

    private fun sendSaveZq(zqId: String) {
        val msg = HashMap<String, Any?>()
        msg["zqid"] = zqId
        msg["sendUserId"] = MessageApi.getPmqUid()
        msg["sendUserName"] = getUserEntity().name
        msg["depts"] = arrayOf(getUserEntity().dept_id)

        MessageApi.sendSystemMessage(hashMapOf(
                "cmd" to PmqEnum.SXH_SAVE,
                "msg" to msg
        ))
    }

    /**
     * In each pair, the Int is a type code: 0 is image, 1 video, 2 voice and anything else is a
     * generic file. For example, files [(0,a.jpg),(2,b.amr)] with returned URLs [u1,u2] give the
     * links image u1, voice u2, then xy "x,y".
     */
    fun uploadFile(files: MutableList<Pair<Int,File>>,
                   id: String,
                   text: String,
                   gis_x: Any,
                   gis_y: Any){
        // The same flag picks both the body encoding and the upload path, so the two always match.
        request(
                FreeApi.api().uploadFile(
                        createFileBody(files,FunConfigConstant.WJSCSFZWBASE64),
                        IMSConfig.getUploadFormatUrlForPost(
                                if (FunConfigConstant.WJSCSFZWBASE64){
                                    "/upbase64"
                                }else{
                                    "/uploader"
                                }
                        )
                ), object : ResultCallback<List<String>?>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                EasyToast.DEFAULT.show(msg ?: "操作失败")
            }
            // On success no requestEnd is called here; the follow-up saveSxh request ends it.
            override fun onSuccess(code: Int, data: List<String>?) {
                EasyToast.DEFAULT.show("操作成功")

                val urls = ArrayList<SxhLx>()
                // Each URL is tagged by the type code of the file at the same position, so the
                // server must return URLs in upload order.
                data?.forEachIndexed { index, url ->
                    when (files[index].first) {
                        0 -> {
                            urls.add(SxhLx("image", url))
                        }
                        1 -> {
                            urls.add(SxhLx("video", url))
                        }
                        2 -> {
                            urls.add(SxhLx("voice", url))
                        }
                        else -> {
                            urls.add(SxhLx("file", url))
                        }
                    }
                }

                urls.add(SxhLx("xy","$gis_x,$gis_y"))

                saveSxh(id,text,
                        urls,
                        gis_x,
                        gis_y)
            }

        })
    }

    /**
     * When data is null, the links hold only the "x,y" coordinate entry; uploadFile passes its own
     * list, which already ends with that entry.
     */
    fun saveSxh(hdid:String,text:String,data:MutableList<SxhLx> ?=null,gis_x: Any,gis_y: Any){
        val map = HashMap<String, Any>()
        map["hdid"] = hdid
        val links: MutableList<SxhLx> = ArrayList()
        links.add(SxhLx("xy", "$gis_x,$gis_y"))

        val stringHashMap = hashMapOf("title" to "快速反馈",
                "nr" to text,
                "fsr" to getUserEntity().name,
                "links" to (data?:links))
        // The content is JSON-encoded into "nr", and the whole map is encoded again into "data",
        // so the body carries JSON nested inside a JSON string.
        map["nr"] = Gson().toJson(stringHashMap)
        val body = createBody(hashMapOf(
                "data" to Gson().toJson(
                        map
                )
        ))
        request(FreeApi.api().saveSsdt(body), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "数据请求失败")
                requestEnd(-1)
            }
            override fun onSuccess(code: Int, data: Any?) {
                EasyToast.DEFAULT.show("操作成功")
                requestEnd(0)

                //发送消息通知
                sendMsgSsdt(hdid)

            }
        })

    }

    /**
     * The message names the event id, the sender's id and name, and a one-element array holding
     * the sender's department.
     */
    private fun sendMsgSsdt(hdid: String) {
        val msg = java.util.HashMap<String, Any?>()
        msg["hdid"] = hdid
        msg["sendUserId"] = MessageApi.getPmqUid()
        msg["sendUserName"] = getUserEntity().name
        msg["depts"] = arrayOf(getUserEntity().dept_id)
        MessageApi.sendDpxxMessage(hashMapOf(
                "cmd" to PmqEnum.ZDHD_ZDHDFK_SJ,
                "msg" to msg
        ))

    }


}
