package com.cn.talrovo.chinafree.ui.sjcj.home

/**
 * Content modes for the bottom sheet; each value must stay distinct.
 */
const val BOTTOM_SHEET_CONTENT_ADD = 0
const val BOTTOM_SHEET_CONTENT_CHOOSEADDRESS = 1
const val BOTTOM_SHEET_CONTENT_LB = 2
const val BOTTOM_SHEET_CONTENT_DETAIL = 3
