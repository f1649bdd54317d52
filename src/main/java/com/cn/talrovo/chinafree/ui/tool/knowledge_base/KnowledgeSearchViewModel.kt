package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CaseLibraryEntity
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.entity.SearchA
import com.vincent.abcl.library_core.entity.SearchB
import com.vincent.abcl.library_core.entity.SearchC
import com.vincent.abcl.library_core.entity.SearchD
import com.vincent.abcl.library_core.entity.SearchE
import com.vincent.abcl.library_core.entity.SearchF
import com.vincent.abcl.library_core.entity.SearchGroup
import com.vincent.abcl.library_core.entity.SearchMultiEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Unified knowledge search (重点单位/处置方案/基础知识/法律法规/化学危险品/案例库, query types 1–6)
 * and the case-library detail.
 */
class KnowledgeSearchViewModel : BaseViewModel() {

    /** Rows to show: per category a SearchGroup header followed by its records. */
    val mData = MutableLiveData<List<SearchMultiEntity>>()

    /** The case opened by queryCaseLibraryDetail. */
    val caseLibraryDetail = MutableLiveData<CaseLibraryEntity>()

    /** Page count of the last search (the largest over its categories). */
    var pages = 0

    private val groupNames = arrayOf("重点单位", "处置方案", "消防基础知识", "消防法律法规", "化学危险品", "案例库")

    private val entityTypes = arrayOf<Class<out SearchMultiEntity>>(
        SearchA::class.java, SearchB::class.java, SearchC::class.java,
        SearchD::class.java, SearchE::class.java, SearchF::class.java
    )

    /**
     * Searches the given categories (type codes "1".."6"); start and end are yyyy-MM-dd bounds, ""
     * for none; filters are extra conditions (the case-library filters).
     */
    fun queryForKnowledgeBase(current: Int, size: Int, key: String, types: Array<String>, startTime: String, endTime: String,
                              filters: Map<String, String> = emptyMap()) {
        val data = hashMapOf<String, Any>(
            "current" to current,
            "size" to size,
            "keyword" to key,
            "queryType" to types.joinToString(","),
            "startTime" to startTime,
            "endTime" to endTime
        )
        data.putAll(filters)
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().queryForKnowledgeBase(createBody(data)),
            object : ResultCallback<HashMap<String, PageEntity<Any>>?>() {
                override fun onSuccess(code: Int, data: HashMap<String, PageEntity<Any>>?) {
                    requestEnd()
                    val list = ArrayList<SearchMultiEntity>()
                    var maxPages = 0
                    // Categories in the order they were asked for.
                    types.forEach { type ->
                        val index = (type.toIntOrNull() ?: 0) - 1
                        val page = data?.get(type) ?: return@forEach
                        val records = page.data
                        if (index !in entityTypes.indices || records.isNullOrEmpty()) return@forEach
                        maxPages = maxOf(maxPages, page.pages)
                        list.add(SearchGroup(groupNames[index], page.pages > 1 || page.total > records.size))
                        records.forEach { record ->
                            try {
                                list.add(Gson().fromJson(Gson().toJson(record), entityTypes[index]))
                            } catch (e: Exception) {
                                EasyLog.DEFAULT.e("queryForKnowledgeBase bad record $record")
                            }
                        }
                    }
                    pages = maxPages
                    mData.postValue(list)
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("queryForKnowledgeBase onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg ?: "请求失败")
                }
            })
        add(disposable)
    }

    fun queryCaseLibraryDetail(id: String) {
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().queryCaseLibraryDetail(createBody(hashMapOf("id" to id))),
            object : ResultCallback<CaseLibraryEntity>() {
                override fun onSuccess(code: Int, data: CaseLibraryEntity?) {
                    requestEnd()
                    if (data != null) {
                        caseLibraryDetail.postValue(data)
                    } else {
                        EasyToast.DEFAULT.show("暂无案例详情")
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "获取案例详情失败")
                }
            })
        add(disposable)
    }
}
