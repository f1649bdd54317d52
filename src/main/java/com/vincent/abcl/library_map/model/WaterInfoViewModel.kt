/*
 * Holds water-info results in mWaterResult and collects Rx subscriptions in one
 * CompositeDisposable, which is released when the ViewModel is cleared.
 */
package com.vincent.abcl.library_map.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.WaterInfoBean

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class WaterInfoViewModel : ViewModel(), IDisposable {
    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    val mWaterResult = MutableLiveData<List<WaterInfoBean>>()

    fun queryWaterInfoList(radius: String, lon: Any, lat: Any) {
    }

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    /**
     * clear disposes the current subscriptions but keeps the container usable; dispose in
     * onCleared also makes RxJava dispose any later add at once.
     */
    override fun dispose() {
        mCompositeDisposable?.clear()
    }

    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable?.dispose()
    }
}
