/*
 * Backs an app-management screen: getData loads the user's common apps and the categorised full
 * list, marking each app as fixed, addable or removable. Edits change the common list in place and
 * update the marks in both lists. save sends the common list order to the server, reloads
 * CyyyManager and raises back.
 */
package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.DataBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.DcApp
import com.cn.talrovo.chinafree.ui.yyjc.bean.GetAppList
import com.cn.talrovo.chinafree.ui.yyjc.bean.SaveData
import com.cn.talrovo.chinafree.ui.yyjc.bean.SubtypeDcApp
import com.cn.talrovo.chinafree.ui.yyjc.manager.CyyyManager
import com.cn.talrovo.chinafree.znzh.exptensions.notifyUpdate
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel

class YYGLViewModel : BaseViewModel() {

    //常用应用，编辑操作改变值，提交保存时使用
    val cyApps = MutableLiveData<SubtypeDcApp>()

    //按分类显示的全部应用
    val subtypeDcApp = MutableLiveData<ArrayList<SubtypeDcApp>>()
    val back = MutableLiveData(false)

    fun getData() {
        viewModelScope.netLaunch {
            // The common list must be set before the full list is marked, because parseEditType
            // checks membership through isInCy.
            val cyApps = ApiClient.api.GetSYList(GetAppList(0, 0))
            cyApps.forEach { it.apply { editType = if (it.editAble()) DcApp.EDIT_TYPE_REMOVE else DcApp.EDIT_TYPE_NONE } }
            this@YYGLViewModel.cyApps.value = SubtypeDcApp().apply {
                value = "常用应用"
                children = ArrayList(cyApps)
            }
            // Categories whose children are null or empty are dropped. In each kept category,
            // every app's yyid is copied from its id.
            val allApps = ApiClient.api.GetList(GetAppList(1, 0)).filter { !it.children.isNullOrEmpty() }
            allApps.forEach { subData -> subData.children?.forEach { it.yyid = it.id ;parseEditType(it)} }

            subtypeDcApp.value = ArrayList(allApps)
        }
    }

    fun onEditeClick(app: DcApp) {
        when (app.editType) {
            DcApp.EDIT_TYPE_ADD -> addAppToCy(app)
            DcApp.EDIT_TYPE_REMOVE -> removeAppFromCy(app)
        }
    }

    fun addAppToCy(app: DcApp) {
        val cyList = cyApps.value?.children ?: return
        // An app already in the common list is not added again, but refreshUi still runs.
        if (cyList.none { it.isSame(app) }) {
            cyList.add(app)
            app.editType = DcApp.EDIT_TYPE_REMOVE
        }
        refreshUi()
    }

    fun removeAppFromCy(app: DcApp) {
        if (!app.editAble()) {
            EasyToast.DEFAULT.show("该应用不能移除")
            return
        }
        val cyList = cyApps.value?.children ?: return
        val target = cyList.firstOrNull { it.isSame(app) }
        if (target != null) {

            cyList.remove(target)
            target.editType = DcApp.EDIT_TYPE_ADD
        }
        // Matching entries in every category are marked addable too, so the common list and the
        // full list stay in sync.
        subtypeDcApp.value?.forEach { subData ->
            subData.children?.firstOrNull { it.isSame(app) }?.editType = DcApp.EDIT_TYPE_ADD
        }
        refreshUi()
    }

    fun save() {
        viewModelScope.netLaunch {
            // Each app's position becomes its saved order, so [A, B] sends (A.yyid, 0) and
            // (B.yyid, 1). If there is no common list, an empty list is sent.
            val data = cyApps.value?.children?.mapIndexed { index, dcApp ->
                SaveData(dcApp.yyid, index)
            } ?: arrayListOf()
            ApiClient.api.SaveData(DataBean(data))
            // The screen is told to go back only after the save and the reload have finished.
            CyyyManager.loadCyApps()
            back.value = true
            EasyToast.DEFAULT.show("保存成功")
        }
    }

    //editType：0 不可编辑，1 可添加，2 可移除
    private fun parseEditType(dcApp: DcApp) {
        if(!dcApp.editAble())
            dcApp.editType = DcApp.EDIT_TYPE_NONE
        else{
            if(isInCy(dcApp))
                dcApp.editType = DcApp.EDIT_TYPE_REMOVE
            else
                dcApp.editType = DcApp.EDIT_TYPE_ADD
        }
    }

    /**
     * The lists are changed in place rather than replaced, so every edit ends by calling this for
     * both holders.
     */
    private fun refreshUi(){
        cyApps.notifyUpdate()
        subtypeDcApp.notifyUpdate()
    }

    private fun isInCy(app:DcApp):Boolean {
        return cyApps.value?.children?.any { it.isSame(app) } == true
    }
}
