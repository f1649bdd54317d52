/*
 * Base fragment that ties RxJava subscriptions to the fragment's lifetime, as the activity base
 * does, and loads data lazily. setUserVisibleHint and onActivityCreated each update a flag and
 * then call tryLoadData, which runs initData once, only when the view exists and the fragment is
 * visible.
 */
package com.vincent.abcl.library_core.base

import android.os.Bundle
import com.vincent.abcl.librarybase.base.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class CoreBaseFragment : BaseFragment(), IDisposable {

    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        mCompositeDisposable?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    private var isViewCreated: Boolean = false
    private var isDataLoaded: Boolean = false
    /**
     * Defaults to true, so a fragment that never receives a visibility hint loads as soon as
     * onActivityCreated runs.
     */
    var isVisibleToUser = true

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        tryLoadData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isViewCreated = true
        tryLoadData()
    }

    final override fun tryLoadData() {
        // For example, in a pager a hint of false arriving before onActivityCreated blocks
        // loading. A later hint of true then triggers it. isDataLoaded blocks any repeat.
        if (isViewCreated && isVisibleToUser && !isDataLoaded) {
            initData()
            isDataLoaded = true
        }
    }

}
