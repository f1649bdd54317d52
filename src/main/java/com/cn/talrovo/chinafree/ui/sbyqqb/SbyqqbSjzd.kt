/*
 * Keeps two shared dictionary lists, fetched from querySjzd under the codes "XB" and "ZBY_JB".
 * Because this is an object, the lists live for the whole process and every screen sees the same
 * ones. A list is replaced only when its request succeeds with non-null data.
 */
package com.cn.talrovo.chinafree.ui.sbyqqb

import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import per.goweii.rxhttp.kt.request.ResultCallback

object SbyqqbSjzd : BaseViewModel() {

    var xb: ArrayList<DictEntity> = ArrayList()
    var jb: ArrayList<DictEntity> = ArrayList()

    /**
     * Returns true only when the list is already cached. Otherwise it starts an asynchronous load
     * and returns false, so the caller must check again later. An empty server reply refetches on
     * every call.
     */
    fun checkAndLoadXB(): Boolean {
        if (xb.isEmpty()) {
            loadXBDict()
            return false
        }
        return true
    }

    fun checkAndLoadJB(): Boolean {
        if (jb.isEmpty()) {
            loadJBDict()
            return false
        }
        return true
    }

    fun loadXBDict() {
        getDict("XB") {
            if (it != null) {
                // The list is copied, so the cache does not share the callback's list.
                xb = ArrayList(it)
            }
        }
    }

    fun loadJBDict() {
        getDict("ZBY_JB") {
            if (it != null) {
                jb = ArrayList(it)
            }
        }
    }


    private fun getDict(code: String, callback: (MutableList<DictEntity>?) -> Unit) {
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().querySjzd(createBody(hashMapOf<String, Any>().apply {
                put("code", code)
            })),
            object : ResultCallback<MutableList<DictEntity>>() {
                // On failure the cached list stays unchanged and only a log entry is written.
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryDict onFailed $msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: MutableList<DictEntity>?) {
                    // With null data the callback is never invoked, so the cached list keeps its
                    // previous contents.
                    if (data == null) {
                        EasyToast.DEFAULT.show("服务器数据返回错误")
                        requestEnd(-1)
                    } else {
                        callback(data)
                        requestEnd()
                    }
                }
            }
        )
        mCompositeDisposable.add(disposable)
    }
}
