/*
 * Supplies the activity's default ViewModelProvider.Factory on demand, in the producer-lambda
 * shape that ViewModel delegates take.
 */
package com.cn.talrovo.chinafree.ui.warn

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FeedbackViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
