/*
 * Resolves the owner through the producer on each call and returns that owner's ViewModelStore.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
