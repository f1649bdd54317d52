/*
 * Singleton no-argument action whose invoke does nothing when called.
 */
package com.cn.talrovo.chinafree.manager

internal object SpeakkZLAction : () -> Unit {
    override fun invoke() {
    }

}
