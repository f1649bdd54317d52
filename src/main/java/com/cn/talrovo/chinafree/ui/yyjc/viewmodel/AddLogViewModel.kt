/*
 * Sends a log entry, made of a category and body text, to the server. After the call returns, it
 * sets back to true and shows a success toast.
 */
package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.DataBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SaveLogData
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel

class AddLogViewModel : BaseViewModel() {

    /**
     * Starts false and is set true only once saveLog has returned inside the launched block.
     */
    val back = MutableLiveData(false)

    fun save(fl: String, zwnr: String) {
        viewModelScope.netLaunch({
            val request = DataBean(SaveLogData(fl, zwnr))
            // The flag and toast come after this call, so they run only after it returns.
            ApiClient.api.saveLog(request)
            back.value = true
            EasyToast.DEFAULT.show("提交成功")
        }, error = {
            requestEnd(-1)
            false
        })

    }

}
