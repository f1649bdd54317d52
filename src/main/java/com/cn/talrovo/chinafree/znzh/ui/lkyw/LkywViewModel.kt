/*
 * Requests one page of Lkyw records from the server and publishes it through mListData. Observers
 * get that LiveData from getMListData and call getList with the page they need.
 */
package com.cn.talrovo.chinafree.znzh.ui.lkyw

import androidx.lifecycle.MutableLiveData
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.Lkyw
import com.vincent.abcl.library_core.entity.LkywForNet
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class LkywViewModel : BaseViewModel() {
    private val mListData = MutableLiveData<List<Lkyw>>()

    fun getMListData(): MutableLiveData<List<Lkyw>> {
        return mListData
    }

    fun getList(page: Int) {
        // The page number is sent under the "current" key.
        val body = createBody(hashMapOf("current" to page))
        request(FreeApi.api().xcxGetLkywDzyd(body),
            object : ResultCallback<LkywForNet>() {
                override fun onFailed(code: Int, msg: String?) {
                    // On failure nothing is posted, so the list keeps its previous value and only
                    // a toast is shown.
                    requestEnd(-1)
                    EasyToast.DEFAULT.show(msg ?: "获取数据失败")
                }

                override fun onSuccess(code: Int, data: LkywForNet?) {
                    requestEnd()
                    val list = mutableListOf<Lkyw>()
                    // When data or its list is null or empty, the empty list is still posted. The
                    // check above guarantees both values are non-null at the !! calls.
                    if (data?.data.isNullOrEmpty().not()) {
                        list.addAll(data!!.data!!)
                    }
                    // postValue lets the callback publish from a thread other than the main one.
                    mListData.postValue(list)
                }
            }
        )
    }
}
