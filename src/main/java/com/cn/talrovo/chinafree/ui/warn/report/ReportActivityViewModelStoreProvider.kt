package com.cn.talrovo.chinafree.ui.warn.report

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * `by viewModels` 使用的 store 提供者，返回 Activity 的 ViewModelStore。
 */
internal class ReportActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    /**
     * Returning the activity's own store scopes the ViewModel to this activity and keeps it across
     * configuration changes.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
