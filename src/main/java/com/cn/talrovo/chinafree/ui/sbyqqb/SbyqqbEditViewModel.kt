/*
 * Edits one SQInfo record together with a list of Zhy name/phone pairs, then submits it. mSqInfo
 * is the working copy. Each change* method writes one field into it and calls notifyUpdate on
 * sqInfo, and an observer re-points mSqInfo at whatever sqInfo holds. Call bindSqInfo first so
 * that edits land on the record that was passed in. save() folds the Zhy list into the zhy and
 * zhylxdh fields, validates the record, and posts it as JSON, or shows the validation message as a
 * toast.
 */
package com.cn.talrovo.chinafree.ui.sbyqqb

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.ui.sbyqqb.bean.Zhy
import com.cn.talrovo.chinafree.ui.sbyqqb.bean.getZhyList
import com.cn.talrovo.chinafree.znzh.exptensions.notifyUpdate
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.SQInfo
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import per.goweii.rxhttp.kt.request.ResultCallback

class SbyqqbEditViewModel : BaseViewModel() {

    val sqInfo = MutableLiveData<SQInfo>(SQInfo())
    /**
     * Safe to force-unwrap because sqInfo was built with an initial SQInfo.
     */
    private var mSqInfo = sqInfo.value!!
    val zhyList: MutableLiveData<ArrayList<Zhy>> = MutableLiveData(arrayListOf())
    private var isSaving = false

    init {
        // setValue delivers to an always-active observer at once, so after sqInfo.value = x,
        // mSqInfo is x.
        sqInfo.observeForever { sqInfo ->
            mSqInfo = sqInfo
        }
    }

    /**
     * Appends the parsed pairs to the existing zhyList rather than replacing it.
     */
    fun bindSqInfo(oldSqInfo: SQInfo) {
        sqInfo.value = oldSqInfo
        oldSqInfo.getZhyList().forEach {
            addZhy(it.name, it.phone)
        }
    }

    fun addZhy(name: String, phone: String) {
        zhyList.value!!.add(Zhy(name, phone))
        zhyList.notifyUpdate()
    }

    /**
     * 拼接指挥员列表到SqInfo
     */
    private fun bindZhyListToSqInfo() {
        // These stay null until a complete pair is seen, so a list with no complete pair writes
        // null into both fields.
        var zhyStr: String? = null
        var zhyDhStr: String? = null
        zhyList.value?.let {
            for (zhy in it) {
                // Pairs with either side blank are skipped. For ("A","1"), ("","2"), ("B","3") the
                // fields become "A\nB" and "1\n3", and trim drops the trailing newline.
                if (zhy.name.isNotBlank() && zhy.phone.isNotBlank()) {
                    zhyStr = zhyStr.orEmpty() + zhy.name
                    zhyDhStr = zhyDhStr.orEmpty() + zhy.phone
                    zhyStr = zhyStr.orEmpty() + "\n"
                    zhyDhStr = zhyDhStr.orEmpty() + "\n"
                }
            }
            // This overwrites any value set earlier through changeZhy or changeZhydh.
            mSqInfo.zhy = zhyStr?.trim()
            mSqInfo.zhylxdh = zhyDhStr?.trim()
        }
    }

    fun save() {
        try {
            // Binding runs before validation, so the logged JSON already contains the merged
            // fields even when a check then fails.
            bindZhyListToSqInfo()
            EasyLog.DEFAULT.e(Gson().toJson(mSqInfo))
            checkParams()
            savaDataItemInfo(mSqInfo)
        } catch (e: Exception) {
            // An exception with a blank message is swallowed without any feedback.
            if (!e.message.isNullOrBlank()) {
                EasyToast.DEFAULT.show(e.message)
            }
        }
    }

    /**
     * Each require throws IllegalArgumentException carrying its message, which save() turns into a
     * toast; the first failure stops the checks.
     */
    private fun checkParams() {
        mSqInfo.run {
            require(!mc.isNullOrBlank()) { "姓名不能为空" }
            require(!lx.isNullOrBlank()) { "类型不能为空" }
            require(!lxdh.isNullOrBlank()) { "联系电话不能为空" }
        }
        // A row with both sides blank passes. A half-filled row fails with a 1-based index, so a
        // row 0 of ("A","") gives 指挥员1缺少电话号码.
        zhyList.value?.forEachIndexed { index, zhy ->
            zhy.run {
                if (name.isNotBlank() && phone.isBlank()) {
                    require(false) { "指挥员${index + 1}缺少电话号码" }
                } else if (name.isBlank() && phone.isNotBlank()) {
                    require(false) { "指挥员${index + 1}缺少姓名" }
                }
            }
        }
    }

    private fun savaDataItemInfo(data: Any, tablename: String = "zh_tc_zby") {
        // Further calls are ignored while a request is in flight; both callbacks clear the flag.
        if (isSaving) {
            return
        }
        isSaving = true
        val params = hashMapOf<String, Any>()
        // The whole object goes to the server as one JSON string under "data".
        params["data"] = Gson().toJson(data)
        params["tablename"] = tablename
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().addDataInfo2Table(createBody(params)),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    // For code 1001 a null msg falls back to the default text only when the table
                    // is cf_zbqcxx.
                    if (code == 1001) {
                        if ("cf_zbqcxx" == tablename) {
                            EasyToast.DEFAULT.show(msg ?: "同单位同类别的数据已存在")
                        } else {
                            EasyToast.DEFAULT.show(msg!!)
                        }
                    } else {
                        EasyToast.DEFAULT.show(msg ?: "请求失败")
                    }
                    isSaving = false
                    // The failure path reports -1 to requestEnd and the success path reports 1.
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, result: Any?) {
                    EasyToast.DEFAULT.show("操作成功")
                    isSaving = false
                    requestEnd(1)
                }

            }
        )
        // The subscription is held in mCompositeDisposable with the view model's other requests.
        mCompositeDisposable.add(disposable)
    }

    /**
     * 以下改变操作：修改字段后调用notifyUpdate通知观察者
     */
    fun changeMc(mc: String) {
        mSqInfo.mc = mc
        sqInfo.notifyUpdate()
    }

    fun changeXb(xb: String) {
        mSqInfo.xb = xb
        sqInfo.notifyUpdate()
    }

    fun changeRyzt(ryzt: String) {
        mSqInfo.ryzt = ryzt
        sqInfo.notifyUpdate()
    }

    fun changeLx(data: String) {
        mSqInfo.lx = data
        sqInfo.notifyUpdate()
    }

    fun changeZzmm(data: String) {
        mSqInfo.sfxz = data
        sqInfo.notifyUpdate()
    }

    fun changeJg(jgId: String, jgName: String) {
        mSqInfo.dept_id = jgId
        mSqInfo.dept_name = jgName
        sqInfo.notifyUpdate()
    }

    fun changeJb(data: String) {
        mSqInfo.jb = data
        sqInfo.notifyUpdate()
    }

    fun changeXzqh(data: String) {
        mSqInfo.xzqhdm = data
        sqInfo.notifyUpdate()
    }

    fun changeDz(data: String) {
        mSqInfo.dz = data
        sqInfo.notifyUpdate()
    }

    fun changeLxdh(data: String) {
        mSqInfo.lxdh = data
        sqInfo.notifyUpdate()
    }

    fun changeNl(data: String) {
        mSqInfo.nl = data
        sqInfo.notifyUpdate()
    }

    fun changeSfz(data: String) {
        mSqInfo.sfz = data
        sqInfo.notifyUpdate()
    }

    fun changeZhy(data: String) {
        mSqInfo.zhy = data
        sqInfo.notifyUpdate()
    }

    fun changeZhydh(data: String) {
        mSqInfo.zhylxdh = data
        sqInfo.notifyUpdate()
    }

    fun changeZbpftj(data: String) {
        mSqInfo.zbpftj = data
        sqInfo.notifyUpdate()
    }

    fun changeGj(data: String) {
        mSqInfo.gj = data
        sqInfo.notifyUpdate()
    }

    fun changeQxtx(data: String) {
        mSqInfo.qxtx = data
        sqInfo.notifyUpdate()
    }

    fun changeMj(data: String) {
        mSqInfo.mj = data
        sqInfo.notifyUpdate()
    }

    fun changeDrzzf(data: String) {
        mSqInfo.dzxf = data
        sqInfo.notifyUpdate()
    }

    fun changeYjb(data: String) {
        mSqInfo.yjb = data
        sqInfo.notifyUpdate()
    }

    fun changeYjbzt(data: String) {
        mSqInfo.yjbzt = data
        sqInfo.notifyUpdate()
    }

    fun changeZbqd(data: String) {
        mSqInfo.zbqd = data
        sqInfo.notifyUpdate()
    }

    fun changeBz(data: String) {
        mSqInfo.bz = data
        sqInfo.notifyUpdate()
    }

}
