package com.cn.talrovo.chinafree.ui.tool

/**
 * This must stay equal to the literal 110 that FirstProvider passes to expandOrCollapse and checks
 * in its payloads.
 */
private const val EXPAND_COLLAPSE_PAYLOAD = 110
