package com.cn.talrovo.chinafree.ui.warn

/**
 * Request code for the overlay-permission screen; it must not clash with other request codes used
 * by MainActivity.
 */
internal const val REQ_MANAGE_OVERLAY_PERMISSION = 1
