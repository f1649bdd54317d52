/*
 * Sends chat requests for contacts, group members and sessions and publishes their results as
 * LiveData. Each method turns a map into JSON with Gson, usually wraps that string under a "data"
 * key, and sends it through createBody and request. The outcome is reported through requestEnd,
 * with -1 on failure and, in most paths, on a null reply. Replies arrive as untyped lists or maps,
 * so they are serialised again with Gson and read through org.json. The current user comes from
 * userEntity. Member JSON that getGroupMemberList stores in PersonListBean.data is read back by
 * creatChatSession, and adding and removing members share one endpoint and both end with a system
 * message.
 */
package com.cn.talrovo.chinafree.ui.chat.fragment

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.event.AddMemberEvent
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.MessageItemBean
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.PersonListBean
import com.vincent.abcl.library_core.entity.PersonnelSession
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.librarybase.event.RxBus

import org.json.JSONArray
import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class GroupChatPersonViewModel : BaseViewModel() {

    /**
     * Filled only by getGroupMemberList, as a single page of members.
     */
    val mPersonList = MutableLiveData<PageData<PersonListBean>>()
    /**
     * Filled by getAllPersonChatList with contacts who are not yet group members.
     */
    val mTxlPersonList = MutableLiveData<List<PersonListBean>>()
    /**
     * Gets a bare session id from createSession but a JSON string from creatChatSession, so an
     * observer must know which call produced the value.
     */
    val mSession = MutableLiveData<String>()
    val mSessionPerson = MutableLiveData<PersonnelSession>()

    fun getAllPersonChatList(groupMember: List<PersonListBean>) {
        // This body is not wrapped under "data", unlike the other requests in this class. The
        // reply list goes through Gson into a JSONArray so each untyped entry can be read with
        // optString.
        request(FreeApi.api().getPersonInfo(createBody(hashMapOf("ids" to ""))), object :
            ResultCallback<List<Any?>?>() {
            override fun onSuccess(code: Int, data: List<Any?>?) {
                if (data == null) {
                    EasyToast.DEFAULT.show("群成员信息为空")
                    requestEnd(-1)
                }
                // A null reply shows a toast and ends the request as a failure.
                if (data != null) {
                    // The two null checks are separate ifs, so exactly one of them runs and
                    // requestEnd is called once.
                    requestEnd()
                    val str = Gson().toJson(data)
                    val jsonArray = JSONArray(str)
                    val datas = arrayListOf<PersonListBean>()
                    for (i in 0 until jsonArray.length()) {
                        val json = jsonArray.getJSONObject(i)
                        // Only entries whose dxlb equals "RY" become contacts, and all other
                        // entries are skipped.
                        if (json.optString("dxlb") == "RY") {
                            val user = PersonListBean(
                                deptName = json.optString("dept_name"),
                                id = json.optString("id"),
                                userId = json.optString("cf_ryjbxx_id"),
                                mobile = json.optString("yddh"),
                                userName = json.optString("real_name"),
                                zwName = json.optString("zwmc") ?: "无",
                                data = json
                            )
                            // A candidate is dropped when any existing member's userId equals the
                            // candidate's id field. For example, a member with userId "a" hides a
                            // contact whose id is "a", whatever that contact's own userId is.
                            var isRepeat = false
                            groupMember.forEach {
                                if (it.userId == user.id) isRepeat = true
                            }
                            if (!isRepeat) {
                                datas.add(user)
                            }
                        }
                    }
                    // The list is posted even when it is empty, so the observer can tell "no one
                    // left to add" apart from a failure.
                    mTxlPersonList.postValue(datas)
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show("通讯录查询失败")
                EasyLog.DEFAULT.e("getPersonInfo onFailed $msg")
                requestEnd(-1)
            }
        })


    }

    /**
     * 群成员列表，网络请求获取数据
     */
    fun getGroupMemberList(groupId: String, keyword: String = "") {
        //转成json字符串
        val data = hashMapOf("uid" to MessageApi.pmqUidDePrefix, "roomid" to groupId)
        // The uid sent here is MessageApi.pmqUidDePrefix, while sendMsg later uses
        // MessageApi.pmqUid.
        var json = Gson().toJson(data)
        val body = createBody(hashMapOf("data" to json))
        request(
            FreeApi.api()
                .getGroupList(FreeApi.ApiPath.ZNZH_CHAT_SEARCHROOMANDROOMUSER, body),
            object : ResultCallback<List<Any?>?>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("getGroupMemberList onFailed $code  $msg")
                    EasyToast.DEFAULT.show("请求失败")
                }

                override fun onSuccess(code: Int, data: List<Any?>?) {
                    // requestEnd runs before the reply is parsed, so an empty or null reply still
                    // counts as a success.
                    requestEnd()
                    if (data != null) {
                        val str = Gson().toJson(data)
                        val jsonArray = JSONArray(str)
                        // An empty array posts nothing, and observers keep whatever list they
                        // already had.
                        if (jsonArray.length() > 0) {
                            val array = arrayListOf<PersonListBean>()
                            // Only the first room object's userList is read. org.json's
                            // getJSONArray throws a JSONException if the key is absent.
                            val userList = jsonArray.getJSONObject(0).getJSONArray("userList")

                            for (i in 0 until userList.length()) {
                                val json = userList.getJSONObject(i)

                                // The raw member JSON is kept in data. creatChatSession later
                                // reads its uid, uname, udept, ufjtp and utel keys from it.
                                val user = PersonListBean(
                                    deptName = json.optString("udept"),
                                    id = json.optString("_id"),
                                    userId = json.optString("uid"),
                                    mobile = json.optString("utel"),
                                    userName = json.optString("uname"),
                                    zwName = json.optString("id"),
                                    data = json
                                )
                                // Matching is a case-sensitive substring test on name, department
                                // or mobile. For example, keyword "138" keeps a member whose utel
                                // is "13800000000" even if the name does not match.
                                if (keyword.isNullOrEmpty()) {
                                    array.add(user)
                                } else {
                                    if (user.userName?.contains(keyword) == true || user.deptName?.contains(
                                            keyword
                                        ) == true || user.mobile?.contains(keyword) == true
                                    )
                                        array.add(user)
                                }
                            }
                            // The paging values are fixed and all matches go in one page. The
                            // filter compares the record id, not the member uid, so the current
                            // user's own row stays: the fragment reads its gly manager flag.
                            mPersonList.postValue(
                                PageData(
                                    current = 1,
                                    size = 10,
                                    pages = 1,
                                    total = 1,
                                    records = array.filter { it.id != userEntity.id }
                                        .toMutableList()
                                )
                            )
                        }
                    }
                }
            })
    }

    /**
     * 创建聊天室
     */
    fun createSession(item: PersonListBean) {
        // chatType 1 with the selected person as receiver and the current user as sender.
        val data = hashMapOf<String, Any?>(
            "receiveId" to item.id,
            "receiveName" to (item.userName ?: "无"),
            "sendId" to userEntity.id,
            "sendName" to userEntity.name,
            "chatType" to 1
        )
        //转成json字符串
        var json = Gson().toJson(data)
        val body = createBody(hashMapOf("data" to json))
        request(
            FreeApi.api()
                .createSession(FreeApi.ApiPath.ZNZH_CHAT_CREATECHATROOM, body),
            object : ResultCallback<String>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e(msg)
                    EasyToast.DEFAULT.show("会话创建失败")
                }

                override fun onSuccess(code: Int, data: String?) {
                    // A null id is treated as failure. A non-null id is posted and also broadcast
                    // on RxBus as a MessageItemBean whose id and cfZqxxId are both that id, with
                    // the other person as owner.
                    if (data != null) {
                        requestEnd()
                        mSession.postValue(data)
                        val message = MessageItemBean()
                        message.id = data
                        message.type = 2
                        message.ownerId = item.id
                        message.name = item.userName ?: "无"
                        message.cfZqxxId = data
                        RxBus.post(message)
                    } else {
                        requestEnd(-1)
                    }
                }

            })
    }


    /**
     * Current-user fields go under u* keys and the peer's fields under f* keys. If user.data is
     * null, no f* keys are added at all.
     */
    fun creatChatSession(user: PersonListBean) {
        val data = HashMap<String, Any>()
        data["class"] = 1
        data["uid"] = userEntity.id
        data["uname"] = userEntity.name
        data["udept"] = userEntity.dept_name
        // The map holds non-null values, so null photo and phone values become empty strings.
        data["ufjtp"] = userEntity.fjtp ?: ""
        data["utel"] = userEntity.yddh ?: ""
        try {
            user.data?.let {
                data["fid"] = it.optString("uid")
                data["fname"] = it.optString("uname")
                data["fdept"] = it.optString("udept")
                data["ffjtp"] = it.optString("ufjtp")
                data["ftel"] = it.optString("utel")
            }
        } catch (e: Exception) {

        }
        //转成json字符串
        var json = Gson().toJson(data)
        val body = createBody(hashMapOf("data" to json))
        request(
            FreeApi.api()
                .searchChatOnlyId(FreeApi.ApiPath.ZNZH_CHAT_SEARCHCHATONLYID, body),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e(msg)
                    EasyToast.DEFAULT.show(msg ?: "会话创建失败")
                }

                // The reply's id is used as fid only when the peer uid is missing or empty. For
                // example, with no user.data, fid is the id from the server and fname is "".
                override fun onSuccess(code: Int, session: Any?) {
                    if (session != null) {
                        val json = JSONObject(Gson().toJson(session))
                        val id = json.optString("id")
                        val sessionData = JSONObject()
                        sessionData.put("class", 1)
                        val fid = data["fid"]?.toString() ?: ""
                        sessionData.put(
                            "fid",
                            if (fid.isEmpty()) {
                                id
                            } else {
                                fid
                            }
                        )
                        sessionData.put("fname", (data["fname"]?.toString() ?: ""))
                        mSession.postValue(sessionData.toString())
                        requestEnd()
                    } else {
                        requestEnd(-1)
                    }
                }

            })
    }

    /**
     * 添加群成员
     */
    fun addPersonToGroup(
        groupid: String,
        userList: List<HashMap<String, Any>>,
        callback: (Boolean) -> Unit
    ) {
        // userList is nested inside the JSON string, so the server receives it as part of one
        // serialised "data" value.
        val map = hashMapOf<String, Any?>(
            "roomid" to groupid,
            "type" to "add",
            "userlist" to userList
        )
        //转成json字符串
        var json = Gson().toJson(map)
        // This same map is passed to sendMsg after success and gains the sender fields there, so
        // the notification carries the original request string.
        val data = hashMapOf<String, Any>("data" to json)
        val body = createBody(data)
        request(
            FreeApi.api()
                .addPersonToGroup(FreeApi.ApiPath.ZNZH_CHAT_ADDORDELROOMUSER, body),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e(msg)
                    EasyToast.DEFAULT.show("会话创建失败")
                }

                // On success the order is notification, then AddMemberEvent with the server reply,
                // then callback(true), then requestEnd. The callback is never invoked on failure
                // or on a null reply.
                override fun onSuccess(code: Int, session: Any?) {
                    if (session != null) {
                        sendMsg(data)
                        RxBus.post(AddMemberEvent(session))
                        callback(true)
                        requestEnd()
                    } else {
                        requestEnd(-1)
                    }
                }

            })
    }

    /**
     * 删除群成员
     */
    fun deletePersonToGroup(groupid: String, userid: String, callback: (Boolean) -> Unit) {
        // Removal uses the same API method and path as adding, told apart only by type "del" and a
        // single uid instead of a user list.
        val map = hashMapOf<String, Any?>(
            "roomid" to groupid,
            "type" to "del",
            "uid" to userid
        )
        //转成json字符串
        var json = Gson().toJson(map)
        val data = hashMapOf<String, Any>("data" to json)
        val body = createBody(data)
        request(
            FreeApi.api()
                .addPersonToGroup(FreeApi.ApiPath.ZNZH_CHAT_ADDORDELROOMUSER, body),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e(msg)
                    EasyToast.DEFAULT.show(msg?:"删除失败")
                }

                override fun onSuccess(code: Int, session: Any?) {
                    if (session != null) {
                        // Unlike adding, no AddMemberEvent is posted after a removal.
                        sendMsg(data)
                        callback(true)
                        requestEnd()
                    } else {
                        requestEnd(-1)
                    }
                }

            })
    }


    /**
     * 提交用户在群内的起止时间设置
     */
    fun addChartsJY(kssj: String, jssj: String, uid: String, gid: String) {
        val data = hashMapOf<String, Any?>(
            "kssj" to kssj,
            "jssj" to jssj,
            "uid" to uid,
            "gid" to gid
        )
        //转成json字符串
        var json = Gson().toJson(data)
        val body = createBody(hashMapOf("data" to json))
        request(
            FreeApi.api()
                .addChartsJY(FreeApi.ApiPath.ZNZH_CHAT_ADDCHARTSJY, body),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                    requestEnd(-1)
                }

                // The success toast shows even when the reply is null, since this callback does no
                // null check.
                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("操作成功")
                    requestEnd()
                }

            })
    }

    /**
     * 通知人员更新
     */
    private fun sendMsg(msg: HashMap<String, Any>) {
        // The caller's map is changed in place. Both adding and removing members send cmd
        // CHAT_DELROOMUSER, with depts holding a single element, the current user's dept_id.
        msg["sendUserId"] = MessageApi.pmqUid
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.CHAT_DELROOMUSER,
                "msg" to msg
            )
        )
    }
}
