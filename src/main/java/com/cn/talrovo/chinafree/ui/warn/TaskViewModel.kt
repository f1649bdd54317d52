/*
 * Fetches instruction and task details from the server, flattens each JSON reply into a string
 * map, and posts it to instructionData or taskData for observers. It also sends task status
 * changes and task feedback back to the server. taskData is shared state: setTaskStatus and
 * taskFeedback read the task id from it, so getTaskDetails must have delivered a result first. A
 * successful status change sends an IM message, then files a location feedback through saveSxh. On
 * success saveSxh broadcasts a save message and posts UpdateZqXxEvent. Every failure path shows a
 * toast, logs the error and calls requestEnd(-1).
 */
package com.cn.talrovo.chinafree.ui.warn

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.util.Tools
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus

import org.json.JSONArray
import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class TaskViewModel() : BaseViewModel() {

    /**
     * Holds display strings for one instruction, keyed by the names set in getInstruction.
     */
    val instructionData = MutableLiveData<HashMap<String, String>>()
    /**
     * Holds display strings for one task; its "id" and "name" entries are read back by later
     * calls.
     */
    val taskData = MutableLiveData<HashMap<String, String>>()

    fun getInstruction(id: String) {
        var param = hashMapOf<String, Any>(
            "zlid" to id
        )
        request(FreeApi.api().getInstructionDetails(FreeApi.ApiPath.ZNZH_ZNZH_GETZLXQ, createBody(param)), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "请求失败")
                EasyLog.DEFAULT.e("getInstruction onFailed " + msg)
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: Any?) {
                var resultMap = HashMap<String, String>()
                val obj = JSONObject(Gson().toJson(data))
                // Only the first element of "xq" is used; a missing array gives null here, while
                // an empty one makes getJSONObject(0) throw.
                val jsonobj = obj.optJSONArray("xq")?.getJSONObject(0)

                //指令主题
                resultMap.put("subject", jsonobj?.optString("zlmc") ?: "无")

                //发送单位
                resultMap.put("sendUnit", jsonobj?.optString("fsdwmc") ?: "单位名称无")

                //发送人
                resultMap.put("sendUserName", jsonobj?.optString("fsrmc") ?: "无")

                //接收单位
                resultMap.put("receiverUnit", userEntity.dept_name)

                //发送时间
                resultMap.put("sendDate", DateUtils.getGTM2BJFormat(jsonobj?.optString("fssj")) ?: "时间无")

                //指令内容
                resultMap.put("content", jsonobj?.optString("zlnr") ?: "")

                //附件
                resultMap.put("fj", jsonobj?.optString("zlfj") ?: "")


                instructionData.postValue(resultMap)
            }
        })
    }

    fun getTaskDetails(id: String) {
        var param = hashMapOf<String, Any>(
            "id" to id
        )

        request(
            FreeApi.api().getTaskDetails(FreeApi.ApiPath.ZNZH_ZNZH_GETRWXQBYID, createBody(param)),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                    EasyLog.DEFAULT.e("getTaskDetails onFailed " + msg)
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    var resultMap = HashMap<String, String>()
                    val obj = JSONObject(Gson().toJson(data))
                    // optString never yields null, so missing keys arrive as empty strings rather
                    // than the fallbacks; optInt turns a missing "rwzt" into "0".
                    resultMap.put("id", obj.optString("id") ?: "")

                    resultMap.put("name", obj.optString("mc") ?: "无")

                    resultMap.put("status", obj.optInt("rwzt").toString())

                    resultMap.put("unit", obj.optString("zrdw") ?: "单位名称无")

                    resultMap.put("person", getResponsible(obj.optJSONArray("zrr")))

                    resultMap.put("deadline", obj.optString("jzsj") ?: "无")

                    resultMap.put("content", obj.optString("nr") ?: "")

                    // getJSONArray throws if "rwdt" is absent, which ends onSuccess before
                    // taskData is posted.
                    val rwdt = obj.getJSONArray("rwdt")

                    // highest feedback level of the current user among the task's updates, 91 at least
                    var reply = 91

                    if (rwdt.length() > 0) {
                        for (i in 0 until rwdt.length()) {
                            val item = rwdt.get(i) as JSONObject
                            if (userEntity.id == item.optString("fkryid")) {
                                // A type missing from RWDT_KEY counts as 91. Example: the user's
                                // updates map to 93 and 95 and another user's to 97, so reply ends
                                // at 95.
                                val step = (Constant.RWDT_KEY[item.optString("lx")] ?: "91").toInt()
                                if (reply < step) {
                                    reply = step
                                }
                            }
                        }

                        // If updates exist but none are by this user, "91" is stored; with no
                        // updates at all the value is empty.
                        resultMap.put("rwdt", reply.toString())
                    } else {
                        resultMap.put("rwdt", "")
                    }

                    resultMap.put("fj", obj.optString("fj", ""))

                    taskData.postValue(resultMap)


                }
            })
    }


    /**
     * Needs taskData loaded, or the id sent is empty; the callback runs only after the server
     * accepts the change.
     */
    fun setTaskStatus(rwzt: String, xzqhmc: String = "", ajlxmc: String = "", ajdj: String = "", zqid: String = "", mc: String = "", callback: () -> Unit) {

        val id = taskData.value?.get("id") ?: ""


        var param = hashMapOf<String, Any>(
            "id" to id,
            "rwzt" to rwzt
        )

        request(
            FreeApi.api().setTaskStatus(
                FreeApi.ApiPath.ZNZH_ZNZH_UPDATERWZT, createBody(
                    param
                )
            ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "操作失败")
                    EasyLog.DEFAULT.e("setTaskStatus onFailed ${msg}")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("操作成功")

                    // The follow-up steps below run only on success, so a failed update leaves no
                    // message or feedback behind.
                    requestEnd()

                    // 发送任务指令消息
                    sendTaskInstructionMessage(id, taskData.value?.get("name") ?: "", 0, rwzt,xzqhmc, ajlxmc, ajdj, zqid)

                    // Takes the current WeatherHolder x and y, rounded to six decimals, through
                    // gcj02_To_Gps84; the link writes element 1 before element 0.
                    val gpsLocation = MessageUtil.gcj02_To_Gps84(
                        ConvertUtils.saveDecimals(6, WeatherHolder.x),
                        ConvertUtils.saveDecimals(6, WeatherHolder.y)
                    )

                    val links = arrayListOf(
                        SxhLx("xy", "${gpsLocation[1]},${gpsLocation[0]}")
                    )

                    // Codes "2" and "3" get readable text; any other code is written into the
                    // feedback as is.
                    val statusText = when (rwzt) {
                        "2" -> "开始处置"
                        "3" -> "处置完毕"
                        else -> rwzt
                    }
                    // The toast is off here because "操作成功" was already shown above.
                    saveSxh(zqid ?: "", "任务${mc}已${statusText}", links, false)

                    callback()
                }

            })
    }

    /**
     * The only caller passes type 0. The send time comes from Tools.getDate, and the whole map
     * goes out under the ZHZH_RWZL command.
     */
    private fun sendTaskInstructionMessage(id: String,mc:String, type: Int, rwzt: String, xzqhmc: String, ajlxmc: String, ajdj: String, zqid: String) {
        var msg = HashMap<String, Any>()
        msg["id"] = id
        msg["mc"] = mc
        msg["zqid"] = zqid ?: ""
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["sendDeptName"] = userEntity.dept_name
        msg["rwzt"] = rwzt
        msg["type"] = type
        msg["xzqhmc"] = xzqhmc
        msg["ajlxmc"] = ajlxmc
        msg["ajdj"] = ajdj

        var sj = Tools.getDate(System.currentTimeMillis())
        msg["sj"] = sj

        var param = HashMap<String, Any>()
        param["cmd"] = PmqEnum.ZHZH_RWZL
        param["msg"] = msg

        MessageApi.sendTaskInstructionMessage(param)
    }

    /**
     * The whole request is serialized to one JSON string and sent under the single "data" key;
     * links default to an empty array when none are given.
     */
    fun saveSxh(zqId: String, text: String, data: List<*>? = null, isShowToast: Boolean = true) {
        var param = HashMap<String, Any>()

        param["ly"] = "app"
        param["zqid"] = zqId

        param["czlx"] = "33"
        param["content"] = hashMapOf<String, Any>(
            "lx" to "快速反馈",
            "text" to text,
            "links" to (data ?: intArrayOf())
        )


        request(FreeApi.api().saveSxh(createBody(hashMapOf("data" to Gson().toJson(param)))), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg ?: "操作失败")
                EasyLog.DEFAULT.e("saveSxh--zqid:${zqId} code:${code} msg:${msg}")
            }

            override fun onSuccess(code: Int, data: Any?) {
                EasyLog.DEFAULT.d("saveSxh--onSuccess")

                if (isShowToast)
                    EasyToast.DEFAULT.show("反馈成功")

                // On success the save is announced to the user's department, the request is ended
                // with 0, and UpdateZqXxEvent lets other screens reload this zqid.
                sendSaveZq(zqId)

                requestEnd(0)

                RxBus.post(UpdateZqXxEvent(zqId))
            }

        })
    }


    /**
     * The message names only the current user's own department in "depts".
     */
    private fun sendSaveZq(zqId: String) {

        var msg = HashMap<String, Any>()
        msg["zqid"] = zqId

        msg["sendUserId"] = userEntity.dept_id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf<String>(userEntity.dept_id)


        var param = HashMap<String, Any>()
        param["cmd"] = PmqEnum.SXH_SAVE
        param["msg"] = msg

        MessageApi.sendSystemMessage(param)
    }


    /**
     * Joins the non-empty "xm" names with commas. Example: [A, "", B] builds ",A,B", and removing
     * the first character gives "A,B". A null or empty array, or one with no names, gives "无".
     */
    private fun getResponsible(array: JSONArray?): String {
        if (array == null) {
            return "无"
        }

        if (array.length().equals(0)) {
            return "无"
        }

        val sb = StringBuilder()
        for (i in 0 until array.length()) {
            val name = array.getJSONObject(i).optString("xm")
            if (!name.isNullOrEmpty()) {
                sb.append(",${name}")
            }
        }

        if (sb.length > 0) {
            sb.deleteCharAt(0)
            return sb.toString()
        }

        return "无"
    }


    /**
     * The task id comes from taskData and is null if no details were loaded. The feedback is
     * serialized to a JSON string under "data". taskData is not reloaded here, so the callback is
     * where a refresh can happen.
     */
    fun taskFeedback(dtlxdm: String, dtlxmc: String, fjxx: String, callback: () -> Unit) {
        val param = hashMapOf(
            "rwid" to taskData.value?.get("id"),
            "fkryid" to userEntity.id,
            "dtlxdm" to dtlxdm,
            "dtfj" to hashMapOf(
                "dtlxmc" to dtlxmc,
                "text" to fjxx
            )
        )

        val body = hashMapOf<String, Any?>(
            "data" to Gson().toJson(param)
        )

        request(FreeApi.api().addRwdt(FreeApi.ApiPath.ZNZH_ZNZH_ADDRWDT, createBody(body)), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "操作失败")
                EasyLog.DEFAULT.e("taskFeedback onFailed ${msg}")

                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: Any?) {
                EasyToast.DEFAULT.show("操作成功")

                requestEnd()

                callback()
            }

        })
    }


}
