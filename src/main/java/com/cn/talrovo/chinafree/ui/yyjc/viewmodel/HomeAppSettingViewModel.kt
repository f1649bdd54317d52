/*
 * Loads the app list, optionally filtered by a search keyword, and publishes the groups that have
 * children to subtypeDcApp. loadData and search both set the keyword and then start a request. A
 * counter makes sure only the newest request publishes its result.
 */
package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetAppList
import com.cn.talrovo.chinafree.ui.yyjc.bean.SubtypeDcApp

class HomeAppSettingViewModel : ViewModel() {

    val subtypeDcApp = MutableLiveData<ArrayList<SubtypeDcApp>>()
    private var keyWorld: String? = null
    /**
     * Incremented for each request, and a response is published only if no newer request started
     * meanwhile. For example, search("a") gets id 1 and search("ab") gets id 2, so the late reply
     * for id 1 is dropped.
     */
    private var requestId = 0

    private fun getApps() {
        val id = ++requestId
        viewModelScope.netLaunch {
            // Drops groups whose children are null or empty, then copies each remaining child's id
            // into its yyid.
            ApiClient.api.GetList(GetAppList(1).apply { key = keyWorld })
                .filter { it.children != null && it.children!!.isNotEmpty() }
                .apply {
                    this.forEach {
                        it.children!!.forEach {
                            it.yyid = it.id
                        }
                    }
                }
                .let {
                    if (id == requestId) subtypeDcApp.value = java.util.ArrayList(it)
                }
        }
    }

    fun loadData() {
        keyWorld = null
        getApps()
    }

    fun search(key: String?) {
        keyWorld = key
        getApps()
    }
}
