/*
 * Loads one page of a conversation and sends new messages on behalf of the current user. getData
 * maps each server record into a NewMessageEntity, reverses the list and posts it to listData.
 * Each media sender first uploads a local file, then passes the returned path to sendMessage; text
 * goes straight to sendMessage. sendMessage builds a placeholder message, saves it to the server,
 * sets its status, posts it through sendStatus and sends a notice command carrying the saved id.
 * userEntity from BaseViewModel supplies the sender id and name for every outgoing message and for
 * the isMe check.
 */
package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.MsgStatusEnum
import com.vincent.abcl.library_core.entity.NewMessageEntity
import com.vincent.abcl.library_core.http.FreeApi

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class ConversationDetailViewModel : BaseViewModel() {

    //消息列表
    val listData = MutableLiveData<List<NewMessageEntity>>()
    //发送消息结果返回
    val sendStatus = MutableLiveData<HashMap<String, Any>>()

    /**
     * Pages through the conversation with current starting at 1 and size defaulting to 10.
     * listData is only posted when records is non-empty; empty or null records end with code -4
     * instead, and a network error ends with -2 and returns false from the error lambda.
     */
    fun getData(fromId: String, toId: String, msgId: String, corpId: String, current: Int = 1, size: Int = 10) {
        val params = HashMap<String, Any>()
        params["from_id"] = fromId
        params["to_id"] = toId
        params["msg_id"] = msgId
        params["corp_id"] = corpId
        params["current"] = current
        params["size"] = size

        viewModelScope.netLaunch({
            val bean = ApiClient.api.getConversationDetail(params)
            val messageList = mutableListOf<NewMessageEntity>()
            bean?.records?.run {
                if (this.isNotEmpty()) {
                    this.forEach {
                        // Null string fields become empty strings, and content is derived from
                        // msg_type by CommonUtils. isMe is true only when from_id equals the
                        // logged-in user's id, and json keeps the whole raw record serialized for
                        // later use.
                        messageList.add(NewMessageEntity(
                            messageId = it.id ?: "", fromId = it.from_id ?: "", fromType = it.from_type
                                ?: "", fromXm = it.from_xm ?: "",
                            toId = it.to_id ?: "", toType = it.to_type ?: "", toXm = it.to_xm ?: "", msgType = it.msg_type
                                ?: "",
                            content = CommonUtils.getMessageContent(it.msg_type ?: "", it.content),
                            time = DateUtils.getTimeLong(it.create_time, "yyyy-MM-dd HH:mm:ss"),
                            isMe = it.from_id == userEntity.id, json = Gson().toJson(it)
                        ))
                    }
                    //消息列表反序
                    messageList.reverse()
                    // The list is reversed before posting, so observers get the records in the
                    // opposite order to the server response.
                    listData.postValue(messageList)
                    requestEnd(false, -3)
                } else {
                    requestEnd(false, -4)
                }
            } ?: kotlin.run {
                requestEnd(false, -4)
            }
        }, {
            requestEnd(-2)
            false
        })
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(title: String, corpId: String, corpName: String, toId: String, toType: String, toXm: String, content: String) {
        val textMap = HashMap<String, Any>()
        textMap["text"] = content
        // The raw text is passed as msgContent, so sendMessage wraps it as {"text": content}.
        sendMessage(title, corpId, corpName, toId, toType, toXm, "text", content)
    }

    /**
     * 发送图片消息
     */
    fun sendImageMessage(title: String, corpId: String, corpName: String, toId: String, toType: String, toXm: String, content: String) {
        // content is a local file path; sendMessage runs only if the upload succeeds and returns
        // at least one path, and that server path, not the local one, becomes the message content.
        uploadFile(File(content)) { path ->
            sendMessage(title, corpId, corpName, toId, toType, toXm, "image", path)
        }
    }

    /**
     * 发送语音消息
     */
    fun sendAudioMessage(title: String, corpId: String, corpName: String, toId: String, toType: String, toXm: String, content: String) {
        uploadFile(File(content)) { path ->
            sendMessage(title, corpId, corpName, toId, toType, toXm, "voice", path)
        }
    }

    /**
     * 发送视频消息
     */
    fun sendVideoMessage(title: String, corpId: String, corpName: String, toId: String, toType: String, toXm: String, content: String) {
        uploadFile(File(content)) { path ->
            sendMessage(title, corpId, corpName, toId, toType, toXm, "video", path)
        }
    }

    /**
     * 发送文件消息
     */
    fun sendFileMessage(title: String, corpId: String, corpName: String, toId: String, toType: String, toXm: String, content: String) {
        uploadFile(File(content)) { path ->
            sendMessage(title, corpId, corpName, toId, toType, toXm, "file", path)
        }
    }

    /**
     * 统一发送消息
     */
    fun sendMessage(title: String, corpId: String, corpName: String, toId: String, toType: String, toXm: String, msgType: String, msgContent: String? = "", textMap: HashMap<String, Any>? = null, imageMap: HashMap<String, Any>? = null, videoMap: HashMap<String, Any>? = null, newsMap: HashMap<String, Any>? = null, eventMap: HashMap<String, Any>? = null, voiceMap: HashMap<String, Any>? = null, fileMap: HashMap<String, Any>? = null, customMap: HashMap<String, Any>? = null) {
        val params = HashMap<String, Any>()
        params["title"] = title
        params["client"] = "APP"
        params["corp_id"] = corpId
        params["corp_name"] = corpName
        params["from_id"] = userEntity.id
        params["from_type"] = "user"
        params["from_xm"] = userEntity.real_name
        params["to_id"] = toId
        params["to_type"] = toType
        params["to_xm"] = toXm
        params["msg_type"] = msgType
        // A non-empty msgContent wins over the typed maps: for msgType "image" and msgContent
        // "a.png", content becomes {"image": "a.png"}. A msgType outside the eight listed still
        // stores an empty map here.
        if (!msgContent.isNullOrEmpty()) {
            val contentMap = HashMap<String, Any>()
            when (msgType) {
                "text" -> contentMap["text"] = msgContent
                "image" -> contentMap["image"] = msgContent
                "video" -> contentMap["video"] = msgContent
                "voice" -> contentMap["voice"] = msgContent
                "file" -> contentMap["file"] = msgContent
                "news" -> contentMap["news"] = msgContent
                "custom" -> contentMap["custom"] = msgContent
                "event" -> contentMap["event"] = msgContent
            }
            params["content"] = contentMap
        } else {
            // With no msgContent, the map matching msgType is used, or an empty map if it is null;
            // an unlisted msgType leaves params without a content key.
            when (msgType) {
                "text" -> params["content"] = textMap ?: HashMap<String, Any>()
                "image" -> params["content"] = imageMap ?: HashMap<String, Any>()
                "video" -> params["content"] = videoMap ?: HashMap<String, Any>()
                "voice" -> params["content"] = voiceMap ?: HashMap<String, Any>()
                "file" -> params["content"] = fileMap ?: HashMap<String, Any>()
                "news" -> params["content"] = newsMap ?: HashMap<String, Any>()
                "custom" -> params["content"] = customMap ?: HashMap<String, Any>()
                "event" -> params["content"] = eventMap ?: HashMap<String, Any>()
            }
        }
        // 此处为 创建一个假消息 先用来显示
        val message = NewMessageEntity(
            messageId = "",
            fromId = userEntity.id, fromType = "user", fromXm = userEntity.real_name,
            toId = toId, toType = toType, toXm = toXm, msgType = msgType,
            content = CommonUtils.getMessageContent(msgType, params["content"]),
            time = System.currentTimeMillis(),
            isMe = true
        )
        // sendMap holds the same message object, so the status set inside the coroutine is what
        // observers read; the sendStatus flag is true on both the success and failure paths, and
        // the outcome is carried by message.status.
        val sendMap = HashMap<String, Any>()
        sendMap["sendStatus"] = true
        sendMap["content"] = message
        viewModelScope.netLaunch({
            // The whole params map is sent as a single JSON string under the key "params".
            val bean = ApiClient.api.saveMessage(hashMapOf("params" to Gson().toJson(params)))
            if (bean == null) {
                message.status = MsgStatusEnum.FAIL
            } else {
                message.status = MsgStatusEnum.SUCCESS
            }
            // The new id is read from the "data" field of the serialized response. When bean is
            // null, Gson yields "null", JSONObject rejects it, and the catch skips setting msgId
            // and sending the notice; any exception from sendCmdMessage is also swallowed here.
            try {
                val json = JSONObject(Gson().toJson(bean))
                message.msgId = json.optString("data")
                // msg_id is added only after saving, so the notice sent to the recipient carries
                // the server-assigned id.
                params["msg_id"] = message.msgId
                sendCmdMessage(params)
            } catch (e: Exception) {
            }
            sendStatus.postValue(sendMap)
        }, {
            message.status = MsgStatusEnum.FAIL
            sendStatus.postValue(sendMap)
            false
        })
    }

    /**
     * 文件上传
     */
    fun uploadFile(file: File, callback: (path: String) -> Unit) {
        val multipartBody: MultipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "files", file.name,
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            )
            .build()
        // The file is listed at index 0. FunConfigConstant.WJSCSFZWBASE64 picks both the body
        // encoding and the endpoint, "/upbase64" when true and "/uploader" otherwise, so the two
        // always match.
        val uploadFiles = ArrayList<Pair<Int, File>>()
        uploadFiles.add(Pair(0, file))
        val part = FreeApi.api().uploadFile(uploadFiles.createFileBody(isFileByteStream = FunConfigConstant.WJSCSFZWBASE64), IMSConfig.getUploadFormatUrlForPost(if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"))
        // On failure the request ends with code -1 and the server message is toasted. On success
        // only the first returned path is used; a null or empty list shows a toast and the
        // callback never runs.
        request(part, object : ResultCallback<List<String>>() {
            override fun onFailed(code: Int, msg: String) {
                requestEnd(-1)
                EasyToast.DEFAULT.show("文件上传失败--$msg")
            }

            override fun onSuccess(code: Int, data: List<String>?) {
                data?.firstOrNull()?.let { callback(it) } ?: kotlin.run {
                    EasyToast.DEFAULT.show("服务器数据有误")
                }
            }
        })
    }

    /**
     * 发送命令消息 发送后 对方会收到通知
     */
    private fun sendCmdMessage(msg: HashMap<String, Any>) {
        // Wraps the saved message params under "msg" with the CHAT_NEW_NOTICE_MESSAGE command so
        // the recipient is notified. The callback is empty, so the result of this send is ignored.
        MessageApi.sendSystemMessage(hashMapOf(
                "cmd" to PmqEnum.CHAT_NEW_NOTICE_MESSAGE,
                "msg" to msg
        ), callback = {

        })
    }

    /**
     * 标为已读
     */
    fun readMessage(msgId: String, ids: String = "") {
        // ids defaults to an empty string, so a call with only msgId still sends both keys.
        val params = HashMap<String, Any>()
        params["ids"] = ids
        params["msg_id"] = msgId
        // The response is discarded, and this error lambda returns true where the other calls in
        // this class return false.
        viewModelScope.netLaunch({
            val bean = ApiClient.api.readMessage(params)
        }, {
            true
        })
    }

}
