/*
 * Supplies new JqAdapter instances bound to one fragment, usable as a plain function.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj

class JqAdapterFactory(private val fragment: JcjTjFragment) : () -> JqAdapter {
    override fun invoke() = JqAdapter(fragment)
}
