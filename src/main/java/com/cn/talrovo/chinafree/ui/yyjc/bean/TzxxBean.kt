package com.cn.talrovo.chinafree.ui.yyjc.bean

import com.google.gson.annotations.SerializedName

/**
 * A news / notice card (app_getZyxw). Built in code with a mipmap name as the cover
 * (imageIsLocal stays true); records read by Gson have no constructor run, so imageIsLocal is
 * false and fmturl is a file path on the server. The detail screen reads bt / zwlx / zwnr.
 */
class TzxxBean(
    var id: String,
    var title: String = "",
    typeId: String = "",
    createTime: String = "",
    subTitle: String = "",
    tzImg: String = "",
    type: String = "",
    reason: String = "",
    var showNotice: Boolean = false,
    var imageIsLocal: Boolean = true
) {
    /** 类型名称 */
    @SerializedName(value = "lxmc", alternate = ["typeId"])
    var lxmc: String = typeId

    /** 发布时间 */
    @SerializedName(value = "fbsj", alternate = ["createTime"])
    var fbsj: String = createTime

    /** 标题 */
    @SerializedName(value = "bt", alternate = ["subTitle"])
    var bt: String = subTitle

    /** 封面图 */
    @SerializedName(value = "fmturl", alternate = ["tzImg"])
    var fmturl: String = tzImg

    /** 正文类型: FWB rich text, WYLJ web link, else plain text */
    @SerializedName(value = "zwlx", alternate = ["type"])
    var zwlx: String = type

    /** 正文内容 */
    @SerializedName(value = "zwnr", alternate = ["reason"])
    var zwnr: String = reason
}
