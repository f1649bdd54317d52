/*
 * Declares a suspending CoroutineScope extension whose body is empty, so calling it does nothing.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.shareHdScope() {

}
