/*
 * Gathers the string command names for message and business actions into one singleton, so other
 * code reads these fields instead of repeating the literals. Each field is a var, not a const, so
 * a reassignment anywhere changes the value that every later reader of that field gets.
 */
package com.cn.talrovo.chinafree.ui.chat.net

object PmqEnum {
    var ZQXX_SAVE: String = "buz_ZqxxSave"  //警情保存
    var BUZ_MHDW_LINK: String = "buz_MhdwLink"  //重点人员联动布控
    var BUZ_ZZBH_SET: String = "buz_ZzbhSet"  //重点人员第一次接警
    var TB_ZZBH_BHJL: String = "tb_ZZBH_BHJL"  //重点人员获取大厅
    var BUZ_ZZBH_BHZL: String = "buz_ZzbhBhzl"  //协同标绘-标绘指令
    var ZNZH_SJSP: String = "znzh_sjsp"  //视频结束页面
    var ZNZH_SPYJ: String = "znzh_spyj"  //研判类型
    var CLZT_SAVE: String = "buz_ClztSet"  //处理状态-保存
    var CLZT_UPDATE: String = "buz_ClztUpdate" //处理状态-更新
    var XCXX_SAVE: String = "buz_XcxxSave" //处理状态-提交现场
    var BUZ_SZD_SAVE: String = "buz_SzdSave" //设置到点
    var ZYXX_SAVE: String = "buz_ZyxxSave" //警情摘要
    var SXH_SAVE: String = "buz_SxhSave"
    /**
     * This value and FCJQ_SAVE both start with the buz_ClztSet string of CLZT_SAVE and add their
     * own suffix, so all three are separate commands.
     */
    var YJFD_SAVE: String = "buz_ClztSetYjfd"
    var FCJQ_SAVE: String = "buz_ClztSetFcjq"
    var BUZ_ZQXX_UPXY: String = "buz_ZqxxUpxy"  //请求更新协议
    var CHAT_SAVE: String = "chat_ChatMsg"  //一键反-保存聊天信息
    var BUZ_ZQXX_CD: String = "buz_ZqxxCd"
    var BUZ_UPZBRYS: String = "buz_Upzbrys" //上报战备人员数
    /**
     * Holds the same string as ZHZX_RWZL on the next line, so either name yields one identical
     * command value.
     */
    var ZHZH_RWZL: String = "ZHZX_RWZL"
    var ZHZX_RWZL: String = "ZHZX_RWZL"
    var ZNZH_SYFP: String = "znzh_syfp"
    var ZNZH_SJHS: String = "znzh_sjhs"
    var ZNZH_HCJK: String = "znzh_hcjk"
    var BUZ_ZNZH_ZQXP: String = "BUZ_ZNZH_ZQXP" //重点人员比对

    var ZHZX_SZTJ: String = "ZHZX_SZTJ" //设置推荐人员
    var ZDHD_ZDHDFK_SJ: String = "buz_zdhdfk_sj"  //请求重点活动
    var ZDHD_ZDHDBB: String = "buz_zdhdbb"
    var BUZ_WX_ECDW: String = "buz_wx_ecdw"
    /**
     * The push and pull stream commands are two separate strings that differ only in the push or
     * pull word.
     */
    var BUZ_APP_LIVE_PUSH_STREAM: String = "buz_app_live_push_stream"  //推流
    var BUZ_APP_LIVE_PULL_STREAM: String = "buz_app_live_pull_stream"  //拉流
    var CHAT_DELROOMUSER: String = "chat_DelRoomUser"  //删除聊天室人员
    var CHAT_NEW_NOTICE_MESSAGE: String = "chat_newNoticeMessage"  //应用通知消息 (NewNoticeMessage's MessageCmd)
}
