/*
 * Sends the id as the request body to query device info and passes the resulting list to the
 * caller through MaintainViewModelQueryDevicesInfoCallback.
 */
package com.cn.talrovo.chinafree.ui.maintain

import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.http.FreeApi

class MaintainViewModel: BaseViewModel() {
    fun queryDevicesInfo(id: String, callback: (List<Any>) -> Unit) {
        val requestBody = createBody(hashMapOf("id" to id))
        request(
            FreeApi.api().queryDeviceInfo(requestBody),
            requestType = MaintainViewModelQueryDevicesInfoCallback(callback)
        )
    }
}
