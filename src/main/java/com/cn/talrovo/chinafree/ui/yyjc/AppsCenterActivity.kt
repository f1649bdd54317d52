/*
 * Shows the apps center screen: the base activity takes the layout from initContentView, then
 * initView sets up the toolbar and places AppsCenterFragment in the content container. The view
 * model, view binding and list adapter are created lazily on first use.
 */
package com.cn.talrovo.chinafree.ui.yyjc

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.base.BaseVBAdapter
import com.cn.talrovo.chinafree.adapter.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.databinding.ActivityAppsCenterBinding
import com.cn.talrovo.chinafree.databinding.ItemYySubtypeBinding
import com.cn.talrovo.chinafree.ui.yyjc.bean.SubtypeDcApp
import com.cn.talrovo.chinafree.ui.yyjc.fragment.AppsCenterFragment
import com.cn.talrovo.chinafree.ui.yyjc.manager.CyyyManager
import com.cn.talrovo.chinafree.ui.yyjc.manager.toAppHome
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.AppsCenterViewModel
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * 应用中心
 */
class AppsCenterActivity : CoreBaseActivity() {

    /**
     * Scoped to this activity, so the same view model survives configuration changes.
     */
    private val mVM by viewModels<AppsCenterViewModel>()

    /**
     * Binds to a view already in the inflated layout, so it must be read only after the content
     * view is set.
     */
    private val mVB by lazy { ActivityAppsCenterBinding.bind(findViewById(R.id.root)) }

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemYySubtypeBinding, SubtypeDcApp>() {
            override fun convert(holder: BaseVBViewHolder<ItemYySubtypeBinding>, item: SubtypeDcApp) {
                holder.vb.item.bindData(item)
                // The handler is reset on every bind and acts on the item the view passes in.
                holder.vb.item.onItemClick = {
                    it.toAppHome(this@AppsCenterActivity)
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_apps_center
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "应用中心"
        // Cleared so only tv_title shows a title once the toolbar becomes the action bar.
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { onBackPressed() }

        // commitNow attaches the fragment before initView returns, and replace discards any
        // fragment already in fl_content.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content,AppsCenterFragment.newInstance()).commitNow()
    }

    private fun observe() {
        mVM.subtypeDcApp.observe(this) {
            mAdapter.setList(it)
        }
        mVM.cyApps.observe(this) {
            mVB.cyyy.bindData(it)
        }
        CyyyManager.sortType.observe(this) {
            mVB.typeName.text = CyyyManager.getSortTypeText()
        }
    }
}
