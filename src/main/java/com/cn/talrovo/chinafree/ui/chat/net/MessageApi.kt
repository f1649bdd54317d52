package com.cn.talrovo.chinafree.ui.chat.net

import android.util.Base64
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.entity.MessageEntity
import com.vincent.abcl.library_core.entity.UserEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.Api
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * The detachment's message queue (PMQ): credentials, group ids and the senders, twin of
 * ZdMessageApi (which talks to the provincial queue). A message's "data" goes out as Base64 of its
 * gzipped UTF-8 JSON (compress / unCompile), and the queue's POST replies come back the same way
 * after their "PMQ/gz" marker (uncompress).
 */
object MessageApi : Api() {

    // Set for the detachment queue (the JCJ login); while unset, the values of the platform
    // login's queue (ZdMessageApi, from the same pmqUrl config) are used.
    private var url = ""
    private var aid = ""
    private var token = ""
    private var uid = ""
    private var uidDePrefix = ""
    private var jcjGroup = ""
    private var jcdpGroup = ""

    /** Detachment pmqUrl, set from the server config at login. */
    var baseUrl: String
        get() = url.ifEmpty { ZdMessageApi.baseUrl }
        @JvmName("putBaseUrl") set(value) {
            url = value
        }

    var appName = "消防接处警node版"

    var systemMessage = "systemonlinegroup"

    var pmqToken: String//accesstoken
        get() = token.ifEmpty { ZdMessageApi.pmqToken }
        set(value) {
            token = value
        }
    var pmqAid: String//aid
        get() = aid.ifEmpty { ZdMessageApi.pmqAid }
        set(value) {
            aid = value
        }
    var pmqUid: String
        @JvmName("pmqUidValue") get() = uid.ifEmpty { ZdMessageApi.pmqUid }
        set(value) {
            uid = value
        }
    var pmqUidDePrefix: String//去掉前缀后的uid
        get() = uidDePrefix.ifEmpty { ZdMessageApi.pmqUidDePrefix }
        set(value) {
            uidDePrefix = value
        }
    var JCJ: String//群id
        get() = jcjGroup.ifEmpty { ZdMessageApi.JCJ }
        set(value) {
            jcjGroup = value
        }
    var JCDP: String//群id
        get() = jcdpGroup.ifEmpty { ZdMessageApi.JCDP }
        set(value) {
            jcdpGroup = value
        }

    /** Group the command-hall robot listens on. */
    private const val REBOT_GROUP = "rebotOnline"

    fun setBaseUrl(pmqUrl: String) {
        baseUrl = pmqUrl
    }

    fun getPmqUid(): String = pmqUid

    fun api(isGson: Boolean): MessageApiServices {
        return api(MessageApiServices::class.java, isGson)
    }

    private val userEntity: UserEntity
        get() = EasySharedPreferences.load(UserEntity::class.java)

    fun compress(json: String): String {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(json.toByteArray(Charsets.UTF_8)) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    fun unCompile(data: String): String = uncompress(data)

    fun uncompress(data: String): String =
        GZIPInputStream(ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT))).use {
            String(it.readBytes(), Charsets.UTF_8)
        }

    /**
     * 发送聊天消息（map 作为msg）
     */
    fun sendMessage(msg: HashMap<String, Any?>, callback: ((Boolean) -> Unit)? = null) {
        val data = HashMap<String, Any?>()
        data["from"] = pmqUid
        //发送者姓名为空时使用当前用户姓名
        if ((msg["sendName"] ?: "").toString().isEmpty()) {
            msg["sendName"] = userEntity.name
        }
        val receiverId = msg["receiveId"] ?: ""
        if (receiverId.toString().startsWith("group|")) {
            data["gid"] = receiverId
        } else {
            data["to"] = receiverId
        }
        data["rebacker"] = 1
        data["online"] = 0
        val content = HashMap<String, Any?>()
        content["cmd"] = PmqEnum.CHAT_SAVE
        content["msg"] = msg
        data["data"] = compress(Gson().toJson(content))
        sendMsg(wrap(data), callback)
    }

    /**
     * 发送消息（发往JCJ、JCDP两个群）
     */
    fun sendMessage(bean: MessageEntity, callback: ((Boolean) -> Unit)? = null) {
        val data = HashMap<String, Any?>()
        data["from"] = pmqUid
        data["gid"] = "$JCJ,$JCDP"
        data["rebacker"] = 1
        data["online"] = 0
        val user = userEntity
        val msgNew = HashMap<String, Any?>()
        msgNew["fromid"] = bean.sendId//消息的发送者
        msgNew["fromname"] = bean.sendName//消息的发送者名称
        msgNew["fromdept"] = user.dept_name  //消息的发送者部门
        msgNew["fromfjtp"] = user.fjtp ?: ""
        if (bean.chatType == 2) {
            msgNew["class"] = 2
            msgNew["roomid"] = bean.receiveId
            msgNew["roomname"] = bean.receiveName
        } else {
            msgNew["class"] = 1
            msgNew["toid"] = bean.receiveId
            msgNew["toname"] = bean.receiveName
            msgNew["todept"] = ""
            msgNew["tofjtp"] = ""
        }
        msgNew["content"] = bean.content
        msgNew["type"] = bean.contentType//消息内容类型
        msgNew["msgbh"] = bean.sendTimeStamp  //消息编号
        msgNew["time"] = bean.sendTimeStamp
        val content = HashMap<String, Any?>()
        content["cmd"] = PmqEnum.CHAT_SAVE
        content["msg"] = msgNew
        data["data"] = compress(Gson().toJson(content))
        sendMsg(wrap(data), callback)
    }

    /**
     * 推送任务指令（指挥中心在线群）
     */
    fun sendTaskInstructionMessage(msg: Map<String, Any?>, callback: ((Boolean) -> Unit)? = null) {
        sendToGroup("zhzxOnline", msg, callback)
    }

    /**
     * 发送系统消息
     */
    fun sendSystemMessage(msg: Map<String, Any?>, callback: ((Boolean) -> Unit)? = null) {
        sendToGroup(systemMessage, msg, callback)
    }

    /**
     * 点位信息具体发送
     */
    fun sendDpxxMessage(msg: Map<String, Any?>, callback: ((Boolean) -> Unit)? = null) {
        sendToGroup("zhdpOnline,zhzxOnline", msg, callback)
    }

    /**
     * 指挥大厅机器人指令: type is the command number (1 = speak the text, 2 = move to the named
     * point, others = the JSON of a hall device command), content its text or JSON.
     */
    fun sendRebotMessage(type: Int, content: String, callback: ((Boolean) -> Unit)? = null) {
        val msg = HashMap<String, Any?>()
        msg["type"] = type
        msg["content"] = content
        msg["sendUserId"] = pmqUid
        sendToGroup(REBOT_GROUP, hashMapOf("cmd" to "rebot_Cmd", "msg" to msg), callback)
    }

    /** An online-only message from this user to the comma-separated groups gid. */
    private fun sendToGroup(gid: String, msg: Map<String, Any?>, callback: ((Boolean) -> Unit)?) {
        val data = HashMap<String, Any?>()
        data["from"] = pmqUid
        data["gid"] = gid
        data["rebacker"] = 1
        data["online"] = 1
        data["data"] = compress(Gson().toJson(msg))
        sendMsg(wrap(data), callback)
    }

    private fun wrap(message: HashMap<String, Any?>): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["aid"] = pmqAid
        map["access_token"] = pmqToken
        map["message"] = message
        return map
    }

    /**
     * 消息发送到目标; callback(true) when the queue answers code 0.
     */
    @Synchronized
    private fun sendMsg(map: HashMap<String, Any?>, callback: ((Boolean) -> Unit)? = null) {
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(map))
        api(false).sendMsg(baseUrl + MessageApiServices.sendUrl, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // 响应带有"PMQ/gz"前缀，去掉后再解压
                    val msg = uncompress(it.substring("PMQ/gz".length))
                    EasyLog.DEFAULT.e(msg)
                    callback?.invoke(JSONObject(msg).optInt("code") == 0)
                },
                {
                    callback?.invoke(false)
                    EasyLog.DEFAULT.e("发送消息失败--" + it.message)
                }
            )
    }
}
