/*
 * Status entry holding a code, description and optional time, whose display type is worked out
 * from the code against the JqStatus status sets.
 */
package com.cn.talrovo.chinafree.ui.warn

data class Jqzt(val code: String, val des: String, var sj: Long?, val type: Int = getType(code)) {

    companion object {
        const val TYPE_MAIN = 0
        const val TYPE_REPORT = 1
        const val TYPE_TAG = 2
        const val TYPE_EXTRA = 3

        /**
         * The report set is checked before the extra set, and any code found in neither gets
         * TYPE_MAIN.
         */
        fun getType(code: String): Int {
            return when {
                JqStatus.reportStatus.contains(code) -> TYPE_REPORT
                JqStatus.extraStatus.contains(code) -> TYPE_EXTRA
                else -> TYPE_MAIN
            }
        }
    }
}
