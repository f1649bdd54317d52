/*
 * Loads one page of Czznzs entries. It sends the search name as mc, the page as current and the
 * fixed type czznzs.
 */
package com.cn.talrovo.chinafree.znzh.ui.zsk

import com.vincent.abcl.library_core.entity.Czznzs
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class CzfaVM : ZskListViewModel<Czznzs>() {
    init {
        // The type is set at construction, so every request from this view model carries czznzs.
        type = "czznzs"
    }

    override fun loadData(page: Int, filter: String?) {
        val params = HashMap<String, Any?>()
        params["mc"] = filter
        params["current"] = page
        params["type"] = type
        request(FreeApi.api().xcxGetZskCzfa(createBody(params)), object : ResultCallback<ArrayList<Czznzs>>() {
            override fun onSuccess(code: Int, data: ArrayList<Czznzs>?) {
                requestEnd()
                // Unlike AlkVM, this passes the list through as received, so onLoadSuccess may get
                // null.
                onLoadSuccess(data, page, filter)
            }

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                onLoadError()
            }
        })
    }
}
