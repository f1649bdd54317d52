/*
 * Fetches one page of Alk records. It sends the page number and search keyword as the request body
 * and reports the result to the base view model through onLoadSuccess or onLoadError.
 */
package com.cn.talrovo.chinafree.znzh.ui.zsk

import com.vincent.abcl.library_core.entity.Alk
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * 案例VM
 */
class AlkVM : ZskListViewModel<Alk>() {
    override fun loadData(page: Int, filter: String?) {
        val params = HashMap<String, Any?>()
        params["page"] = page
        params["keyword"] = filter
        request(FreeApi.api().xcxGetAlk(createBody(params)), object : ResultCallback<PageData<Alk>>() {
            override fun onSuccess(code: Int, data: PageData<Alk>?) {
                requestEnd()
                // A null response or null records becomes an empty list, so onLoadSuccess never
                // receives null from this call.
                onLoadSuccess(ArrayList(data?.records ?: listOf()), page, filter)
            }

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                onLoadError()
            }
        })
    }
}
