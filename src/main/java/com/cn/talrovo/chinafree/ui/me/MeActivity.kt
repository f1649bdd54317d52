package com.cn.talrovo.chinafree.ui.me

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * 我的: hosts ui.me.MeFragment (account, password, duty hand-over, management, version ...).
 * The fragment is made by class name through the fragment factory; when it is not in this build
 * the screen says so and closes.
 */
class MeActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_me

    override fun initView() {
        findViewById<Toolbar>(R.id.title_toolbar).apply {
            title = "我的"
            setNavigationOnClickListener { finish() }
        }
        findViewById<View>(R.id.iv_add).visibility = View.GONE
        findViewById<View>(R.id.stl_tab).visibility = View.GONE
        val pager = findViewById<View>(R.id.viewPager1)
        val content = FrameLayout(this).apply { id = View.generateViewId() }
        (pager.parent as android.view.ViewGroup).addView(content, (pager.parent as android.view.ViewGroup).indexOfChild(pager), pager.layoutParams)
        pager.visibility = View.GONE
        try {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, ME_FRAGMENT)
            supportFragmentManager.beginTransaction().replace(content.id, fragment).commitNow()
        } catch (e: Exception) {
            EasyToast.DEFAULT.show("该功能暂不可用")
            finish()
        }
    }

    companion object {
        private const val ME_FRAGMENT = "com.cn.talrovo.chinafree.ui.me.MeFragment"
    }
}
