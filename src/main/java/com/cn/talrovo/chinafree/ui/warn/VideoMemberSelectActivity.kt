package com.cn.talrovo.chinafree.ui.warn

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.PersonnelBean

/**
 * 视频分享 ("videoShare" 1 or 3) / 语音分享 (2) of an incident ("id"): the user picks members of
 * the department, who are then asked through the message queue to pull the shared stream.
 */
class VideoMemberSelectActivity : CoreBaseActivity() {

    private lateinit var viewModel: CaseDetailsViewModel
    private var members: List<PersonnelBean> = emptyList()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_member_select

    override fun initView() {
        viewModel = ViewModelProvider(this).get(CaseDetailsViewModel::class.java)
        val isVoice = intent.getStringExtra("videoShare") == "2"
        findViewById<TextView>(R.id.tv_member_title).text = if (isVoice) "语音分享：选择人员" else "视频分享：选择人员"
        val listView = findViewById<ListView>(R.id.lv_members)
        listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        viewModel.mPersonData.observe(this) { list ->
            members = list.filter { !it.userid.isNullOrEmpty() && it.userid != viewModel.userEntity.id }
            listView.adapter = ArrayAdapter(
                this, android.R.layout.simple_list_item_multiple_choice,
                members.map { "${it.xm ?: ""}  ${it.zw ?: ""}" }
            )
        }
        findViewById<Button>(R.id.btn_member_confirm).setOnClickListener {
            val checked = listView.checkedItemPositions
            val picked = members.filterIndexed { index, _ -> checked?.get(index) == true }
            if (picked.isEmpty()) {
                EasyToast.DEFAULT.show("请选择人员")
                return@setOnClickListener
            }
            val msg = hashMapOf<String, Any?>(
                "zqid" to (intent.getStringExtra("id") ?: ""),
                "type" to if (isVoice) "voice" else "video",
                "users" to picked.map { it.userid },
                "sendUserId" to viewModel.userEntity.id,
                "sendUserName" to viewModel.userEntity.name
            )
            MessageApi.sendSystemMessage(hashMapOf("cmd" to PmqEnum.BUZ_APP_LIVE_PULL_STREAM, "msg" to msg)) { ok ->
                EasyToast.DEFAULT.show(if (ok) "分享成功" else "分享失败")
                if (ok) finish()
            }
        }
        viewModel.getDeptRyxx()
    }
}
