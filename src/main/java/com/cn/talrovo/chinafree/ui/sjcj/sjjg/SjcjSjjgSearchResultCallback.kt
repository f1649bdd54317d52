/*
 * Takes a five-argument search result but applies only the department id and name, ignoring the
 * type and dates, then shows the fragment's spinner and reloads.
 */
package com.cn.talrovo.chinafree.ui.sjcj.sjjg

internal class SjcjSjjgSearchResultCallback(private val fragment: SjcjSjjgFragment) :
    Function5<String, String, String, String, String, Unit> {
    override fun invoke(resultType: String, resultStartDate: String, resultEndDate: String, resultDeptId: String, resultDeptName: String) {


        fragment.deptId = resultDeptId
        fragment.deptName = resultDeptName
        fragment.mVB.swipeLayout?.isRefreshing = true
        fragment.refreshData()


    }
}
