/*
 * Shows water source details in two tabs. The static startActivity stores zqid and syid as intent
 * extras, and initView reads them back. It then sets up the toolbar and status bar colour, and
 * builds WaterSourceJBXXFragment and WaterSourceFPCLFragment from zqid. It hands them to
 * TabLayoutManager with titles from arrays_water_detail, and after a 500 timer asks the view model
 * to load the info for both ids.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.aries.library.fast.manager.RxJavaManager
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_water_source_detail.*

class WaterSourceDetailActivity :CoreBaseActivity(){
    companion object{
        /**
         * The extra keys here must match the ones initView reads.
         */
        fun startActivity(context: Context,zqid:String,syid:String) {
            context.startActivity(Intent(context, WaterSourceDetailActivity::class.java).apply {
                putExtra("zqid", zqid)
                putExtra("syid", syid)
            })
        }
    }

    // Created lazily on first access and scoped to this activity.
    val viewModel:WaterSourceViewModel by viewModels()
    private var currentIndex = 0
    override fun initContentView(savedInstanceState: Bundle?): Int {
      return R.layout.activity_water_source_detail
    }

    override fun initView() {
        // Either value is null if the activity was started without that extra, and the null is
        // passed on to the fragments and the view model unchanged.
        var zqid = intent.getStringExtra("zqid")
        var syid = intent.getStringExtra("syid")
        // The title is blanked before setSupportActionBar so the toolbar shows no text; the
        // navigation icon closes the activity.
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { this@WaterSourceDetailActivity.finish() }
        StatusBarUtil.setColor(this@WaterSourceDetailActivity,
            ContextCompat.getColor(this@WaterSourceDetailActivity, R.color.main_color), 0)
        val lisFragment = ArrayList<Fragment>()
        lisFragment.add(WaterSourceJBXXFragment.newInstance(zqid))
        lisFragment.add(WaterSourceFPCLFragment.newInstance(zqid))
        TabLayoutManager.getInstance().setSlidingTabData(this@WaterSourceDetailActivity, tabLayout_sliding, viewPager1, getTabTitles(), lisFragment)
        RxJavaManager.getInstance().setTimer(500) {
            viewModel.getWaterSourceInfo(zqid,syid)
        }
    }
    fun getTabTitles():List<String>{
        return resources.getStringArray(R.array.arrays_water_detail).toList()
    }

}
