/*
 * Callback that takes one optional value of any type and returns nothing.
 */
package com.cn.talrovo.chinafree.ui.warn

typealias SaveSxhCallback = (Any?) -> Unit
