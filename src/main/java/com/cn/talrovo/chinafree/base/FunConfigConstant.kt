package com.cn.talrovo.chinafree.base

/**
 * Feature switches of the app. The server sends most of them in `appFunConfig` of
 * xfjy_GetSystemConfig (LoginForJcjSuccessHandler / LoginViewModel write them here and persist part
 * of them as `FUN_CONFIG_*` preferences, which the application reads back at start). The rest
 * are local switches of the login and IP/port screens.
 * Defaults are those the login handlers fall back to when the server sends no value.
 */
object FunConfigConstant {

    /** 默认部署环境的名称 (the entry of the environment list that means "built-in servers") */
    const val FIXED_DEPLOYMENT = "固定部署"

    // ---- local switches ----

    /** 是否单独登录接处警: main screen is ui.MainActivity instead of YYJCMainActivity */
    @JvmField
    var SFJDLJCJ: Boolean = false

    /** 是否允许环境选择 */
    @JvmField
    var SFYXHJXZ: Boolean = false

    /** 是否需要P2S系统公共参数 */
    @JvmField
    var SFXBP2S: Boolean = false

    /** 是否要求确认用户协议, and whether the user has confirmed it in this run */
    @JvmField
    var SFYXQRYHXY: Boolean = true

    @JvmField
    var XYJZQRZT: Boolean = false

    /** 当前应用: "1" 接处警, "2" 智能指挥 (stored as preference app_id) */
    @JvmField
    var APPID: String = "1"

    /** Credentials typed on the login screen for the current attempt */
    @JvmField
    var LastLoginName: String? = ""

    @JvmField
    var LastPassword: String? = ""

    @JvmField
    var Ext_UserName: String = ""

    @JvmField
    var Ext_PassWd: String = ""

    /** Case-detail screen switches (more options, joint report, BSWKSD) */
    @JvmField
    var MOREOPTIONS: Boolean = true

    @JvmField
    var JOINREPORTONOFF: Boolean = true

    @JvmField
    var BSWKSD: Boolean = false

    // ---- server switches (appFunConfig) ----

    /** DCJT (text switch sent by the server) */
    @JvmField
    var DCJT: String = ""

    /** 启用智能指挥 */
    @JvmField
    var QYZNZH: Boolean = true

    /** QYQSGN */
    @JvmField
    var QYQSGN: Boolean = false

    /** SFCDTX */
    @JvmField
    var SFCDTX: Boolean = false

    /** 启用录音播放 */
    @JvmField
    var QYLYBF: Boolean = true

    /** 警情分类统计报表 */
    @JvmField
    var JQFLTJBB: Boolean = false

    /** 是否显示注意事项 */
    @JvmField
    var SFXSZYSX: Boolean = false

    /** SFJQGDWYCL */
    @JvmField
    var SFJQGDWYCL: Boolean = false

    /** 文件上传是否转为base64 */
    @JvmField
    var WJSCSFZWBASE64: Boolean = true

    /** TSXQBZ (preference key FUN_CONFIG_TSXQ_BZ) */
    @JvmField
    var TSXQBZ: Boolean = false

    /** 位置上报间隔 (s) */
    @JvmField
    var UPLOAD_LOCATION_TIME: Int = 30

    /** SFYXSCCLZBRY */
    @JvmField
    var SFYXSCCLZBRY: Boolean = false

    /** SFYXXXJQXXZYSX */
    @JvmField
    var SFYXXXJQXXZYSX: Boolean = true

    /** 是否启用接口SM4加解密 */
    @JvmField
    var SFQYJKSM4JJM: Boolean = false

    /** 是否显示水印 */
    @JvmField
    var SFXSSY: Boolean = true

    /** SFXSHZXQXSTZZT */
    @JvmField
    var SFXSHZXQXSTZZT: Boolean = false

    /** 装备数据来源 */
    @JvmField
    var ZBSJLY: String = "zb"

    /** SFSYYSXJ */
    @JvmField
    var SFSYYSXJ: Boolean = false

    /** 是否启用智能指挥应用 */
    @JvmField
    var SFQYZNZHYY: Boolean = false

    /** 装备物联网管理系统应用 */
    @JvmField
    var SFQYLZZBWLWGLXTYY: Boolean = true

    /** SFQYWXXFZ */
    @JvmField
    var SFQYWXXFZ: Boolean = false

    /** 是否启用 jxcs 维护 (ui/maintain/jxcs) */
    @JvmField
    var SFQYJXCS: Boolean = true

    // LoginViewModel reads and writes these four through accessor calls.

    fun getSFJDLJCJ(): Boolean = SFJDLJCJ

    fun setUPLOAD_LOCATION_TIME(value: Int) {
        UPLOAD_LOCATION_TIME = value
    }

    fun setSFQYJKSM4JJM(value: Boolean) {
        SFQYJKSM4JJM = value
    }

    fun setSFXSSY(value: Boolean) {
        SFXSSY = value
    }

    fun setSFQYZNZHYY(value: Boolean) {
        SFQYZNZHYY = value
    }
}
