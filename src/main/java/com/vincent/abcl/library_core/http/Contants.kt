/*
 * Holds shared endpoint path constants for the HTTP layer.
 */
package com.vincent.abcl.library_core.http

object Contants {
    /**
     *获取周边所有可选在线人员、车辆接口
     */
    const val URL_GET_AROUND_SELECT: String = "blade-system/tcwwgjz/tcList"

}
