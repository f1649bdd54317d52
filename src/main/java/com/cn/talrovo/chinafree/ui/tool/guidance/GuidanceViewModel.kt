/*
 * Holds LiveData for guidance lists, guidance details, error text and a request-finished flag,
 * which views observe after calling the query methods. Request subscriptions are collected in one
 * CompositeDisposable.
 */
package com.cn.talrovo.chinafree.ui.tool.guidance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.GuidanceBean
import com.vincent.abcl.library_core.entity.GuidanceDetailBean
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class GuidanceViewModel : ViewModel(), IDisposable {

    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    val guidanceList = MutableLiveData<List<GuidanceBean>>()

    val guidanceDetail = MutableLiveData<List<GuidanceDetailBean>>()

    val error = MutableLiveData<String>()

    val mQuestEnd = MutableLiveData<Boolean>(false)

    fun queryGuidanceList1() {
    }

    fun queryGuidance2List(
        page: Int,
        keyword: String,
        lxdm: String,
        lx: String,
        lxId: String
    ) {
    }

    fun queryGuidanceDetail(id: String) {
    }

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        // clear() disposes the current subscriptions but keeps the container usable; onCleared
        // calls dispose() instead, after which any added disposable is disposed at once.
        mCompositeDisposable?.clear()
    }

    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable?.dispose()
    }

}
