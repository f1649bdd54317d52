package com.cn.talrovo.chinafree.ui.majorevents.details

import com.vincent.abcl.library_core.entity.HdListData

/**
 * The event record a status-feedback callback acts on.
 */
class RequestHandle(val item: HdListData)
