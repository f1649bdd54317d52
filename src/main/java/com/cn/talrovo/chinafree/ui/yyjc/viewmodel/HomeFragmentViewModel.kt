/*
 * Holds the home screen's state in LiveData: a capped list of frequently used apps, the user's
 * department-and-name label, today's duty entries that involve the user, and a notice list. The
 * stored user profile is read once when the view model is created and only feeds the label; the
 * duty query reads the department id and name through getUserEntity(). Notices are posted from a
 * built-in list first and then replaced by server records when the paged request returns any.
 * Device registration and the notice request report failures through requestEnd(-1).
 */
package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.BaseResponseBean
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.DcApp
import com.cn.talrovo.chinafree.ui.yyjc.bean.MoreAppsItem
import com.cn.talrovo.chinafree.ui.yyjc.bean.TzxxBean
import com.cn.talrovo.chinafree.utils.DateUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.DutyListBean
import com.vincent.abcl.library_core.entity.ZdUserEntity
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class HomeFragmentViewModel : BaseViewModel() {

    /**
     * Loaded only once, at construction, so the label in name does not follow later changes to the
     * stored profile.
     */
    private val zdUserEntity: ZdUserEntity =
        EasySharedPreferences.load(ZdUserEntity::class.java)

    val cyyy = MutableLiveData<ArrayList<DcApp>>()
    /**
     * Joins department and user name with a full-width colon, e.g. department "A" and name "B"
     * give "A：B".
     */
    val name =
        MutableLiveData<String>(zdUserEntity.dept_name + "：" + zdUserEntity.name)

    //     当日值班人员
    val dayDutyList = MutableLiveData<List<DutyListBean>>()

    //    通知信息
    val tzxxList = MutableLiveData<List<TzxxBean>>()


    private val moreItemData = MoreAppsItem(R.mipmap.yak_id_1111).apply {
        yymc = "更多"
    }
    /**
     * Upper bound applied by setData to the frequently used apps.
     */
    private val maxCyyySize = 6


    /**
     * 更新常用应用
     */
    fun setData(data: List<DcApp>) {
        // With 9 apps, subList(0, 6) keeps indices 0 to 5; with 4 apps, all 4 pass through
        // unchanged.
        val yyData = if (data.size > maxCyyySize) {
            data.subList(0, maxCyyySize)
        } else
            data
        // subList is only a view of the caller's list, so it is copied into a new ArrayList before
        // being published.
        cyyy.value = ArrayList<DcApp>(yyData)
    }

    /**
     * 注册设备
     */
    fun getZbxx() {
        // A non-200 code and a thrown error both end in requestEnd(-1); a 200 response triggers
        // nothing further here.
        viewModelScope.netLaunch({
            val data = HashMap<String, Any>().apply {
                put("imei", "")
            }
            // The body carries one field, "data", whose value is the JSON text of the map above.
            val dlData: BaseResponseBean<*> = ApiClient.login.registerDevice(
                hashMapOf("data" to Gson().toJson(data))
            )
            when (dlData.code) {
                200 -> {

                }

                else -> {
                    requestEnd(-1)
                }
            }
        }, error = { it ->
            requestEnd(-1)
            true
        })
    }


    /**
     * 当日值班列表
     */
    fun queryDutyByDate() {
        val deptId = getUserEntity().dept_id
        // The same name is sent as both "name" and "keyword" and is then used to filter the
        // response below.
        val name = getUserEntity().name
        val date = DateUtils.getCurrentTime(DateUtils.yyyyMMdd)
        request(
            FreeApi.api().queryDutyDay(
                hashMapOf(
                    "name" to name,
                    "keyword" to name,
                    "deptId" to deptId,
                    "date" to date
                ).createBody()
            ), object : ResultCallback<List<DutyListBean>>() {
                // Keeps each whole duty entry whose nested data holds someone with the user's
                // name; an entry with several such names is still added only once.
                override fun onSuccess(code: Int, data: List<DutyListBean>?) {
                    // A null response still posts an empty list, so observers always receive a
                    // value; postValue lets this run off the main thread.
                    data?.let {
                        val myDutyList = arrayListOf<DutyListBean>()
                        for (item in data) {
                            val dutyList = item.data
                            // Comparing with true makes an entry whose nested data is null count
                            // as no match.
                            if (dutyList?.any { it.name == name } == true) {
                                myDutyList.add(item)
                            }
                        }
                        dayDutyList.postValue(myDutyList)
                    } ?: dayDutyList.postValue(arrayListOf<DutyListBean>())
                }

                override fun onFailed(code: Int, msg: String) {
                }
            }
        )
    }

    /**
     * 获取通知信息
     */
    fun queryTzxx() {
        // These three entries are posted at once, so observers see them before the server reply
        // arrives.
        val tempList = ArrayList<TzxxBean>()
        // The type field pairs with the content of reason: an empty type with plain text, "FWB"
        // with HTML markup, "WYLJ" with a web address.
        val tzxxBean1 = TzxxBean(
            id = "1",
            title = "",
            typeId = "重要通知",
            createTime = "2025-02-18",
            subTitle = "严格落实 \"三个严禁\"",
            tzImg = "test_ad_1",
            type = "",
            reason = "\n\n1.严禁传输、存储国家秘密和工作秘密。\n2.严禁传输工作文件和敏感信息。\n3.严禁通过融合通信系统扰乱工作秩序。",
            showNotice = true
        )
        tempList.add(tzxxBean1)
        val tzxxBean2 = TzxxBean(
            id = "2",
            title = "",
            typeId = "网络安全",
            createTime = "2025-01-15",
            subTitle = "2025年国家网络安全宣传周",
            tzImg = "test_ad_2",
            type = "FWB",
            reason = "<div>网络安全宣传</div>",
            showNotice = true
        )
        tempList.add(tzxxBean2)
        val tzxxBean3 = TzxxBean(
            id = "3",
            title = "",
            typeId = "功能升级",
            createTime = "2025-01-03",
            subTitle = "四川智慧119功能升级",
            tzImg = "",
            type = "WYLJ",
            reason = "http://203.0.113.10:8000/cssy/UserAgreement.html"
        )
        tempList.add(tzxxBean3)
        tzxxList.postValue(tempList)
        viewModelScope.netLaunch({
            val data = HashMap<String, Any>().apply {
                // Requests only the first page, with at most 10 records.
                put("current", 1)
                put("size", 10)
            }
            val dlData =
                ApiClient.api.GetTzxxList(data)
            // Only a non-empty records list replaces the notices; a null or empty list, or an
            // error, leaves the built-in entries showing.
            if (dlData.records?.isNotEmpty() == true) {
                tzxxList.postValue(dlData.records)
            }
        }, error = { it ->
            requestEnd(-1)
            true
        })

    }

}
