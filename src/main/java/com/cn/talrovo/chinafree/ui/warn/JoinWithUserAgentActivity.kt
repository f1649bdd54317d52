package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.os.Bundle
import com.cn.talrovo.chinafree.ui.warn.qhtb.QhtbLddwActivity
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.CJXXData

/**
 * 叫应 of an incident ("zqxx") where the agent console is used (BSWKSD): the units are called
 * through the incident's group call notification (群呼通报).
 */
class JoinWithUserAgentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openGroupCall(this, intent.getSerializableExtra("zqxx") as? CJXXData)
        finish()
    }
}

/** Opens the group call notification of the incident, or says there is none. */
internal fun openGroupCall(activity: Activity, item: CJXXData?) {
    if (item?.id.isNullOrEmpty()) {
        EasyToast.DEFAULT.show("当前灾情数据为空")
    } else {
        QhtbLddwActivity.start(activity, item!!.id)
    }
}
