/*
 * Returns the activity's own default ViewModelProvider.Factory each time it is invoked, for use
 * when a ViewModel is created.
 */
package com.cn.talrovo.chinafree.ui.warn.report

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * `by viewModels` 使用的 factory 提供者，返回 Activity 的默认 ViewModelProvider.Factory。
 */
internal class ReportActivityDefaultFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
