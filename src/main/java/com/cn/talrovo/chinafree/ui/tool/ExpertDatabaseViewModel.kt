/*
 * Loads the expert categories from getExpert. Each ZJKtypeBean becomes a collapsed ExpertGroupBean
 * whose children are that category's data list, and the group list is posted to mExpertPeople for
 * ExpertDatabaseActivity.
 */
package com.cn.talrovo.chinafree.ui.tool

import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.entity.node.BaseNode
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.ExpertGroupBean
import com.vincent.abcl.library_core.entity.ZJKtypeBean
import com.vincent.abcl.library_core.http.FreeApi

import java.util.ArrayList

import per.goweii.rxhttp.kt.request.ResultCallback

class ExpertDatabaseViewModel : BaseViewModel() {

    private val mExpertPeople = MutableLiveData<List<BaseNode>>()

    fun getMExpertPeople(): MutableLiveData<List<BaseNode>> = mExpertPeople

    fun getExpertPeople() {
        request(FreeApi.api().getExpert(), object : ResultCallback<List<ZJKtypeBean>>() {

            override fun onSuccess(code: Int, data: List<ZJKtypeBean>?) {
                // The request-end signal fires before the data check, so the activity's spinner
                // stops even when no list is posted.
                requestEnd()

                // A null or empty response posts nothing, so observers keep their previous list.
                if (data?.isNotEmpty() == true) {
                    val list = ArrayList<BaseNode>()
                    data.forEach {
                        val groupBean = ExpertGroupBean(it.zjlx)
                        // If childNode is null, the safe call skips addAll and the category's
                        // experts are not shown.
                        it.data?.let { item -> groupBean.childNode?.addAll(item) }
                        // Groups start collapsed, so FirstProvider first draws the arrow at 90
                        // degrees.
                        groupBean.isExpanded = false
                        list.add(groupBean)
                    }
                    mExpertPeople.postValue(list)
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "请求失败")
                requestEnd(-1)
            }
        })
    }

}
