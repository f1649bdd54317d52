package com.cn.talrovo.chinafree.znzh.ui.zsk

import com.vincent.abcl.library_core.entity.Czznzs
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Knowledge entries of one kind (type "hxwxp" 化学危险品, "jczs" 基础知识), paged by name filter
 * through the same knowledge-base list as the handling plans.
 */
open class HxwxpVM : ZskListViewModel<Czznzs>() {

    override fun loadData(page: Int, filter: String?) {
        val params = HashMap<String, Any?>()
        params["mc"] = filter
        params["current"] = page
        params["type"] = type
        request(FreeApi.api().xcxGetZskCzfa(createBody(params)), object : ResultCallback<ArrayList<Czznzs>>() {
            override fun onSuccess(code: Int, data: ArrayList<Czznzs>?) {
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

/**
 * 基础知识 entries.
 */
class JczsVM : HxwxpVM() {
    init {
        type = "jczs"
    }
}
