/*
 * Shows video entries in three tabs, with the type extra given at start choosing the screen title
 * and passed to every tab's fragment. initView reads the type, sets the status bar colour and the
 * toolbar, then builds three RealTimeVideoListFragment instances and lets TabLayoutManager bind
 * them to the sliding tab layout and the NoScrollViewPager.
 */
package com.cn.talrovo.chinafree.ui.maintain

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.aries.library.fast.manager.TabLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.NoScrollViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.VideoData
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class RealTimeVideoListActivity : CoreBaseActivity() {

    companion object {
        /**
         * The type travels as an int extra, and initView reads it back with 0 as the default.
         */
        fun start(context: Context, type: Int) {
            context.startActivity(
                Intent(
                    context,
                    RealTimeVideoListActivity::class.java
                ).putExtra("type", type)
            )
        }
    }

    private var type = 0
    private lateinit var viewModel: RealTimeVideoViewModel
    private var page = 1
    private var is_online = ""
    private val mAdapter: BaseQuickAdapter<VideoData, BaseViewHolder> by lazy { RealTimeVideoAdapter(R.layout.item_real_time_video) }

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_real_time_video_list

    override fun initView() {
        type = intent.getIntExtra("type",0)
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById<Toolbar>(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }
        // Type 0 gets one title and every other value gets the second.
        if (type == 0) findViewById<TextView>(R.id.tv_title).text="4G单兵现场视频" else  findViewById<TextView>(R.id.tv_title).text="布控球视频"

        // The fragment order matches the title list passed below: the filters empty, 1 and 2 sit
        // under the all, online and offline titles.
        val listFragment: MutableList<Fragment> = ArrayList()
        listFragment.add(RealTimeVideoListFragment.newInstance("",type))
        listFragment.add(RealTimeVideoListFragment.newInstance("1",type))
        listFragment.add(RealTimeVideoListFragment.newInstance("2",type))

        TabLayoutManager.getInstance().setSlidingTabData(
            this,
            findViewById<SlidingTabLayout>(R.id.tabLayout_sliding),
            findViewById<NoScrollViewPager>(R.id.viewPager1),
            listOf("全部", "在线", "离线"),
            listFragment
        )
    }


    private fun getData() {
        viewModel.queryAllVideo(type)
    }
}
