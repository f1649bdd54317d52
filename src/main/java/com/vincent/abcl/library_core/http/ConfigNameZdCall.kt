/*
 * Does the same join as ConfigNameCall, but uses FreeApi.Config.serverZdUrl as the base.
 */
package com.vincent.abcl.library_core.http

/**
 * 基于 serverZdUrl 拼接接口地址的回调
 */
internal object ConfigNameZdCall : ((String) -> String) {

    override fun invoke(apiPath: String): String {
        // No slash is doubled: a base of "z/" or "z" plus "p" gives "z/p/".
        return if (FreeApi.Config.serverZdUrl.endsWith("/")) {
            "${FreeApi.Config.serverZdUrl}${apiPath}/"
        } else {
            "${FreeApi.Config.serverZdUrl}/${apiPath}/"
        }
    }
}
