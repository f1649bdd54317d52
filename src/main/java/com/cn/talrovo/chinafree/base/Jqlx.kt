/*
 * Enumerates six types, each with a numeric string code and a display name. getByCode returns the
 * matching entry or null.
 */
package com.cn.talrovo.chinafree.base

enum class Jqlx(val code: String, val jqName: String) {
    HJ("10000", "火警"),
    QXJY("20000", "抢险救援"),
    FKPB("30000", "反恐排爆"),
    GWZQ("40000", "公务执勤"),
    SHJZ("50000", "社会救助"),
    QT("60000", "其他");

    companion object {
        fun getByCode(code: String): Jqlx? {
            return values().firstOrNull { it.code == code }
        }
    }
}
