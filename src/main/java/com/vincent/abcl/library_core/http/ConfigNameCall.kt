/*
 * Joins FreeApi.Config.serverUrl and an API path into an endpoint URL that ends in a slash.
 */
package com.vincent.abcl.library_core.http

/**
 * 获取本地配置相关的接口数据名称调用地址配置回调
 */
internal object ConfigNameCall : ((String) -> String) {

    override fun invoke(apiPath: String): String {
        // Whether the base is "h/" or "h", the path "p" gives "h/p/".
        return if (FreeApi.Config.serverUrl.endsWith("/")) {
            "${FreeApi.Config.serverUrl}${apiPath}/"
        } else {
            "${FreeApi.Config.serverUrl}/${apiPath}/"
        }
    }
}
