/*
 * Opens a car search dialog prefilled with the activity's current keyword, department id and
 * department name. On confirm, it writes the chosen values back to the activity and mirrors the
 * keyword into the et_search field. It then shows or hides a tip bar holding the department name
 * and reloads from the first page. All search state lives on the activity (searchKeyword,
 * searchDeptId, searchDeptName and pageIndex), so the dialog reopens with the last choice and this
 * listener keeps nothing of its own.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aries.ui.view.radius.RadiusLinearLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.CarSearchPopupView
import com.lxj.xpopup.XPopup

/**
 * searchclickevent
 */
internal class ManagementSearchClickListener(private val activity: ManagementActivity) :
    View.OnClickListener {

    override fun onClick(it: View?) {
        activity.let {
            XPopup.Builder(it)
                .asCustom(
                    CarSearchPopupView(
                        activity,
                        activity.searchKeyword,
                        activity.searchDeptId,
                        activity.searchDeptName
                    ) { _keyword, _departmentId, _bmmc ->
                        activity.searchKeyword = _keyword
                        // The keyword is stored first and then displayed from the stored field, so
                        // the edit text always shows what the activity holds.
                        activity.findViewById<EditText>(R.id.et_search)
                            .setText(activity.searchKeyword)
                        activity.searchDeptId = _departmentId
                        activity.searchDeptName = _bmmc
                        // Each part is added with a leading comma, and the first character is
                        // dropped afterwards. A department name of "Sales" becomes ",Sales" and
                        // then "Sales". An empty or missing name adds nothing, so the else branch
                        // clears and hides the tip bar.
                        val sb = StringBuilder()
                        if (!StringUtils.isEmpty(activity.searchDeptName)) {
                            sb.append(",")
                            sb.append(activity.searchDeptName)
                        }
                        if (sb.isNotEmpty()) {
                            sb.deleteCharAt(0)
                            activity.findViewById<TextView>(R.id.tv_tips)
                                .text = sb.toString()
                            activity.findViewById<RadiusLinearLayout>(R.id.rll_tips).visibility =
                                View.VISIBLE
                        } else {
                            activity.findViewById<TextView>(R.id.tv_tips).text = ""
                            activity.findViewById<RadiusLinearLayout>(R.id.rll_tips).visibility =
                                View.GONE
                        }
                        // The safe call skips the spinner if no swipeLayout view is found, and the
                        // reload below still runs.
                        activity.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
                            ?.apply {
                                isRefreshing = true
                            }
                        // The page index is reset before getData, so the fetch under the new
                        // filters starts at the first page rather than the page reached earlier.
                        activity.pageIndex = 1
                        activity.getData()
                    }
                )
                .show()
        }
    }

}
