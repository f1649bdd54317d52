/*
 * Immutable request body naming the ids to delete and the table name.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

data class DeleteData(
        val ids:String,
        val tablename:String
) {
}
