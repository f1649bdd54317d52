package com.cn.talrovo.chinafree.ui.warn.report

import android.view.View
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.ChooseCarOrPersonPopupView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.PersonnelBean

/**
 * 弹出人员选择框，选中后把人员姓名追加到 tv_ddgb，并把人员 id 存入其 tag。
 */
internal class ReportActivityDdgbClickListener(private val activity: ReportActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The dept_id of the current user and the fixed 1 are passed straight to the popup.
        val popup = ChooseCarOrPersonPopupView<PersonnelBean>(
            activity,
            activity.viewModel.getUserEntity().dept_id,
            1,
        )
        // Each choice appends its name to the existing text, so names accumulate comma-separated
        // and the tag accumulates the matching ids the same way.
        popup.setOnChoose { data ->
            val tvDdgb = activity.findViewById<TextView>(R.id.tv_ddgb)
            // With empty text the name is set without a leading comma, e.g. "" then "张三" gives "张三".
            val current = tvDdgb.text?.toString().orEmpty()
            tvDdgb.setText(if (current.isEmpty()) data.xm else "$current,${data.xm}")
            tvDdgb.tag = if (current.isEmpty() || tvDdgb.tag == null) data.id else "${tvDdgb.tag},${data.id}"
        }
        XPopup.Builder(activity)
            .asCustom(popup)
            .show()
    }
}
