/*
 * Same no-argument, no-result function type as UpdateClZzZtCallback, under its own separate alias
 * name.
 */
package com.cn.talrovo.chinafree.ui.warn

typealias UpdateClZzZtDeprecatedCallback =
            (() -> Unit)
