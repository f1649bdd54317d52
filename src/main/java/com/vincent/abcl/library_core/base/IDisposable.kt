/*
 * Contract for classes that hold a shared CompositeDisposable and clear it together.
 */
package com.vincent.abcl.library_core.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface IDisposable {
    var mCompositeDisposable: CompositeDisposable?
    fun addDispose(disposable: Disposable)
    fun dispose()
}
