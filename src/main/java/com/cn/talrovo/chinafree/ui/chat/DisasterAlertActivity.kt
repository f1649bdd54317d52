/*
 * Shows an alert notice screen. It puts a DisasterAlertFragment, created from a single id, into
 * fl_container under a fixed title. startGroupChatPerson passes that id as the "clId" extra,
 * initParam stores it in clid, and initView hands it to the fragment.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.BasicActivity
import com.cn.talrovo.chinafree.ui.chat.fragment.DisasterAlertFragment
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_group_chat_person_contant.*

class DisasterAlertActivity: BasicActivity() {
    private var clid: String=""
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_group_chat_person_contant
    }
    companion object{
        /**
         * Passes clId to the activity under the same key that initParam reads.
         */
        fun startGroupChatPerson(activity: Activity,clId:String){
            val intent = Intent(activity, DisasterAlertActivity::class.java)
            intent.putExtra("clId",clId)
            activity.startActivity(intent)
        }
    }
    override fun initParam() {
        super.initParam()
        // A missing extra gives an empty id, which the fragment then receives as is.
        clid = intent.getStringExtra("clId") ?: ""
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.main_color),0)
        title_toolbar.setTitle("")
        tv_title_alert.text = "警情通知"
        title_toolbar.setNavigationIcon(R.mipmap.icon_back_white)
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        val transaction = supportFragmentManager.beginTransaction()
        // replace keeps a single alert fragment in the container.
        transaction.replace(R.id.fl_container,DisasterAlertFragment.create(clid))

        transaction.commit()
    }


    // Every event shows the same new-message toast and nothing else.
    override fun onEvent(topic: String?, msgCode: Int, resultCode: Int, data: Any?) {
        EasyToast.DEFAULT.show( "收到新消息"  )
    }

}
