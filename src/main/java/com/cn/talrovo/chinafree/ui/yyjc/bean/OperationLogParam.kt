package com.cn.talrovo.chinafree.ui.yyjc.bean

import com.vincent.abcl.library_core.entity.ZdUserEntity
import com.haoge.easyandroid.easy.EasySharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One usage-log entry of a web app (operation_log): which app, what was done, by whom and when. */
class OperationLogParam(
    val yyid: String,
    val yymc: String,
    val oper: String,
    val code: String,
    val userId: String,
    val userName: String,
    val time: String
) {
    companion object {
        fun createByYY(yy: DcApp, oper: String, code: String): OperationLogParam {
            val user = EasySharedPreferences.load(ZdUserEntity::class.java)
            return OperationLogParam(
                yy.yyid, yy.yymc, oper, code, user.id ?: "", user.name ?: "",
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
            )
        }
    }
}
