/*
 * Supplies the activity's own ViewModelStore on demand, so ViewModels kept there share the
 * activity's scope.
 */
package com.cn.talrovo.chinafree.ui.warn

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class FeedbackViewModelStoreProducer(private val activity: ComponentActivity): () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
