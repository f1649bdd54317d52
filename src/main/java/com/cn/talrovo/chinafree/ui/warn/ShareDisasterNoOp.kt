/*
 * Empty suspend function; calling it returns immediately without suspending.
 */
package com.cn.talrovo.chinafree.ui.warn

internal suspend fun shareDisasterNoOp() {
}
