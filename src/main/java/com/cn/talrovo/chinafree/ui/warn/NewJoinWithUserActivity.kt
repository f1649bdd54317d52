package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.os.Bundle
import com.vincent.abcl.library_core.entity.CJXXData

/** 叫应 of an incident ("zqxx"): calls the units through the incident's group call notification. */
class NewJoinWithUserActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openGroupCall(this, intent.getSerializableExtra("zqxx") as? CJXXData)
        finish()
    }
}
