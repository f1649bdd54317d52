package com.cn.talrovo.chinafree

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * The other side of the stand-in server, as a dispatch or approver console uses it: another user
 * logged in from another (registered) device, posting to the API's endpoints by name and taking the
 * messages the queue holds for that user.
 */
class StandInConsole(private val base: String, user: String, password: String, device: String) {
    private val http = OkHttpClient()
    private var token = ""
    private var pmq = JSONObject()
    private var confirm = ""

    init {
        post("xfjy_RegZD", JSONObject().put("data", JSONObject().put("sbbh", device).toString()))
        val me = post("xfjy_SysLogin", JSONObject().put("username", user).put("password", password).put("sbbh", device))
            .getJSONObject("data")
        token = me.getString("token")
        pmq = me.getJSONObject("pmq")
        take()
    }

    /** The reply {code, msg, data} of the endpoint [name] to [body]. */
    fun post(name: String, body: JSONObject): JSONObject = JSONObject(send("$base/console/$name", body))

    /** Sends a message {cmd, msg} to the system group, as the app's MessageApi.sendSystemMessage does; the queue's reply. */
    fun message(msg: JSONObject): JSONObject {
        val message = JSONObject().put("from", pmq.getString("uid")).put("gid", pmq.getString("gid")).put("rebacker", 1)
            .put("online", 1).put("data", pack(msg.toString()))
        val body = JSONObject().put("aid", pmq.getString("aid")).put("access_token", pmq.getString("access_token")).put("message", message)
        return JSONObject(unpack(send("$base/mq/message", body).removePrefix("PMQ/gz")))
    }

    /** The messages ({cmd, msg}) queued for this user since the last take. */
    fun take(): List<JSONObject> {
        val body = JSONObject().put("aid", pmq.getString("aid")).put("access_token", pmq.getString("access_token"))
            .put("uid", pmq.getString("uid")).put("size", 10).put("confirm", confirm).put("wait", 0)
        val data = JSONObject(unpack(send("$base/mq/message/take", body).removePrefix("PMQ/gz"))).getJSONObject("data")
        confirm = data.getString("confirm")
        val array = data.getJSONArray("array")
        return (0 until array.length()).map { JSONObject(unpack(array.getJSONObject(it).getString("data"))) }
    }

    private fun send(url: String, body: JSONObject): String {
        val request = Request.Builder().url(url).header("XFAuth", token)
            .post(RequestBody.create("application/json".toMediaTypeOrNull(), body.toString())).build()
        return http.newCall(request).execute().use { it.body!!.string() }
    }

    private fun pack(json: String) =
        Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { b -> GZIPOutputStream(b).use { it.write(json.toByteArray(Charsets.UTF_8)) } }.toByteArray())

    private fun unpack(text: String) =
        GZIPInputStream(Base64.getMimeDecoder().decode(text).inputStream()).use { String(it.readBytes(), Charsets.UTF_8) }
}
