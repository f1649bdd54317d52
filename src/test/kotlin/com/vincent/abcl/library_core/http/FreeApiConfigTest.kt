package com.vincent.abcl.library_core.http

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The server environment rebuilds FreeApi.Config and every ApiPath. */
class FreeApiConfigTest {

    @Test
    fun resetAllRestoresTheBuiltInServerAndItsProjects() {
        FreeApi.Config.serverUrl = "http://127.0.0.1:18080/other/"
        FreeApi.Config.environment = "env1"

        FreeApi.Config.resetAll("ignored")

        val server = FreeApi.Config.serverUrl
        assertTrue(server.startsWith("https://"))
        assertEquals(server + "xfjy_dl/", FreeApi.Config.loginUrl)
        assertEquals(server + "xfjy_app_czpb/", FreeApi.Config.znzhUrl)
        assertEquals(server + "{path}xfjy_app_czpb/", FreeApi.Config.cfUrl)
        assertTrue(FreeApi.Config.openP2s)
        assertEquals("", FreeApi.Config.environment)
    }

    @Test
    fun pathsFollowTheSelectedEnvironment() {
        // an environment as IpPortConfigActivity / app_GetHJXX set it: base URL without a trailing slash
        FreeApi.Config.serverUrl = "http://127.0.0.1:18080/token"
        FreeApi.Config.znzhUrl = FreeApi.Config.nameCall("xfjy_app_czpb")
        FreeApi.ApiPath.resetAll("")

        assertEquals("http://127.0.0.1:18080/token/xfjy_app_czpb/", FreeApi.Config.znzhUrl)
        assertEquals("http://127.0.0.1:18080/token/xfjy_app_czpb/buz_GetRecord", FreeApi.ApiPath.ZNZH_BUZ_GETRECORD)
        // suffixes are sent exactly as written, odd casing and spelling included
        assertEquals("http://127.0.0.1:18080/token/xfjy_app_czpb/App_Ryjchc", FreeApi.ApiPath.ZNZH_APP_RYJCHC)
        assertEquals("http://127.0.0.1:18080/token/xfjy_app_czpb/buz_UpadteRecord", FreeApi.ApiPath.ZNZH_BUZ_UPADTERECORD)

        // a path not rebuilt by ResetAllApiPaths still follows znzhUrl
        FreeApi.Config.znzhUrl = "http://10.0.0.2/xfjy_app_czpb/"
        assertEquals("http://10.0.0.2/xfjy_app_czpb/chat_CheckChartsJY", FreeApi.ApiPath.ZNZH_CHAT_CHECKCHARTSJY)
    }
}
