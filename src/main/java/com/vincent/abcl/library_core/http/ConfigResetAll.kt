/*
 * Resets FreeApi.Config to fixed defaults: the server URL, the host token, the openP2s flag and
 * four module URLs built through nameCall, and it clears the environment fields.
 */
package com.vincent.abcl.library_core.http

/**
 * 将服务地址及各模块地址重置为默认配置
 */
internal object ConfigResetAll : ((String) -> Unit) {
    override fun invoke(newHost: String) {
        FreeApi.Config.serverUrl = "https://host.example:10000/YOUR_HOST_TOKEN/".let {
            if (it.startsWith("http")) it else "http://$it"
        }
        FreeApi.Config.hostUrlToken = "YOUR_HOST_TOKEN/"
        FreeApi.Config.openP2s = true

        // These run after serverUrl is assigned, so a nameCall that reads serverUrl, as
        // ConfigNameCall does, builds on the new base.
        FreeApi.Config.loginUrl = FreeApi.Config.nameCall.invoke("xfjy_dl")
        FreeApi.Config.cfUrl = FreeApi.Config.nameCall.invoke("{path}xfjy_app_czpb")
        FreeApi.Config.znzhUrl = FreeApi.Config.nameCall.invoke("xfjy_app_czpb")
        FreeApi.Config.SJGLUrl2 = FreeApi.Config.nameCall.invoke("{path}xfjy_app_czpb")

        FreeApi.Config.environment = ""
        FreeApi.Config.environmentDeptName = ""
    }
}
