/*
 * Declares a ViewModel exposing one LiveData of ZqDetails basic info and a getBasicInfo entry
 * point that takes an id.
 */
package com.cn.talrovo.chinafree.ui.chat

import androidx.lifecycle.MutableLiveData

import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.ZqDetails

class EditMsgViewModel : BaseViewModel() {



    /**
     * 基本信息
     */
    val mBasicInfo: MutableLiveData<ZqDetails> = MutableLiveData()

    fun getBasicInfo(id: String) {
    }
}
