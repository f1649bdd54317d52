/*
 * Loads the app-center data in one coroutine. The frequently used apps are wrapped in a single
 * group labelled "常用应用" and published to cyApps. The categorized app groups are then fetched and
 * published to subtypeDcApp.
 */
package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetAppList
import com.cn.talrovo.chinafree.ui.yyjc.bean.SubtypeDcApp

class AppsCenterViewModel:ViewModel() {
    val subtypeDcApp=MutableLiveData<ArrayList<SubtypeDcApp>>()
    val cyApps=MutableLiveData<SubtypeDcApp>()
    fun getData(){
        viewModelScope.netLaunch {
            val cApps=ApiClient.api.GetSYList(GetAppList(0))
            val app=SubtypeDcApp()
            app.value="常用应用"
            app.children= ArrayList(cApps)
            // cyApps is published before the second request starts, so observers can receive it
            // even if GetList later fails.
            cyApps.value=app
            // Groups with null or empty children are dropped here, which is what keeps the
            // children!! below from throwing.
            val data = ApiClient.api.GetList(GetAppList(1)).filter {
                it.children.isNullOrEmpty().not()
            }
            data.forEach {
                it.children!!.forEach {dcApp ->
                    dcApp.yyid=dcApp.id
                }
            }
            subtypeDcApp.value= ArrayList(data)
        }
    }
}
