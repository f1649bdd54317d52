/*
 * Opens apps described by DcApp records and keeps process-wide LiveData for the frequent-app list
 * and its fill mode. toAppHome dispatches on the app type. For external packages it goes through
 * openApp, which checks the package is installed before launching. CyyyManager loads the list and
 * the mode from the network in coroutines. changeSortType first saves the new mode on the server,
 * then updates the local value and reloads the list.
 */
package com.cn.talrovo.chinafree.ui.yyjc.manager

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.webview.HomeWebActivity
import com.cn.talrovo.chinafree.ui.yyjc.bean.DcApp
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetAppList
import com.cn.talrovo.chinafree.ui.yyjc.bean.UpdateGLLX
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.haoge.easyandroid.easy.EasyToast
import kotlinx.coroutines.GlobalScope

/**
 * Type "1" treats yydz as an in-app activity class name. Type "2" treats it as an external package
 * name. Any other type opens it as a web address. Any exception, such as an unknown class name, is
 * caught and shown as a toast.
 */
fun DcApp.toAppHome(context: Context) {
    try {
        val yylx = getYylx()
        val yydz = yydz
        if (yylx == "1") {
            if (yydz == "com.cn.talrovo.chinafree.ui.MainActivity" && CommonUtils.isCdEnvironment()) {
                openApp(context, "com.cn.talrovo.chinafree", "消防接处警")
            } else {
                Intent().apply {
                    setClass(context, Class.forName(yydz ?: ""))
                    context.startActivity(this)
                }
            }
        } else if (yylx == "2") {
            openApp(context, yydz ?: "", yymc)
        } else {
            HomeWebActivity.start(
                context,
                yymc,
                yydz ?: "",
                yy = this
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        EasyToast.DEFAULT.show("打开失败")
    }
}

/**
 * Checks installation by catching the exception getPackageInfo throws for unknown packages. A
 * package that is installed may still have no launch intent, and that case gets its own toast.
 */
fun openApp(context: Context, yybm: String, yymc: String) {
    var isAppInstalled = true
    try {
        context.packageManager.getPackageInfo(
            yybm,
            0
        )
    } catch (e: Exception) {
        isAppInstalled = false
    }

    if (isAppInstalled) {
        //打开
        val intent: Intent? = context.packageManager.getLaunchIntentForPackage(yybm)
        if (intent != null) {
            // NEW_TASK lets the launch work even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            EasyToast.DEFAULT.show("无法打开该应用")
        }
    } else {
        EasyToast.DEFAULT.show("检测到${yymc}还未安装，请安装后重试")
    }
}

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
            // Observers receive a new list instance on every load.
            cyApps.value = ArrayList(cApps)
        }
    }

    fun loadSortType() {
        GlobalScope.netLaunch {
            // A value other than 0 or 1 makes getSortTypeText return an empty string.
            val type = ApiClient.api.GetGLLX().toInt()
            sortType.value=type
        }
    }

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
        // If the server call throws, the lines after it do not run. The local mode and the list
        // then stay unchanged, and no success toast is shown.
        GlobalScope.netLaunch {
            ApiClient.api.UpdateGLLX(UpdateGLLX(newType.toString()))
            sortType.value = newType
            loadCyApps()
            EasyToast.DEFAULT.show("更新成功")
        }
    }
}
