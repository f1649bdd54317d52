/*
 * Shows a group's member list and lets the user add people to the group. The launcher passes the
 * group id and a second id as extras. initParam reads them, and initView hands them to a
 * GroupChatPersonFragment that renders the members. The activity observes the view model itself:
 * each member result replaces groupMemberList and is passed to getAllPersonChatList, and each
 * mTxlPersonList result replaces personList, which feeds the add popup. After a successful add,
 * refreshData reloads the members and the fragment reloads its own data.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.fragment.GroupChatPersonFragment
import com.cn.talrovo.chinafree.ui.chat.fragment.GroupChatPersonViewModel
import com.cn.talrovo.chinafree.widget.AddRoomUserPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.PersonListBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class GroupPersonActivity : CoreBaseActivity() {

    private var groupChatPersonFragment: GroupChatPersonFragment? = null

    val viewModel by viewModels<GroupChatPersonViewModel>()

    val personList = mutableListOf<PersonListBean>()

    val groupMemberList = mutableListOf<PersonListBean>()

    private var groupId: String = ""
    private var zqId: String = ""

    companion object {
        /**
         * Extras are stored under the keys "groupId" and "zqid", which initParam reads back, so
         * the two places must use the same keys.
         */
        fun startGroupChatPerson(activity: Activity, groupId: String,zqid: String) {
            val intent = Intent(activity, GroupPersonActivity::class.java)
                .putExtra("groupId", groupId)
                .putExtra("zqid", zqid)
            activity.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_group_chat_person_contant

    override fun initParam() {
        super.initParam()
        // A missing extra becomes an empty string rather than null, so later calls always receive
        // a non-null id.
        this.groupId = intent.getStringExtra("groupId") ?: ""
        this.zqId = intent.getStringExtra("zqid") ?: ""
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title_alert).text = "群成员"

        //修改状态栏颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationIcon(R.mipmap.icon_back_white)
        setSupportActionBar(findViewById<Toolbar>(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }

        findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            // The popup is capped at 80% of the screen height and 90% of the window width; a
            // 2000-pixel-tall screen, for example, gives at most 1600 pixels. People picked in it
            // are added to the group, and then both this activity's lists and the fragment are
            // reloaded.
            XPopup.Builder(this)
                .maxHeight((XPopupUtils.getScreenHeight(this) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(this) * 0.9f).toInt())
                .asCustom(AddRoomUserPopupView(this, personList) { data ->
                    viewModel.addPersonToGroup(groupId, data) {
                        refreshData()
                        this.groupChatPersonFragment?.getData()
                    }
                })
                .show()
        }

        supportFragmentManager.beginTransaction().apply {
            groupChatPersonFragment = GroupChatPersonFragment.newInstance(groupId,zqId)
            // The non-null assertion holds because the fragment is created on the line above.
            replace(R.id.fl_container, groupChatPersonFragment!!)
            commit()
        }
        refreshData()
    }

    override fun initData() {
        super.initData()

        // These observers are bound to the activity's lifecycle and are removed automatically
        // when it is destroyed.
        viewModel.mTxlPersonList.observe(this) { response ->
            personList.clear()
            personList.addAll(response)
        }
        //获取群成员列表
        viewModel.mPersonList.observe(this) {
            // Clearing first keeps repeated refreshes from stacking duplicate members, and a null
            // records list leaves the member list empty.
            groupMemberList.clear()
            it.records?.let { groupMemberList.addAll(it) }
            viewModel.getAllPersonChatList(groupMemberList)
        }
        viewModel.mRequestEnd.observe(this) {}
        refreshData()
    }

    fun refreshData() {
        viewModel.getGroupMemberList(groupId)
    }
}
