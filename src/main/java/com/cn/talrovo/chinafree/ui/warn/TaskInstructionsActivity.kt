package com.cn.talrovo.chinafree.ui.warn

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterInstructionListFragment
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterTaskListFragment
import com.flyco.tablayout.SlidingTabLayout
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * 任务指令: the incident's tasks and instructions in two tabs. The "PoliceId" extra names the
 * incident (处警) record.
 */
class TaskInstructionsActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_task_instructions

    override fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.title_toolbar)
        toolbar.title = "任务指令"
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        val id = intent.getStringExtra("PoliceId") ?: ""
        TabLayoutManager.getInstance().setSlidingTabData(
            this,
            findViewById<SlidingTabLayout>(R.id.tabLayout_sliding),
            findViewById<ViewPager>(R.id.vp_content),
            listOf("任务", "指令"),
            listOf(DisasterTaskListFragment.newInstance(id, id), DisasterInstructionListFragment.newInstance(id, id))
        )
    }
}
