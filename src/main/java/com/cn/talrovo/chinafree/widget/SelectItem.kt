/*
 * Holds a display name paired with a mutable selected flag.
 */
package com.cn.talrovo.chinafree.widget

data class SelectItem(val name: String, var selected: Boolean)
