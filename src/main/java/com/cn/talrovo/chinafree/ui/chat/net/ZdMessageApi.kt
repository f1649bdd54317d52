/*
 * Builds chat and broadcast message envelopes and posts them as JSON to a message server. Each
 * public sender puts the sender uid, a target ("to" for a single user, "gid" for one or more
 * groups), the rebacker and online flags and a compressed JSON payload into a "data" map. It then
 * wraps that map with aid and access_token and hands it to sendMsg. sendMsg posts the envelope,
 * strips the "PMQ/gz" prefix from the reply, uncompresses it and tells the callback whether the
 * reply's code was 0. The credentials and group ids are shared mutable fields read at send time,
 * and they hold empty strings until something assigns them.
 */
package com.cn.talrovo.chinafree.ui.chat.net

import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.entity.MessageEntity
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.Api
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * A single shared instance, so every caller reads and writes the same connection settings and ids.
 */
object ZdMessageApi : Api() {

    var baseUrl = "http://203.0.113.10:20033"

    var appName = "消防接处警node版"

    var systemMessage = "systemonlinegroup"

    /**
     * Copied into every outgoing envelope when a message is built, so assigning new values affects
     * only later sends.
     */
    var pmqToken = ""//accesstoken
    var pmqAid = ""//aid
    var pmqUid = ""
    var pmqUidDePrefix = ""//去掉前缀后的uid
    /**
     * sendMessage(MessageEntity) joins these two with a comma into one gid.
     */
    var JCJ = ""//群id
    var JCDP = ""//群id

    /**
     * sendMsg passes false and then treats the reply as a plain string.
     */
    fun api(isGson: Boolean): MessageApiServices {
        return api(MessageApiServices::class.java, isGson)
    }

    /**
     * Loaded once, when the object is first initialized; this val is never reassigned afterwards.
     */
    private val userEntity: UserEntity =
        EasySharedPreferences.load(UserEntity::class.java)

    /**
     * Changes the caller's msg map in place when it fills in a missing sender name.
     */
    fun sendMessage(msg: HashMap<String, Any?>, callback: ((Boolean) -> Unit)? = null) {
        val data = HashMap<String, Any?>()
        data["from"] = pmqUid
        //发送者姓名为空时使用当前用户姓名
        if (msg["sendName"]?.toString().isNullOrEmpty()) {
            msg["sendName"] = userEntity.name
        }
        val receiverId = msg["receiveId"] ?: ""
        // For example, "group|12" is sent as gid, "u5" as to, and a missing receiveId as to "".
        if (receiverId.toString().startsWith("group|")) {
            data["gid"] = receiverId
        } else {
            data["to"] = receiverId
        }

        // Chat sends use online 0; the task, system and point senders below use online 1.
        data["rebacker"] = 1
        data["online"] = 0
        val content = HashMap<String, Any?>()
        content["cmd"] = PmqEnum.CHAT_SAVE
        content["msg"] = msg
        // Only the cmd/msg content is compressed; sendMsg then serializes the whole outer map,
        // with this compressed string inside it, as plain JSON.
        data["data"] = MessageApi.compress(Gson().toJson(content))
        val map = HashMap<String, Any?>()
        map["aid"] = pmqAid
        map["access_token"] = pmqToken
        map["message"] = data

        //直接发送消息API
        sendMsg(map, callback)
    }

    /**
     * 发送消息（MessageEntity 直接作为msg）
     */
    fun sendMessageToReceiver(bean: MessageEntity, callback: ((Boolean) -> Unit)? = null) {
        val data = HashMap<String, Any?>()
        data["from"] = pmqUid
        // Only chatType 1 goes to a user; any other value, not just 2, is sent as a group id.
        if (bean.chatType == 1) {   //单聊
            data["to"] = bean.receiveId
        } else {   //群聊
            data["gid"] = bean.receiveId
        }
        data["rebacker"] = 1
        data["online"] = 0
        val content = HashMap<String, Any?>()
        content["cmd"] = PmqEnum.CHAT_SAVE
        content["msg"] = bean
        EasyLog.DEFAULT.e("发送消息:${Gson().toJson(content)}")

        data["data"] = MessageApi.compress(Gson().toJson(content))
        val map = HashMap<String, Any?>()
        map["aid"] = pmqAid
        map["access_token"] = pmqToken
        map["message"] = data

        //直接发送消息API
        sendMsg(map, callback)
    }


    /**
     * 发送消息（发往JCJ、JCDP两个群）
     */
    fun sendMessage(bean: MessageEntity, callback: ((Boolean) -> Unit)? = null) {
        // receiveId only goes into the message body here; the envelope always targets the JCJ and
        // JCDP groups.
        val data = HashMap<String, Any?>()
        data["from"] = pmqUid
        // With JCJ "a" and JCDP "b" this gives "a,b"; if both are still empty it gives ",".
        data["gid"] = JCJ + "," + JCDP

        data["rebacker"] = 1
        data["online"] = 0
        val content = HashMap<String, Any?>()
        content["cmd"] = PmqEnum.CHAT_SAVE

        val msgNew = HashMap<String, Any?>()
        msgNew["fromid"] = bean.sendId//消息的发送者
        msgNew["fromname"] = bean.sendName//消息的发送者名称
        msgNew["fromdept"] = userEntity.dept_name  //消息的发送者部门
        msgNew["fromfjtp"] = userEntity.fjtp ?: ""
        // A value of 2 selects the room fields; any other chatType gets the one-to-one fields,
        // with empty department and fjtp.
        if (bean.chatType == 2) {
            msgNew["class"] = 2
            msgNew["roomid"] = bean.receiveId
            msgNew["roomname"] = bean.receiveName//消息接收者名称
        } else {
            msgNew["class"] = 1
            msgNew["toid"] = bean.receiveId//消息接收者ID
            msgNew["toname"] = bean.receiveName//消息接收者名称
            msgNew["todept"] = ""//消息接收者部门
            msgNew["tofjtp"] = ""
        }

        msgNew["content"] = bean.content
        msgNew["type"] = bean.contentType//消息内容类型
        // The same timestamp serves as both the message number and the creation time.
        msgNew["msgbh"] = bean.sendTimeStamp  //消息编号
        msgNew["time"] = bean.sendTimeStamp//创建时间
        content["msg"] = msgNew

        EasyLog.DEFAULT.e("发送消息:${Gson().toJson(content)}")

        data["data"] = MessageApi.compress(Gson().toJson(content))
        val map = HashMap<String, Any?>()
        map["aid"] = pmqAid
        map["access_token"] = pmqToken
        map["message"] = data

        //直接发送消息API
        sendMsg(map, callback)
    }


    /**
     * 保存消息
     */
    private fun saveMessage(msg: HashMap<String, Any?>) {
        // Unlike sendMsg, this posts the map uncompressed through FreeApi, and the outcome is only
        // logged.
        val mediaType = "application/json".toMediaTypeOrNull()
        val body = RequestBody.create(
            mediaType,
            Gson().toJson(msg)
        )
        RefreshTokenRequest.request(
            FreeApi.api().saveMessage("/chat_SaveChatLog", body),
            object : ResultCallback<String>() {
                override fun onSuccess(code: Int, data: String?) {
                    EasyLog.DEFAULT.e("消息保存成功" + data)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("消息保存失败" + msg)
                }
            })
    }

    fun sendTaskInstructionMessage(
        msg: HashMap<String, Any?>,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // The caller's map is compressed as it is, without the cmd/msg wrapper that chat sends
        // add.
        EasyLog.DEFAULT.e(Gson().toJson(msg))
        // 这里是推送任务指令
        val data = HashMap<String, Any?>()
        data["from"] = pmqUid
        data["gid"] = "zhzxOnline"
        data["rebacker"] = 1
        data["online"] = 1
        data["data"] = MessageApi.compress(Gson().toJson(msg))
        val map = HashMap<String, Any?>()
        map["aid"] = pmqAid
        map["access_token"] = pmqToken
        map["message"] = data

        //直接发送消息API
        sendMsg(map, callback)
    }

    /**
     * 发送系统消息
     */
    fun sendSystemMessage(msg: HashMap<String, Any?>, callback: ((Boolean) -> Unit)? = null) {
        val data = HashMap<String, Any?>()
        data["from"] = pmqUid
        // Uses the configurable systemMessage field rather than a fixed group name.
        data["gid"] = systemMessage//系统消息的gid
        data["rebacker"] = 1
        data["online"] = 1
        data["data"] = MessageApi.compress(Gson().toJson(msg))
        val map = HashMap<String, Any?>()
        map["aid"] = pmqAid
        map["access_token"] = pmqToken
        map["message"] = data

        //直接发送消息API
        sendMsg(map, callback)
    }

    /**
     * 点位信息具体发送
     */
    fun sendDpxxMessage(msg: HashMap<String, Any?>, callback: ((Boolean) -> Unit)? = null) {
        val data = HashMap<String, Any?>()
        data["from"] = pmqUid
        // Two group ids, separated by a comma, in one gid.
        data["gid"] = "zhdpOnline,zhzxOnline"
        data["rebacker"] = 1
        data["online"] = 1
        data["data"] = MessageApi.compress(Gson().toJson(msg))
        val map = HashMap<String, Any?>()
        map["aid"] = pmqAid
        map["access_token"] = pmqToken
        map["message"] = data

        //直接发送消息API
        sendMsg(map, callback)
    }

    /**
     * 消息发送到目标
     */
    @Synchronized
    private fun sendMsg(map: HashMap<String, Any?>, callback: ((Boolean) -> Unit)? = null) {
        // @Synchronized covers only building the body and subscribing; the request itself runs
        // later on the io scheduler, so network calls are not serialized.
        val mediaType = "application/json".toMediaTypeOrNull()
        val body = RequestBody.create(
            mediaType,
            Gson().toJson(map)
        )
        api(false).sendMsg(
            baseUrl + MessageApiServices.sendUrl,
            body
        )
            .run {
                // The work runs on the io scheduler and the callbacks run on the Android main
                // thread.
                subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .subscribe(
                {
                    // 响应带有"PMQ/gz"前缀，去掉后再解压
                    val compressStr = it.substring("PMQ/gz".length)
                    // The prefix is removed by length, without checking that it is actually there.
                    val msg = MessageApi.uncompress(compressStr)
                    EasyLog.DEFAULT.e(msg)
                    // optInt returns 0 when "code" is missing, so a reply without a code counts as
                    // success.
                    val code = JSONObject(msg).optInt("code")
                    callback?.invoke(code == 0)
                },
                {
                    // Network or other stream errors report false before the failure is logged.
                    callback?.invoke(false)
                    EasyLog.DEFAULT.e("发送消息失败--" + it.message)
                }
            )
    }
}
