/*
 * Holds a paged police list and a load-finished flag, starting at false, as LiveData, and collects
 * Rx subscriptions in one CompositeDisposable. dispose() clears them but keeps the container
 * usable for later addDispose calls. onCleared disposes the container itself, after which anything
 * added is disposed at once.
 */
package com.cn.talrovo.chinafree.ui.chat.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.PoliceBean

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DisasterAlertViewModel : ViewModel(), IDisposable {

    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()
    val policeList: MutableLiveData<PageData<PoliceBean>> = MutableLiveData()

    //加载结束
    val mQuestEnd: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>(false)


    fun queryPoliceList(current: Int, id: String) {
    }

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        mCompositeDisposable?.clear()
    }

    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable?.dispose()
    }
}
