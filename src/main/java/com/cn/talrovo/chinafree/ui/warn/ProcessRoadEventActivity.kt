package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.CJXXData

/**
 * 处理动态 of an incident joined by partial acceptance (its JSON in "casedata"): the processing
 * update is reported through the incident's feedback screen, which records it on the timeline.
 */
class ProcessRoadEventActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = try {
            Gson().fromJson(intent.getStringExtra("casedata"), CJXXData::class.java)
        } catch (e: Exception) {
            null
        }
        if (item?.id.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("当前灾情数据为空")
        } else {
            startActivity(
                Intent(this, FeedbackActivity::class.java)
                    .putExtra("id", item!!.id)
                    .putExtra("groupId", "group|${item.id}")
                    .putExtra("templateName", "处理动态")
            )
        }
        finish()
    }
}
