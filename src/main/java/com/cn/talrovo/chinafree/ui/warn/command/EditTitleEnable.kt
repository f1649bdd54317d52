/*
 * Declares a single callback, onEditTitleEnable, with no arguments.
 */
package com.cn.talrovo.chinafree.ui.warn.command

interface EditTitleEnable{
    fun onEditTitleEnable()
}
