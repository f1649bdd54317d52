package com.cn.talrovo.chinafree.ui.yyjc.jcj.dialog

/**
 * One chosen filter value (字典项): the code sent to the server and the name shown.
 */
class ZD(var key: String?, var value: String?)
