/*
 * Fetches one page of SQInfo records from FreeApi and publishes them through mListData. getZbyQqb
 * gathers the filters into a map, serializes that map to a JSON string, sends it with paging
 * fields through request, and posts a copy of the result; failures and null data show a toast and
 * post nothing.
 */
package com.cn.talrovo.chinafree.ui.sbyqqb

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.SQInfo
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class SbyqqbViewModel : BaseViewModel() {

    val mListData = MutableLiveData<ArrayList<SQInfo>>()

    /**
     * Loads one page of ten records. Only non-null lx, zt and xzqhdm are added as filters, so passing
     * null omits them rather than sending an empty value.
     */
    fun getZbyQqb(current: Int = 1, keyword: String = "",lx: String? = null,zt: String? = null,xzqhdm: String? = null) {
        val map = hashMapOf<String, Any>()
        val queryMap = hashMapOf<String, Any>()
        queryMap["mc"] = keyword
        lx?.let {
            queryMap["lx"] = it
        }
        zt?.let {
            queryMap["ryzt"] = it
        }
        xzqhdm?.let {
            queryMap["xzqhdm"] = it
        }
        // The filters travel as one JSON string under "query", not as a nested object, so the
        // server receives fields such as mc and ryzt inside that string.
        map["query"] = Gson().toJson(queryMap)
        map["current"] = current
        map["size"] = 10

        request(FreeApi.api().getZbyQqb(createBody(map)), object :ResultCallback<List<SQInfo>>(){
            override fun onSuccess(code: Int, data: List<SQInfo>?) {
                // Loading ends before the null check, so the loading state also ends when the
                // server returns no data.
                requestEnd()
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                    return
                }
                // postValue lets the callback run off the main thread, and wrapping in ArrayList
                // matches the LiveData's ArrayList type.
                mListData.postValue(ArrayList(data))
            }

            override fun onFailed(code: Int, msg: String?) {
                // Failure calls requestEnd with -1 rather than the no-argument form used on
                // success.
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg?:"获取数据失败")
            }

        })
    }

}
