/*
 * Supplies a ViewModelStore by calling the owner producer on each invoke and returning that
 * owner's viewModelStore, so the owner is looked up only when needed.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SjcjHomeFragmentViewModelsStore(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
