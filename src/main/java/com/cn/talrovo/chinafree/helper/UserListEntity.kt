/*
 * Selectable user row: name, identifiers, department, and the checkbox state that UserAdapter
 * renders.
 */
package com.cn.talrovo.chinafree.helper

data class UserListEntity(
        /**
         * 选中的人员姓名
         */
        var xm: String?,
        /**
         * 选中的人员ID
         */
        var id: String?,
        var userId: String?,
        /**
         * 部门
         */
        var dept_name: String?,
        var isCheck: Boolean)
