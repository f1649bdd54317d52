/*
 * Loads one page of Xfflfg entries, using the same request shape as CzfaVM: search name as mc,
 * page as current and a fixed type.
 */
package com.cn.talrovo.chinafree.znzh.ui.zsk

import com.vincent.abcl.library_core.entity.Xfflfg
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * 相关法律法规VM
 */
class FlfgVM : ZskListViewModel<Xfflfg>() {
    init {
        // The type is fixed at construction, so every request sends xfflfg as its type.
        type = "xfflfg"
    }

    override fun loadData(page: Int, filter: String?) {
        val params = HashMap<String, Any?>()
        params["mc"] = filter
        params["current"] = page
        params["type"] = type
        request(FreeApi.api().xcxGetZskFlfg(createBody(params)), object : ResultCallback<ArrayList<Xfflfg>>() {
            override fun onSuccess(code: Int, data: ArrayList<Xfflfg>?) {
                // requestEnd runs before the list is delivered; on failure it gets -1 and then
                // onLoadError runs.
                requestEnd()
                onLoadSuccess(data, page, filter)
            }

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                onLoadError()
            }
        })
    }
}
