/*
 * A choosable row with a display name, an optional key and a mutable selected flag.
 */
package com.cn.talrovo.chinafree.widget

class MultipleChoiceItem(
    val name: String,
    val key: Any? = null,
    var isSelected: Boolean = false
)
