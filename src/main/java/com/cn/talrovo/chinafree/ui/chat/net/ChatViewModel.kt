/*
 * Loads incident details and chat history over HTTP and publishes them through LiveData, and
 * builds, uploads and sends outgoing chat messages. A send starts in one of the sendXxxMessage
 * methods, which builds a MessageEntity and returns it at once. Media messages first pass through
 * uploadFile, which swaps the local path for the server URL. sendMessage then runs the mute check
 * for non-private chats, saveMessage stores the message on the server, and MessageApi pushes it.
 * The result reaches the caller's callback later, so the returned entity and the callback describe
 * the same object.
 */
package com.cn.talrovo.chinafree.ui.chat.net

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.DateUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.im_middleware.util.Tools
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.ChatContentType
import com.vincent.abcl.library_core.entity.MessageEntity
import com.vincent.abcl.library_core.entity.MsgStatusEnum
import com.vincent.abcl.library_core.http.FreeApi
import java.io.File
import java.text.SimpleDateFormat
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback

class ChatViewModel : BaseViewModel() {
    /**
     * Holds the parsed incident, or null when the request or parsing failed; getZqInfo reads it
     * with !! and so must only run after a non-null value has been posted.
     */
    val mBasicInfo = MutableLiveData<CJXXData>()
    /**
     * Starts as an empty list. Each search page replaces the whole value rather than being
     * appended, so the observer must merge pages itself.
     */
    val msgList = MutableLiveData<MutableList<MessageEntity>>(ArrayList())
    val chatRoom = MutableLiveData<Boolean>()

    /**
     * Sends zqId under "zqids" and uses only the first element of the result list. A null or empty
     * list, or a missing or unparsable "bjsj", throws inside the try and posts null.
     */
    fun getBasicInfo(zqId: String) {
        val map = HashMap<String, Any>()
        map["zqids"] = zqId

        val body = createBody(map)
        request(FreeApi.api().queryZqInfo(body), object : ResultCallback<List<Any?>?>() {
            override fun onFailed(code: Int, msg: String) {
                mBasicInfo.postValue(null)
                EasyLog.DEFAULT.e("获取警情信息失败$msg")
            }

            override fun onSuccess(code: Int, data: List<Any?>?) {
                try {
                    // The untyped list element is round-tripped through Gson into a JSONObject so
                    // that one field can be rewritten before typed deserialization.
                    val obj = JSONObject(Gson().toJson(data?.first()))
                    val sj = obj.optString("bjsj")
                    // Parses in the device's default time zone; for example "2020-01-01 00:00:00"
                    // becomes the epoch milliseconds of local midnight, which replaces the string
                    // before CJXXData is built.
                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sj)
                    val time = date?.time
                    obj.put("bjsj", time)
                    val cjxxData = Gson().fromJson(obj.toString(), CJXXData::class.java)
                    mBasicInfo.postValue(cjxxData)
                } catch (e: Exception) {
                    mBasicInfo.postValue(null)
                }
            }
        })
    }

    /**
     * Type 2 queries a group by "roomid" with class 2; any other type queries a one-to-one chat by
     * "fid" with class 1. The map is serialized to a JSON string and sent under the single key
     * "data".
     */
    fun getSearchMessage(type: Int, sessionId: String, page: Int) {
        val map = HashMap<String, Any?>()
        map["page"] = page
        map["uid"] = MessageApi.pmqUidDePrefix
        if (type == 2) {
            map["class"] = 2
            map["roomid"] = sessionId
        } else {
            map["class"] = 1
            map["fid"] = sessionId
        }
        val postMap = hashMapOf<String, Any?>()
        postMap["data"] = Gson().toJson(map)
        val body = createBody(postMap)
        request(
            FreeApi.api()
                .getSearchMessage(FreeApi.ApiPath.ZNZH_CHAT_SEARCHMESSAGE, body), object :
                ResultCallback<List<Any?>?>() {
                override fun onSuccess(code: Int, data: List<Any?>?) {
                    // A null list posts nothing and calls no requestEnd, so the caller gets no end
                    // signal in that case.
                    if (data != null) {
                        if (data.isEmpty()) {
                            // -4 marks an empty page; -3 below marks a page that was loaded and
                            // posted.
                            requestEnd(false, -4)
                        } else {
                            val list = ArrayList<MessageEntity>()
                            val str = Gson().toJson(data)
                            val jsonArray = JSONArray(str)
                            val size = jsonArray.length()
                            for (i in 0 until size) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                list.add(
                                    MessageEntity(
                                        jsonObject.optString(if (jsonObject.optInt("class") == 2) "roomid" else "toid"),
                                        jsonObject.optString(if (jsonObject.optInt("class") == 2) "roomname" else "toname"),
                                        sendId = jsonObject.optString("fromid"),
                                        sendName = jsonObject.optString("fromname"),
                                        chatType = jsonObject.optInt("class"),
                                        content = jsonObject.optString("content"),
                                        itemType = (jsonObject.optString("type").toDouble()
                                            .toInt()).toString(),
                                        sendTime = jsonObject.optString("time"),
                                        sendTimeStamp = DateUtils.getTimeLong(
                                            jsonObject.optString("time"),
                                            DateUtils.yyyyMMddHHmmss
                                        ),
                                        sourceMode = "",
                                        isSendMySelf = (MessageApi.pmqUidDePrefix == jsonObject.optString("fromid")) == true,
                                        status = MsgStatusEnum.SUCCESS,
                                        sessionId = "",
                                        jsonObject.optString("type").toDouble()
                                            .toInt().toString()
                                    )
                                )
                            }
                            msgList.postValue(list)
                            requestEnd(false, -3)
                        }

                    }
                }

                override fun onFailed(code: Int, msg: String) {
                    EasyLog.DEFAULT.e("getSearchMessage--onFailed $msg")
                    requestEnd(-2)
                }

            })

    }

    fun uploadFile(file: File, callback: (String) -> Unit) {
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "files", file.name, RequestBody.create(
                    "multipart/form-data".toMediaTypeOrNull(), file
                )
            )
            .build()

        val map = arrayListOf<Pair<Int, File>>()
        map.add(Pair(0, file))

        // The WJSCSFZWBASE64 flag selects both how the file body is encoded and which endpoint is
        // used, "/upbase64" or "/uploader", so the two must stay in step.
        val body = createFileBody(map, FunConfigConstant.WJSCSFZWBASE64)
        request(FreeApi.api().uploadFile(body, IMSConfig.getUploadFormatUrlForPost(if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader")),
            object : ResultCallback<List<String>>() {
                override fun onSuccess(code: Int, data: List<String>?) {
                    // Only the first returned URL is used. A null or empty list shows a toast and
                    // returns without calling callback or requestEnd, so the caller's message is
                    // never sent.
                    val url =
                        data?.firstOrNull() ?: run {
                            EasyToast.DEFAULT.show("服务器数据有误")
                            return
                        }
                    callback(url)
                }

                // On failure the callback is never called, so the pending message is not sent and
                // its status is not changed.
                override fun onFailed(code: Int, msg: String) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show("文件上传失败--$msg")
                }

            })
    }

    fun isFirst(): Boolean {
        // A null list counts as size 0. For example, 7 loaded messages gives true and 10 gives
        // false.
        return (msgList.value?.size ?: 0) < 10
    }

    /**
     * Private chats (chatType 1) skip the mute check. Other chat types check whether the sender is
     * muted in the receiveId group; if muted, or if the check fails, the message is marked FAIL
     * and reported as false without being saved.
     */
    private fun sendMessage(bean: MessageEntity, callback: (Boolean, MessageEntity) -> Unit) {
        if (bean.chatType == 1) {
            saveMessage(bean, callback)
        } else {
            checkChartJY(bean.sendId, bean.receiveId) {
                if (!it) {
                    saveMessage(bean, callback)
                } else {
                    bean.apply {
                        status = MsgStatusEnum.FAIL
                    }.run {
                        callback(false, bean)
                    }
                }
            }

        }
    }

    /**
     * The message is stored on the server before it is pushed. If the save fails, nothing is
     * pushed. After a push, status is set to SUCCESS whatever the push result, and the boolean
     * passed to the callback carries that result.
     */
    private fun saveMessage(bean: MessageEntity, callback: (Boolean, MessageEntity) -> Unit) {
        chatSaveMessage(bean) {
            if (it) {
                MessageApi.sendMessage(bean) {
                    bean.status = MsgStatusEnum.SUCCESS
                    callback(it, bean)
                }
            } else {
                bean.apply {
                    status = MsgStatusEnum.FAIL
                }.run {
                    callback(false, bean)
                }
            }
        }
    }

    /**
     * The callback's true means "blocked". The server's answer counts as muted only when its
     * string form is exactly "true". A failed request also reports true, so a send is dropped
     * rather than attempted.
     */
    fun checkChartJY(uid: String, gid: String, callback: (Boolean) -> Unit) {
        val mapData = hashMapOf(
            "uid" to uid,
            "gid" to gid
        )
        request(
            FreeApi.api().checkChartJY(
                FreeApi.ApiPath.ZNZH_CHAT_CHECKCHARTSJY,
                createBody(hashMapOf("data" to Gson().toJson(mapData)))
            ),
            object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any?) {
                    if (data?.toString() == "true") {
                        EasyToast.DEFAULT.show("你已被禁言，无法发送消息！")
                        callback(true)
                    } else callback(false)
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String) {
                    EasyToast.DEFAULT.show(msg)
                    requestEnd(-1)
                    callback(true)
                }

            })
    }

    /**
     * Every room and "to" key is first filled with "" so the payload always carries the full key
     * set; the branch then fills either the room pair or the "to" pair.
     */
    fun chatSaveMessage(bean: MessageEntity, callback: (Boolean) -> Unit) {
        val map = HashMap<String, Any?>()
        map["fromid"] = bean.sendId
        map["fromname"] = bean.sendName
        map["fromdept"] = userEntity.dept_name
        map["fromfjtp"] = userEntity.fjtp ?: ""
        map["roomid"] = ""
        map["roomname"] = ""
        map["toid"] = ""
        map["toname"] = ""
        map["todept"] = ""
        map["tofjtp"] = ""
        if (bean.chatType == 2) {
            map["class"] = 2
            map["roomid"] = bean.receiveId
            map["roomname"] = bean.receiveName
        } else {
            map["class"] = 1
            map["toid"] = bean.receiveId
            map["toname"] = bean.receiveName
            map["todept"] = ""
            map["tofjtp"] = ""
        }
        map["content"] = bean.content
        map["type"] = bean.itemType
        // The millisecond send timestamp serves as both the message number and the time.
        map["msgbh"] = bean.sendTimeStamp
        map["time"] = bean.sendTimeStamp
        val postMap = hashMapOf<String, Any?>()
        postMap["data"] = Gson().toJson(map)
        val body = createBody(postMap)
        request(
            FreeApi.api()
                .chatSaveMessage(FreeApi.ApiPath.ZNZH_CHAT_SAVEMESSAGE, body),
            object : ResultCallback<Any>() {
                // Success calls no requestEnd; only the failure path ends the request with -1.
                override fun onSuccess(code: Int, data: Any?) {
                    callback(true)
                }

                override fun onFailed(code: Int, msg: String) {
                    EasyToast.DEFAULT.show(msg)
                    requestEnd(-1)
                    callback(false)
                }

            })
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(
        sessionId: String, text: String, chatType: Int, receiverId: String,
        receiverName: String, callback: (Boolean, MessageEntity) -> Unit
    ): MessageEntity {
        // The entity starts with status READ and is returned before any network call ends, so the
        // UI can show it at once. The callback later reports the outcome and may have changed
        // status to SUCCESS or FAIL.
        var itemType = ChatContentType.CHAT_CONTENT_TEXT.type
        val bean = MessageEntity(
            receiverId,
            receiverName,
            sendId = MessageApi.pmqUidDePrefix,
            sendName = userEntity.name,
            chatType,
            text,
            itemType = itemType,
            sendTime = Tools.getDate(System.currentTimeMillis()),
            sendTimeStamp = System.currentTimeMillis(),
            sourceMode = "JCJAPP",
            isSendMySelf = true,
            status = MsgStatusEnum.READ,
            sessionId = receiverId
        )
        // sessionId is first set to receiverId by the constructor and then overwritten with
        // the sessionId parameter.
        bean.sessionId = sessionId
        sendMessage(bean, callback)
        return bean
    }

    /**
     * 发送图片消息
     */
    fun sendImageMessage(
        sessionId: String, path: String, chatType: Int, receiverId: String,
        receiverName: String, callback: (Boolean, MessageEntity) -> Unit
    ): MessageEntity {
        // content first holds the local path and is replaced by the uploaded URL before sending.
        // If the upload fails, the returned entity keeps the local path and READ status, and the
        // callback never runs.
        var itemType = ChatContentType.CHAT_CONTENT_IMAGE.type
        val bean = MessageEntity(
            receiverId,
            receiverName,
            sendId = MessageApi.pmqUidDePrefix,
            sendName = userEntity.name,
            chatType,
            path,
            itemType = itemType,
            sendTime = Tools.getDate(System.currentTimeMillis()),
            sendTimeStamp = System.currentTimeMillis(),
            sourceMode = "JCJAPP",
            isSendMySelf = true,
            status = MsgStatusEnum.READ,
            sessionId = receiverId
        )
        bean.sessionId = sessionId
        // Sending is chained inside the upload callback, so the message is saved and pushed only
        // after a URL is available.
        uploadFile(File(path)) {
            bean.content = it
            sendMessage(bean, callback)
        }
        return bean
    }

    /**
     * Follows the same flow as sendImageMessage: it uploads the file, sets content to the URL,
     * then sends.
     */
    fun sendVideoMessage(
        sessionId: String, path: String, chatType: Int, receiverId: String,
        receiverName: String, callback: (Boolean, MessageEntity) -> Unit
    ): MessageEntity {
        var itemType = ChatContentType.CHAT_CONTENT_VIDEO.type
        val bean = MessageEntity(
            receiverId,
            receiverName,
            sendId = MessageApi.pmqUidDePrefix,
            sendName = userEntity.name,
            chatType,
            path,
            itemType = itemType,
            sendTime = Tools.getDate(System.currentTimeMillis()),
            sendTimeStamp = System.currentTimeMillis(),
            sourceMode = "JCJAPP",
            isSendMySelf = true,
            status = MsgStatusEnum.READ,
            sessionId = receiverId
        )
        bean.sessionId = sessionId
        uploadFile(File(path)) {
            bean.content = it
            sendMessage(bean, callback)
        }
        return bean
    }

    /**
     * 发送音频消息
     */
    fun sendAudioMessage(
        sessionId: String, path: String, fileLength: Int, chatType: Int, receiverId: String,
        receiverName: String, callback: (Boolean, MessageEntity) -> Unit
    ): MessageEntity {
        // Uses the same upload-then-send flow as the image and video senders; only itemType
        // differs.
        var itemType = ChatContentType.CHAT_CONTENT_AUDIO.type
        val bean = MessageEntity(
            receiverId,
            receiverName,
            sendId = MessageApi.pmqUidDePrefix,
            sendName = userEntity.name,
            chatType,
            path,
            itemType = itemType,
            sendTime = Tools.getDate(System.currentTimeMillis()),
            sendTimeStamp = System.currentTimeMillis(),
            sourceMode= "JCJAPP",
            isSendMySelf=true,
            status=MsgStatusEnum.READ,
            sessionId = receiverId
        )
        bean.sessionId = sessionId
        uploadFile(File(path)) {
            bean.content = it
            sendMessage(bean, callback)
        }
        return bean
    }

    fun getZqInfo(): String {
        // Throws NullPointerException if no incident has been loaded or the last load failed.
        val data = mBasicInfo.value!!
        // Builds one summary sentence from the incident. Coded fields are translated through the
        // Constant tables, and unknown codes give an empty string. Optional clauses drop out when
        // their value is empty or zero; for example, rybks 3 adds "人员被困数3人，" and rybks 0 adds
        // nothing. rslc is shown only when it is neither null nor 0.
        return StringBuilder()
            .append(data.bjsj).append("，")
            .append(if (data.bjfsdm.isNullOrEmpty()) "" else Constant.BJFS[data.bjfsdm] ?: "")
            .append(if (data.bjr.isNullOrEmpty()) "" else data.bjr)
            .append("称：").append("在").append(data.sfdz).append("发生")
            .append(if (data.ajlx.isEmpty()) "" else Constant.JQLX[data.ajlx] ?: "").append("，")
            .append(
                if (data.jzjglxdm.isEmpty()) "" else "建筑结构为${Constant.JZJG[data.jzjglxdm] ?: ""},"
            )
            .append(
                if (data.czdxmc.isNullOrEmpty()) "" else "处置对象为${data.czdxmc},"
            ).append(
                if (data.rybks > 0) "人员被困数${data.rybks}人，" else ""
            )
            .append(' ')
            .append(
                if (data.rslc != null && data.rslc != 0) "燃烧楼层为${data.rslc}楼，" else ""
            )
            .append(
                if (data.rsmj > 0) "燃烧面积为${data.rsmj}㎡，" else ""
            )
            .append(
                if (data.ywqkbh.isEmpty()) "" else "现场${Constant.YWQK[data.ywqkbh] ?: ""}，"
            )
            .append(
                "主管机构为"
            ).append(data.deptname)
            .append("。")
            .toString()
    }
}
