/*
 * Describes one app entry whose editType tags it as none, add or remove; isSame compares entries
 * by yyid only.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

open class DcApp {

    companion object {
        const val EDIT_TYPE_NONE = 0
        const val EDIT_TYPE_ADD = 1
        const val EDIT_TYPE_REMOVE = 2
    }


    var id = ""
    var yymc = ""
    var yytb = ""
    var yydz: String? = ""
    var yyid: String = ""

    var sfys = ""   // 是否预设 0=否，1=是

    var editType = EDIT_TYPE_NONE

    /**
     * Returns false only when sfys is exactly "1", so an empty or any other value stays editable.
     */
    fun editAble() = sfys != "1"

    fun getYylx() = sfys

    fun isSame(app: DcApp): Boolean {
        return this.yyid == app.yyid
    }
}
