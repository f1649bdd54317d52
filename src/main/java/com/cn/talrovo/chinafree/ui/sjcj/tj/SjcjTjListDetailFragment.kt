package com.cn.talrovo.chinafree.ui.sjcj.tj

/**
 * Identifiers for what the bottom sheet shows; the values need only be distinct.
 */
const val BOTTOM_SHEET_CONTENT_ADD = 0
const val BOTTOM_SHEET_CONTENT_DETAIL = 3
