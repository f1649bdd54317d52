package com.cn.talrovo.chinafree.ui

import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cn.talrovo.chinafree.R
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * 接处警 main screen (FunConfigConstant.SFJDLJCJ, or the registry's "消防接处警" app): 警情, 重大事件,
 * 工具, 维护 in a pager under a bottom bar. The pages are made by class name through the fragment
 * factory, as the registry starts screens; a page whose class is not in this build is left out.
 */
class MainActivity : CoreBaseActivity() {

    private val pages = ArrayList<Pair<String, Fragment>>()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_main

    override fun initView() {
        val container = findViewById<ViewPager2>(R.id.main_container)
        val bottomBar = findViewById<BottomNavigationView>(R.id.bottom_bar)
        findViewById<LinearLayout>(R.id.ll_test).visibility = View.GONE
        for ((title, name) in PAGES) {
            try {
                pages.add(title to supportFragmentManager.fragmentFactory.instantiate(classLoader, name))
            } catch (e: Exception) {
                EasyLog.DEFAULT.e("页面不可用：$name")
            }
        }
        container.isUserInputEnabled = false
        container.offscreenPageLimit = maxOf(1, pages.size)
        container.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position].second
        }
        pages.forEachIndexed { index, page -> bottomBar.menu.add(Menu.NONE, index, index, page.first) }
        // the items have no icons: every title stays shown
        bottomBar.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        bottomBar.setOnNavigationItemSelectedListener {
            container.setCurrentItem(it.itemId, false)
            true
        }
    }

    companion object {
        private val PAGES = listOf(
            "警情" to "com.cn.talrovo.chinafree.ui.warn.WarnFragment",
            "重大事件" to "com.cn.talrovo.chinafree.ui.majorevents.MajorEventsFragment",
            "工具" to "com.cn.talrovo.chinafree.ui.tool.ToolFragment",
            "维护" to "com.cn.talrovo.chinafree.ui.maintain.MaintainFragment"
        )
    }
}
