/*
 * Returns the ViewModelStore of the owner from ownerProducer, calling the producer again on each
 * invocation.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
