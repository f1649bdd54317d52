package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.view.View
import com.haoge.easyandroid.easy.EasyToast

/**
 * 反馈: opens the feedback screen for the loaded incident and its chat group.
 */
class TvFeedbackClickListener(private val activity: NewCaseDetailsV2Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = activity.viewModel.mCjXxData.value
        if (data.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("警情数据解析错误")
            return
        }
        activity.startActivity(
            Intent(activity, FeedbackActivity::class.java)
                .putExtra("id", data[0].id)
                .putExtra("groupId", "group|${data[0].id}")
        )
    }
}
