/*
 * Fetches one page of JqxxFzjcbgData for a zqid and reports back two ways. mListData carries the
 * rows, and requestEnd signals completion, with -1 on failure, which FzjcbgActivity uses to undo
 * its page bump.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import androidx.lifecycle.MutableLiveData

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.JqxxFzjcbgData
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class FzjcbgViewModel : BaseViewModel() {

    val mListData = MutableLiveData<List<JqxxFzjcbgData>?>()

    fun getList(zqid: String, page: Int) {
        // The page number is sent to the server as "current".
        request(FreeApi.api().xcxGetjcbg(createBody(hashMapOf("zqid" to zqid, "current" to page))),
                object : ResultCallback<List<JqxxFzjcbgData>>() {
                    override fun onSuccess(code: Int, data: List<JqxxFzjcbgData>?) {
                        requestEnd()
                        // A null body shows a toast and posts nothing, so the list observer
                        // doesn't run; requestEnd was called without -1, so the page isn't rolled
                        // back.
                        if (data == null) {
                            EasyToast.DEFAULT.show("\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u6709\u8bef")
                            return
                        }
                        mListData.postValue(data)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        requestEnd(-1)
                        EasyToast.DEFAULT.show(msg ?: "\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                    }
                })
    }
}
