/*
 * Calls the owner producer on each invoke and returns that owner's store, so the owner is looked
 * up late.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 获取ViewModelStore
 */
class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
