/*
 * Loads a page of a corp's conversation groups and splits the one answer into three lists: the
 * records converted to ConversationListBean rows, the yyxx notices, and each record's parsed
 * message content. On failure the rows and notices are cleared, but messages keeps its previous
 * value.
 */
package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.yyjc.bean.ConversationListBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.InfoGroupCorpName
import com.cn.talrovo.chinafree.ui.yyjc.bean.NoticeYyxx
import com.cn.talrovo.chinafree.ui.yyjc.message.BaseMessageContent
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.BaseViewModel

class ConversationViewModel : BaseViewModel() {

    val yyList = MutableLiveData<List<NoticeYyxx>>()
    val messages = MutableLiveData<List<BaseMessageContent>>()
    /** The rows of the conversation list: the records of the answer, as the list binds them. */
    val conversations = MutableLiveData<List<ConversationListBean>>()

    fun refresh(yyid: String, page: Int = 1) {
        viewModelScope.netLaunch({
            val info = InfoGroupCorpName()
            info.corp_id = yyid
            info.current = page
            val result = ApiClient.api.infoGroupCorpName(info)
            // Each record is serialized to JSON with Gson and parsed back as ConversationListBean,
            // so fields carry over by matching JSON names; null records give an empty list.
            conversations.value = result.records?.map { Gson().fromJson(Gson().toJson(it), ConversationListBean::class.java) } ?: listOf()
            yyList.value = result.yyxx ?: listOf()
            val list = mutableListOf<BaseMessageContent>()
            val records = result.records
            if (records != null) {
                for (ma in records) {
                    // Records whose getContentObject returns null are skipped, so messages can be
                    // shorter than conversations and their indexes need not line up.
                    val content = ma.getContentObject()
                    if (content != null) {
                        list.add(content)
                    }
                }
            }
            messages.value = list
        }, {
            yyList.value = listOf()
            conversations.value = listOf()
            true
        })
    }

    private fun sendMessage(toUserId: String, toUserName: String) {
    }
}
