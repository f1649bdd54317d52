/*
 * Holds one contact name and phone pair built by getZhyList.
 */
package com.cn.talrovo.chinafree.ui.sbyqqb.bean

data class Zhy(var name: String, var phone: String)
