/*
 * Rebuilds each FreeApi.ApiPath endpoint by appending a fixed method name to the current
 * FreeApi.Config.znzhUrl. The results are plain string snapshots. When znzhUrl changes, for
 * example through ConfigResetAll, this must run again, or the paths keep the old prefix.
 */
package com.vincent.abcl.library_core.http

/**
 * 以当前的 znzhUrl 为前缀重新生成所有 API Path
 */
internal object ResetAllApiPaths : ((String) -> Unit) {

    override fun invoke(token: String) {
        // The concatenation adds no separator, so znzhUrl must already end with a slash. A znzhUrl
        // built by ConfigNameCall does: for the base "h/" the result is
        // "h/xfjy_app_czpb/app_GetJgxxBydlm". Without that slash, the method name would fuse onto
        // the last path segment.
        FreeApi.ApiPath.ZNZH_APP_GETJGXXBYDLM = FreeApi.Config.znzhUrl + "app_GetJgxxBydlm"
        FreeApi.ApiPath.ZNZH_APP_GETSPJKLB = FreeApi.Config.znzhUrl + "app_getSpjklb"
        FreeApi.ApiPath.ZNZH_APP_RYJCHC = FreeApi.Config.znzhUrl + "App_Ryjchc"
        FreeApi.ApiPath.ZNZH_APP_SETDZZDXX = FreeApi.Config.znzhUrl + "app_SetDzzdxx"
        FreeApi.ApiPath.ZNZH_APP_ZQDJSJSH = FreeApi.Config.znzhUrl + "app_Zqdjsjsh"

        // These are base-data endpoints. Each suffix is appended exactly as written, and its
        // letter case is kept in the URL.
        FreeApi.ApiPath.ZNZH_BASE_GETSJZD = FreeApi.Config.znzhUrl + "base_GetSjzd"
        FreeApi.ApiPath.ZNZH_BASE_GETXZQH = FreeApi.Config.znzhUrl + "base_GetXzqh"

        // These are business-record endpoints. Suffix spelling and case, such as the lowercase
        // insert in buz_insertTfsj, reach the URL unchanged, so editing a suffix changes the
        // requested address.
        FreeApi.ApiPath.ZNZH_BUZ_ADDRECORD = FreeApi.Config.znzhUrl + "buz_AddRecord"
        FreeApi.ApiPath.ZNZH_BUZ_CALCWATER = FreeApi.Config.znzhUrl + "buz_CalcWater"
        FreeApi.ApiPath.ZNZH_BUZ_DELETERECORD = FreeApi.Config.znzhUrl + "buz_DeleteRecord"
        FreeApi.ApiPath.ZNZH_BUZ_GETRECORD = FreeApi.Config.znzhUrl + "buz_GetRecord"
        FreeApi.ApiPath.ZNZH_BUZ_GETSWQK = FreeApi.Config.znzhUrl + "buz_GetSwqk"
        FreeApi.ApiPath.ZNZH_BUZ_GETTFSJXX = FreeApi.Config.znzhUrl + "buz_GetTfsjxx"
        FreeApi.ApiPath.ZNZH_BUZ_GETZQDT = FreeApi.Config.znzhUrl + "buz_GetZqdt"
        FreeApi.ApiPath.ZNZH_BUZ_GETZQRWLB = FreeApi.Config.znzhUrl + "buz_GetZqrwlb"
        FreeApi.ApiPath.ZNZH_BUZ_INSERTTFSJ = FreeApi.Config.znzhUrl + "buz_insertTfsj"
        FreeApi.ApiPath.ZNZH_BUZ_NORECORD = FreeApi.Config.znzhUrl + "buz_NoRecord"
        FreeApi.ApiPath.ZNZH_BUZ_SAVESZDXX = FreeApi.Config.znzhUrl + "buz_saveSzdxx"
        FreeApi.ApiPath.ZNZH_BUZ_UPADTERECORD = FreeApi.Config.znzhUrl + "buz_UpadteRecord"
        FreeApi.ApiPath.ZNZH_BUZ_WATERPOWER = FreeApi.Config.znzhUrl + "buz_WaterPower"

        // The two czpb_ endpoints share one prefix and differ only in the final segment.
        FreeApi.ApiPath.ZNZH_CZPB_GETZBSYLB = FreeApi.Config.znzhUrl + "czpb_getzbsylb"
        FreeApi.ApiPath.ZNZH_CZPB_GETZBSYXQ = FreeApi.Config.znzhUrl + "czpb_getzbsyxq"

        // These suffixes have no lowercase group prefix and start with Get, and like the others
        // they are joined directly onto znzhUrl.
        FreeApi.ApiPath.ZNZH_GETCLJKLB_JCSJ = FreeApi.Config.znzhUrl + "GetCljklb_jcsj"
        FreeApi.ApiPath.ZNZH_GETCLJKLB_SSSJ = FreeApi.Config.znzhUrl + "GetCljklb_sssj"
        FreeApi.ApiPath.ZNZH_GETHCRYJKLB_SSSJ = FreeApi.Config.znzhUrl + "GetHcRyjklb_sssj"
        FreeApi.ApiPath.ZNZH_GETRYJKLB_JCSJ = FreeApi.Config.znzhUrl + "GetRyjklb_jcsj"
        FreeApi.ApiPath.ZNZH_GETZQRYLB_HC = FreeApi.Config.znzhUrl + "GetZqRylb_hc"

        // ZNZH_APP_GETZBCZXX is assigned apart from the other app_ entries but follows the same
        // prefix rule.
        FreeApi.ApiPath.ZNZH_APP_GETZBCZXX = FreeApi.Config.znzhUrl + "app_Getzbczxx"

        FreeApi.ApiPath.ZNZH_SP_GETALLSPXX = FreeApi.Config.znzhUrl + "sp_GetAllSpxx"

        // The Syfp_ endpoints keep their capital S in the built path.
        FreeApi.ApiPath.ZNZH_SYFP_SYFPCL = FreeApi.Config.znzhUrl + "Syfp_Syfpcl"
        FreeApi.ApiPath.ZNZH_SYFP_WFPCL = FreeApi.Config.znzhUrl + "Syfp_Wfpcl"

        // The xxbs_ entries append their mixed-case suffixes verbatim.
        FreeApi.ApiPath.ZNZH_XXBS_GETDICTKEYLISTXX = FreeApi.Config.znzhUrl + "xxbs_GetDictKeylistxx"
        FreeApi.ApiPath.ZNZH_XXBS_GETXXBSALKXX = FreeApi.Config.znzhUrl + "xxbs_GetxxbsAlkxx"

        FreeApi.ApiPath.ZNZH_ZHZX_SJZQDJ = FreeApi.Config.znzhUrl + "zhzx_SjZqdj"

        // Each assignment overwrites its field, so calling again with an unchanged znzhUrl gives
        // the same values.
        FreeApi.ApiPath.ZNZH_ZNZH_ADDRWDT = FreeApi.Config.znzhUrl + "znzh_AddRwdt"
        FreeApi.ApiPath.ZNZH_ZNZH_ADDWJGX = FreeApi.Config.znzhUrl + "znzh_AddWjgx"
        FreeApi.ApiPath.ZNZH_ZNZH_GETDAMAGE = FreeApi.Config.znzhUrl + "znzh_GetDamage"
        FreeApi.ApiPath.ZNZH_ZNZH_GETLDDWBYYAID = FreeApi.Config.znzhUrl + "znzh_GetLddwByYaid"
        FreeApi.ApiPath.ZNZH_ZNZH_GETRESCUE = FreeApi.Config.znzhUrl + "znzh_GetRescue"
        FreeApi.ApiPath.ZNZH_ZNZH_GETRWXQBYID = FreeApi.Config.znzhUrl + "znzh_GetRwxqById"
        FreeApi.ApiPath.ZNZH_ZNZH_GETRWZLXX = FreeApi.Config.znzhUrl + "znzh_GetRwzlxx"
        FreeApi.ApiPath.ZNZH_ZNZH_GETSEYQXX = FreeApi.Config.znzhUrl + "znzh_GetSeyqxx"
        FreeApi.ApiPath.ZNZH_ZNZH_GETTFSJ = FreeApi.Config.znzhUrl + "znzh_getTfsj"
        FreeApi.ApiPath.ZNZH_ZNZH_GETTFSJDICT = FreeApi.Config.znzhUrl + "znzh_GetTfsjDict"
        FreeApi.ApiPath.ZNZH_ZNZH_GETTXLXX = FreeApi.Config.znzhUrl + "znzh_GetTxlxx"
        FreeApi.ApiPath.ZNZH_ZNZH_GETWJGX = FreeApi.Config.znzhUrl + "znzh_GetWjgx"
        FreeApi.ApiPath.ZNZH_ZNZH_GETYADH = FreeApi.Config.znzhUrl + "znzh_GetYADH"
        FreeApi.ApiPath.ZNZH_ZNZH_GETZL = FreeApi.Config.znzhUrl + "znzh_GetZl"
        FreeApi.ApiPath.ZNZH_ZNZH_GETZLXQ = FreeApi.Config.znzhUrl + "znzh_GetZlXq"
        FreeApi.ApiPath.ZNZH_ZNZH_PLFSZL = FreeApi.Config.znzhUrl + "znzh_PlFszl"
        FreeApi.ApiPath.ZNZH_ZNZH_UPDATERWZT = FreeApi.Config.znzhUrl + "znzh_UpdateRwzt"
        FreeApi.ApiPath.ZNZH_ZNZH_UPDATEYJZT = FreeApi.Config.znzhUrl + "znzh_UpdateYjzt"
        FreeApi.ApiPath.ZNZH_ZNZH_UPDATEZL = FreeApi.Config.znzhUrl + "znzh_UpdateZl"

        // The znzs_ suffixes sit under ZNZH_ZNZS_ field names and share the same znzhUrl base.
        FreeApi.ApiPath.ZNZH_ZNZS_GETDZZDXX = FreeApi.Config.znzhUrl + "znzs_Getdzzdxx"
        FreeApi.ApiPath.ZNZH_ZNZS_GETZPZJLLDDXX = FreeApi.Config.znzhUrl + "znzs_GetZpzjllddxx"

        FreeApi.ApiPath.ZNZH_ZQXX_GETZJBG = FreeApi.Config.znzhUrl + "zqxx_Getzjbg"

        // The fields are assigned one by one, so while invoke runs, earlier fields already hold
        // the new prefix and later ones, such as these chat paths, still hold the old one.
        FreeApi.ApiPath.ZNZH_CHAT_CREATECHATROOM = FreeApi.Config.znzhUrl + "chat_CreateChatRoom"
        FreeApi.ApiPath.ZNZH_CHAT_SEARCHNEWLIST = FreeApi.Config.znzhUrl + "chat_SearchNewList"
        FreeApi.ApiPath.ZNZH_CHAT_SEARCHROOMANDROOMUSER = FreeApi.Config.znzhUrl + "chat_SearchRoomAndRoomUser"
        FreeApi.ApiPath.ZNZH_CHAT_SEARCHMESSAGE = FreeApi.Config.znzhUrl + "chat_SearchMessage"
        FreeApi.ApiPath.ZNZH_CHAT_SAVEMESSAGE = FreeApi.Config.znzhUrl + "chat_SaveMessage"
        FreeApi.ApiPath.ZNZH_CHAT_ADDORDELROOMUSER = FreeApi.Config.znzhUrl + "chat_AddOrDelRoomUser"
        FreeApi.ApiPath.ZNZH_CHAT_SEARCHCHATONLYID = FreeApi.Config.znzhUrl + "chat_SearchChatOnlyId"
    }
}
