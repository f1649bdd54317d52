/*
 * Shows a list of app entries that works in one of two modes, chosen by the launch extra, and
 * either sets defaults or searches apps. Typing in the input sends the whole current text to the
 * view model's search, and the view model's subtypeDcApp LiveData refills the adapter. Tapping an
 * app opens the settings popup in set-home mode; in any other mode it calls toAppHome. The view
 * model is asked to load data once the views are set up.
 */
package com.cn.talrovo.chinafree.ui.yyjc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.base.BaseVBAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.databinding.ActivityHomeAppSettingBinding
import com.cn.talrovo.chinafree.databinding.ItemYySubtypeBinding
import com.cn.talrovo.chinafree.ui.yyjc.bean.DcApp
import com.cn.talrovo.chinafree.ui.yyjc.bean.SubtypeDcApp
import com.cn.talrovo.chinafree.ui.yyjc.manager.toAppHome
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.HomeAppSettingViewModel
import com.cn.talrovo.chinafree.widget.HomeAppSettingPoputView
import com.cn.talrovo.chinafree.znzh.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.znzh.exptensions.dp2px
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity

class HomeAppSettingActivity : CoreBaseActivity() {

    companion object {
        const val KEY_TYPE = "KEY_TYPE"

        /**
         * 设置主页
         */
        const val TYPE_SET_HOME = 0

        /**
         * 搜索应用
         */
        const val TYPE_SEARCH_APP = 1

        /**
         * Any type other than TYPE_SET_HOME makes the screen behave as TYPE_SEARCH_APP, both for
         * its title and for item clicks.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, HomeAppSettingActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            context.startActivity(intent)
        }
    }

    private val mVM: HomeAppSettingViewModel by viewModels()

    /**
     * Binds to the already inflated root view, so it must first be touched after initContentView's
     * layout is set, as initView does.
     */
    private val mVB: ActivityHomeAppSettingBinding by lazy {
        ActivityHomeAppSettingBinding.bind(findViewById(R.id.root))
    }

    /**
     * Read once from the launch intent; a missing extra falls back to TYPE_SET_HOME.
     */
    private val type: Int by lazy {
        intent.getIntExtra(KEY_TYPE, TYPE_SET_HOME)
    }

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemYySubtypeBinding, SubtypeDcApp>() {
            override fun convert(holder: BaseVBViewHolder<ItemYySubtypeBinding>, item: SubtypeDcApp) {
                holder.vb.item.bindData(item)
                // The click handler is set again on every bind, so a recycled row always acts on
                // the item it currently shows.
                holder.vb.item.onItemClick = {
                    if (type == TYPE_SET_HOME) {
                        showSettingDialog(it)
                    } else {
                        it.toAppHome(this@HomeAppSettingActivity)
                    }
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_home_app_setting

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = if (type == TYPE_SET_HOME) "默认应用设置" else "查找应用"
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById<Toolbar>(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        mVB.apps.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@HomeAppSettingActivity)
            // Adds a 13dp bottom gap under every row, including the last one.
            addItemOffsets { outRect, position, itemCount -> outRect.bottom = dp2px(13) }
        }
        // Each edit, including clearing the field, triggers a new search with the full text rather
        // than the typed change.
        mVB.input.doAfterTextChanged {
            mVM.search(it.toString())
        }
        // The observer is registered after loadData; LiveData still delivers its latest value once
        // the activity is active.
        mVM.loadData()
        observe()
    }

    private fun showSettingDialog(data: DcApp) {
        XPopup.Builder(this@HomeAppSettingActivity)
            .asCustom(HomeAppSettingPoputView(this@HomeAppSettingActivity, data))
            .show()
    }

    private fun observe() {
        mVM.subtypeDcApp.observe(this) {
            // Each emission replaces the whole adapter list.
            mAdapter.setList(it)
        }
    }
}
