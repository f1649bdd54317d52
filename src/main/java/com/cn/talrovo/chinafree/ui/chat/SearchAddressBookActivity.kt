package com.cn.talrovo.chinafree.ui.chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.fragment.PersonAddressBookViewModel
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.PersonnelBean

/**
 * 通讯录搜索: people of the unit deptId (the whole address book when empty) whose name or phone
 * matches the keyword; a row opens the single chat with that person, its phone button the dialer.
 */
class SearchAddressBookActivity : CoreBaseActivity() {

    private val viewModel: PersonAddressBookViewModel by viewModels()
    private var deptId = ""

    private val mAdapter = object : BaseQuickAdapter<PersonnelBean, BaseViewHolder>(R.layout.item_search_address_book) {
        override fun convert(holder: BaseViewHolder, item: PersonnelBean) {
            holder.setText(R.id.tv_name, item.xm ?: "")
                .setText(R.id.tv_dept, item.dept_name ?: "")
                .setText(R.id.tv_phone, item.yddh ?: "")
            holder.getView<View>(R.id.tv_phone).setOnClickListener {
                if (!item.yddh.isNullOrEmpty()) {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.yddh)))
                }
            }
            holder.itemView.setOnClickListener {
                if (item.userid.isNullOrEmpty()) EasyToast.DEFAULT.show("该人员无法发起聊天")
                else viewModel.creatChatSession(item)
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_search_address_book

    override fun initParam() {
        super.initParam()
        deptId = intent.getStringExtra("deptId") ?: ""
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "通讯录搜索"
        findViewById<Toolbar>(R.id.title_toolbar).apply {
            title = ""
            setNavigationIcon(R.mipmap.icon_back_white)
            setNavigationOnClickListener { finish() }
        }
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@SearchAddressBookActivity)
            adapter = mAdapter
        }
        val keyword = findViewById<EditText>(R.id.et_keyword)
        keyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(keyword.text.toString().trim())
            true
        }
        findViewById<View>(R.id.tv_search).setOnClickListener { search(keyword.text.toString().trim()) }
    }

    override fun initData() {
        super.initData()
        viewModel.mPeopleList.observe(this, Observer {
            mAdapter.setList(it)
            if (it.isEmpty()) EasyToast.DEFAULT.show("未找到相关人员")
        })
        viewModel.mSession.observe(this, Observer { EditMsgActivity.start(it, this) })
    }

    private fun search(key: String) {
        if (key.isEmpty()) {
            EasyToast.DEFAULT.show("请输入搜索内容")
            return
        }
        viewModel.searchPersonAddressBookList(deptId, 1, 50, key)
    }
}
