package com.cn.talrovo.chinafree.ui.yyjc.manager

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.DcApp
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetAppList
import com.cn.talrovo.chinafree.ui.yyjc.bean.UpdateGLLX
import com.haoge.easyandroid.easy.EasyToast
import kotlinx.coroutines.GlobalScope

/**
 * A process-wide singleton, so every observer of cyApps and sortType shares the same state.
 */
object CyyyManager {

    val cyApps = MutableLiveData<ArrayList<DcApp>>()

    /**
     * 0 自动填充
     * 1 手动管理
     */
    val sortType = MutableLiveData<Int>(0)

    fun loadCyApps() {
        GlobalScope.netLaunch {
            val cApps = ApiClient.api.GetSYList(GetAppList(0))
            // Assigning value directly requires netLaunch to resume on the main thread.
            cyApps.value = ArrayList(cApps)
        }
    }

    fun loadSortType() {
        GlobalScope.netLaunch {
            val type = ApiClient.api.GetGLLX().toInt()
            sortType.value=type
        }
    }

    /**
     * Any value other than 0 or 1, including null, gives an empty label.
     */
    fun getSortTypeText(): String {
        return when (sortType.value) {
            0 -> {
                "自动填充"
            }
            1 -> {
                "手动管理"
            }
            else -> {
                ""
            }
        }
    }

    fun changeSortTypeToAuto(){
        changeSortType(0)
    }

    fun changeSortTypeToNoAuto(){
        changeSortType(1)
    }

    private fun changeSortType(newType:Int) {
        GlobalScope.netLaunch {
            ApiClient.api.UpdateGLLX(UpdateGLLX(newType.toString()))
            // The local value changes only after the update call returns, and the list is then
            // reloaded because the fill mode decides its contents.
            sortType.value = newType
            loadCyApps()
            EasyToast.DEFAULT.show("更新成功")
        }
    }
}
