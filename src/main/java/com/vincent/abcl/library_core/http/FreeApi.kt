package com.vincent.abcl.library_core.http

import per.goweii.rxhttp.kt.request.Api

/**
 * 接口入口: api() gives the Retrofit service, Config holds the server URLs of the selected
 * environment, ApiPath the full URLs of the znzh endpoints (rebuilt from Config.znzhUrl).
 */
object FreeApi : Api() {

    /** The business API on the current base URL (RequestClientManager.refreshBaseUrl). */
    fun api(): FreeApiService = api(FreeApiService::class.java)

    class Config {
        companion object : FreeApiConfig()
    }

    class ApiPath {
        companion object : FreeApiPaths() {
            var ZNZH_APP_GETJGXXBYDLM = ""
            var ZNZH_APP_GETSPJKLB = ""
            var ZNZH_APP_GETZBCZXX = ""
            var ZNZH_APP_RYJCHC = ""
            var ZNZH_APP_SETDZZDXX = ""
            var ZNZH_APP_ZQDJSJSH = ""
            var ZNZH_BASE_GETSJZD = ""
            var ZNZH_BASE_GETXZQH = ""
            var ZNZH_BUZ_ADDRECORD = ""
            var ZNZH_BUZ_CALCWATER = ""
            var ZNZH_BUZ_DELETERECORD = ""
            var ZNZH_BUZ_GETRECORD = ""
            var ZNZH_BUZ_GETSWQK = ""
            var ZNZH_BUZ_GETTFSJXX = ""
            var ZNZH_BUZ_GETZQDT = ""
            var ZNZH_BUZ_GETZQRWLB = ""
            var ZNZH_BUZ_INSERTTFSJ = ""
            var ZNZH_BUZ_NORECORD = ""
            var ZNZH_BUZ_SAVESZDXX = ""
            var ZNZH_BUZ_UPADTERECORD = ""
            var ZNZH_BUZ_WATERPOWER = ""
            var ZNZH_CHAT_ADDORDELROOMUSER = ""
            var ZNZH_CHAT_CREATECHATROOM = ""
            var ZNZH_CHAT_SAVEMESSAGE = ""
            var ZNZH_CHAT_SEARCHCHATONLYID = ""
            var ZNZH_CHAT_SEARCHMESSAGE = ""
            var ZNZH_CHAT_SEARCHNEWLIST = ""
            var ZNZH_CHAT_SEARCHROOMANDROOMUSER = ""
            var ZNZH_CZPB_GETZBSYLB = ""
            var ZNZH_CZPB_GETZBSYXQ = ""
            var ZNZH_GETCLJKLB_JCSJ = ""
            var ZNZH_GETCLJKLB_SSSJ = ""
            var ZNZH_GETHCRYJKLB_SSSJ = ""
            var ZNZH_GETRYJKLB_JCSJ = ""
            var ZNZH_GETZQRYLB_HC = ""
            var ZNZH_SP_GETALLSPXX = ""
            var ZNZH_SYFP_SYFPCL = ""
            var ZNZH_SYFP_WFPCL = ""
            var ZNZH_XXBS_GETDICTKEYLISTXX = ""
            var ZNZH_XXBS_GETXXBSALKXX = ""
            var ZNZH_ZHZX_SJZQDJ = ""
            var ZNZH_ZNZH_ADDRWDT = ""
            var ZNZH_ZNZH_ADDWJGX = ""
            var ZNZH_ZNZH_GETDAMAGE = ""
            var ZNZH_ZNZH_GETLDDWBYYAID = ""
            var ZNZH_ZNZH_GETRESCUE = ""
            var ZNZH_ZNZH_GETRWXQBYID = ""
            var ZNZH_ZNZH_GETRWZLXX = ""
            var ZNZH_ZNZH_GETSEYQXX = ""
            var ZNZH_ZNZH_GETTFSJ = ""
            var ZNZH_ZNZH_GETTFSJDICT = ""
            var ZNZH_ZNZH_GETTXLXX = ""
            var ZNZH_ZNZH_GETWJGX = ""
            var ZNZH_ZNZH_GETYADH = ""
            var ZNZH_ZNZH_GETZL = ""
            var ZNZH_ZNZH_GETZLXQ = ""
            var ZNZH_ZNZH_PLFSZL = ""
            var ZNZH_ZNZH_UPDATERWZT = ""
            var ZNZH_ZNZH_UPDATEYJZT = ""
            var ZNZH_ZNZH_UPDATEZL = ""
            var ZNZH_ZNZS_GETDZZDXX = ""
            var ZNZH_ZNZS_GETZPZJLLDDXX = ""
            var ZNZH_ZQXX_GETZJBG = ""

            // Not in ResetAllApiPaths: derived from the current znzhUrl on every read.
            val ZNZH_CHAT_ADDCHARTSJY: String get() = Config.znzhUrl + "chat_AddChartsJY"
            val ZNZH_CHAT_CHECKCHARTSJY: String get() = Config.znzhUrl + "chat_CheckChartsJY"
        }
    }
}
