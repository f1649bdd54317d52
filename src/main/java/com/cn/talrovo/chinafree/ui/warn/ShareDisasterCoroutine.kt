/*
 * Suspending CoroutineScope extension with an empty body; calling it does nothing.
 */
package com.cn.talrovo.chinafree.ui.warn

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.shareDisasterCoroutine() {

}
