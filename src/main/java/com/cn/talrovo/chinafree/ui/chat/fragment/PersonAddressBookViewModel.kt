/*
 * Backs the person address book screen: it loads the user's department, fetches and caches the
 * people of a department, searches people by keyword, saves and sends a group call notification,
 * and opens a one-to-one chat session. Every request reports its result through the LiveData
 * fields, and every callback path except a successful qhtbInsert ends with requestEnd() or
 * requestEnd(-1). mPeople is the shared cache that queryPersonList reads before calling the server
 * and then adds to. qhtbInsert must succeed before it triggers sendTtsPlay, so a notification goes
 * out only after its record is saved.
 */
package com.cn.talrovo.chinafree.ui.chat.fragment

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.AddressBookBean
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.GetGroupIdEntity
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.PersonnelSession
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback

class PersonAddressBookViewModel: BaseViewModel() {

    // UI state hooks
    val mPersonList = MutableLiveData<PageData<AddressBookBean>>()
    val groupInfoResult= MutableLiveData<GetGroupIdEntity>()
    val mUnitList = MutableLiveData<List<BaseJgxxBean>>()
    /**
     * Starts as an empty mutable list and grows with every department list fetched by
     * queryPersonList; lookups filter it by dept_id.
     */
    val mPeople = MutableLiveData(mutableListOf<PersonnelBean>())
    /**
     * Receives keyword search results, while mUnitPerson receives the people of one department
     * from queryPersonList.
     */
    val mPeopleList = MutableLiveData<List<PersonnelBean>>()
    val mUnitPerson = MutableLiveData<List<PersonnelBean>>()
    /**
     * Holds a JSON string with class, fid and fname, built by creatChatSession once the server
     * answers.
     */
    val mSession = MutableLiveData<String>()
    val mSessionPerson = MutableLiveData<PersonnelSession>()
    /** Group call notification (群呼通报): true once the call is sent, false when it failed. */
    val mQhtbState = MutableLiveData<Boolean>()

    fun getPersonAddressBookList(page: Int){}

    /**
     * Asks for one page of people in deptId whose records match key; a null response shows a toast
     * and leaves mPeopleList at its previous value.
     */
    fun searchPersonAddressBookList(deptId:String,page: Int,size: Int,key: String){
        request(FreeApi.api().queryPerson(createBody(hashMapOf(
            "current" to page,
            "deptId" to deptId,
            "size" to size,
            "keyword" to key))),object : ResultCallback<List<PersonnelBean>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg?:"请求失败")
                    requestEnd(-1)
                }
                override fun onSuccess(code: Int,data: List<PersonnelBean>?) {
                    requestEnd()
                    data?.let {
                        mPeopleList.postValue(it)
                    }?: also{
                        EasyToast.DEFAULT.show("服务器返回数据为空")
                    }
                }
            })
    }

    /**
     * 查询单位的人员列表
     */
    fun queryPersonList(id: String) {
        // check cache
        val cached = (mPeople.value as? Collection<PersonnelBean>)?.filter { it.dept_id == id }
        // The cache counts as a hit only when at least one cached person has this dept_id, so a
        // department with no people goes to the server each time. requestEnd() is still called so
        // the loading state closes.
        if (!cached.isNullOrEmpty()) {
            mUnitPerson.value = cached
            requestEnd()
            return
        }

        // try remote
        val body = createBody(
            hashMapOf(
                "current" to 1,
                "deptId" to id,
                "size" to 50
            )
        )

        // Asks only for page 1 with size 50, so mUnitPerson holds at most the first 50 people the
        // server returns.
        request(FreeApi.api().queryPerson(body), object : ResultCallback<List<PersonnelBean>>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg.toString())
                requestEnd(-1)
            }
            override fun onSuccess(code: Int, data: List<PersonnelBean>?) {
                requestEnd()
                // With null data, mUnitPerson is set to an empty list and the cache is not
                // changed. Otherwise the full response is added to the cache, and only the people
                // whose dept_id matches id are published.
                if (data == null) {
                    val list = mutableListOf<PersonnelBean>()
                    (mPeople.value as? MutableCollection<PersonnelBean>)?.addAll(list)
                    mUnitPerson.value = list
                    EasyToast.DEFAULT.show("数据查询为空")
                } else {
                    // add to global store
                    (mPeople.value as? MutableCollection<PersonnelBean>)?.addAll(data)
                    // map per unit
                    mUnitPerson.value = data.filter { it.dept_id == id }
                }
            }
        })
    }


    /**
     * 查询单位信息
     */
    fun queryDeptList() {
        // Requests the department tree ("istree" = "true") but publishes a single entry: the
        // user's own department. When the response is empty, that entry is built from userEntity.
        // When the response has data, only its top-level items are checked by id. If none of them
        // matches, mUnitList is not updated.
        request(FreeApi.api().getBaseJgxx(createBody(hashMapOf("istree" to "true"))),
            object : ResultCallback<List<BaseJgxxBean>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                    requestEnd(-1)
                }
                override fun onSuccess(code: Int, data: List<BaseJgxxBean>?) {
                    requestEnd()
                    if (data.isNullOrEmpty()) {
                        val jgxx = BaseJgxxBean().apply {
                            id = userEntity.dept_id
                            dept_name = userEntity.dept_name
                        }
                        mUnitList.value = mutableListOf(jgxx)
                    } else {
                        // find user's dept
                        val unitBean = data.firstOrNull { userEntity.dept_id == it.id }
                        if (unitBean != null) {
                            mUnitList.value = mutableListOf(unitBean)
                        }
                    }
                }
            })
    }

    /**
     * 呼拨接口
     */
    fun sendTtsPlay(phone: String, text: String) {
        // Sends the notification text to the given phone numbers with isSms set to "1";
        // RefreshTokenRequest wraps the call. mQhtbState receives false on failure and true on
        // success.
        RefreshTokenRequest.request(FreeApi.api().sendTtsPlay("${FreeApi.Config.loginUrl}SendQhtb",
            createBody(hashMapOf("isSms" to "1", "telnos" to phone, "msg" to text))),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("updateCarInfo onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                    requestEnd(-1)
                    mQhtbState.postValue(false)
                }
                override fun onSuccess(code: Int, data: Any?) {
                    EasyToast.DEFAULT.show("操作成功")
                    requestEnd()
                    mQhtbState.postValue(true)
                }
            })
    }

    /**
     * 记录保存
     */
    fun qhtbInsert(phone: String, text: String, data: HashMap<String, Any>) {
        // Serializes the record map to JSON under "data" and sends it to xfjy_qhtbInsert. Only a
        // successful save calls sendTtsPlay, and that call's callbacks finish the loading state.
        // On failure no notification is sent and mQhtbState is not posted.
        RefreshTokenRequest.request(
            FreeApi.api().sendTtsPlay(
                "${FreeApi.Config.loginUrl}xfjy_qhtbInsert",
                createBody(hashMapOf("data" to Gson().toJson(data)))
            ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("updateCarInfo onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                    requestEnd(-1)
                }
                override fun onSuccess(code: Int, data: Any?) {
                    sendTtsPlay(phone, text)
                }
            }
        )
    }

/**
 * 创建人员聊天会话
 */
fun creatChatSession(user: PersonnelBean) {
    // Fields prefixed u describe the current user and fields prefixed f describe the chat partner;
    // nullable values become "". user.userid!! throws before any request is made when the partner
    // has no userid.
    val me = userEntity
    val payload = hashMapOf<String, Any?>(
        "class" to 1,
        "uid" to me.id,
        "uname" to me.name,
        "udept" to me.dept_name,
        "ufjtp" to (me.fjtp ?: ""),
        "utel" to (me.yddh ?: ""),
        "fid" to (user.userid!!),
        "fname" to (user.xm ?: ""),
        "fdept" to (user.dept_name ?: ""),
        "ffjtp" to (user.fjtp ?: ""),
        "ftel" to (user.yddh ?: "")
    )

    request(
        FreeApi.api().searchChatOnlyId(
            FreeApi.ApiPath.ZNZH_CHAT_SEARCHCHATONLYID,
            createBody(hashMapOf("data" to Gson().toJson(payload)))
        ),
        object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e(msg)
                EasyToast.DEFAULT.show(msg ?: "会话创建失败")
            }
            override fun onSuccess(code: Int, data: Any?) {
                if (data != null) {
                    // Gson turns the response into JSON text so org.json can read it; optString
                    // yields "" when the response has no "id".
                    val json = JSONObject(Gson().toJson(data))
                    val sessionId = json.optString("id")
                    // fid normally stays the partner's userid and falls back to the returned
                    // session id only when the userid is empty.
                    val fid = payload["fid"]?.toString()?.ifEmpty { sessionId } ?: sessionId
                    val fname = payload["fname"]?.toString() ?: ""
                    val chatJson = JSONObject()
                        .put("class", 1)
                        .put("fid", fid)
                        .put("fname", fname)
                    mSession.postValue(chatJson.toString())
                    requestEnd()
                } else {
                    // A successful call with null data ends with requestEnd(-1) but shows no toast
                    // and posts no session.
                    requestEnd(-1)
                }
            }
        }
    )
    }
}
