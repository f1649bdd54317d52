/*
 * Callback type that takes no arguments and returns nothing, named for UpdateClZzZt.
 */
package com.cn.talrovo.chinafree.ui.warn

typealias UpdateClZzZtCallback = () -> Unit
