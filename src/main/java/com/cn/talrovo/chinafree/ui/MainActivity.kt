package com.cn.talrovo.chinafree.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.FileSelectEvent
import com.cn.talrovo.chinafree.utils.FileUtils
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.function.video.CameraActivity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.wkq.file.util.FileSelector
import java.io.File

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
        // the report popup's 附件 asks for the file selector ("1"); its pick goes back as "2"
        addDispose(RxBus.toObservable(FileSelectEvent::class.java).subscribe {
            if (it.type == "1") FileSelector.builder().bulid().startActivity(this, 10010, 10011)
        })
    }

    // The 重大事件 report popup starts the picker (0), camera (1) and recorder (4) from this screen;
    // what they return reaches the popup as FileSelectEvents: "4" an image, "5" a video, "3" the recording
    // (its 附件's file selector, 10010, "2" the picked files).
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) RxBus.post(FileSelectEvent("3", null))
            return
        }
        if (data == null) return
        when (resultCode) {
            Activity.RESULT_OK -> data.getParcelableArrayListExtra<Media>("select_result")?.forEach {
                if (it.mediaType == 3) postVideo(it.path) else postImage(it.path)
            }
            CameraActivity.RESULT_PHOTO -> data.getStringExtra("PhotoPath")?.let { postImage(it) }
            CameraActivity.RESULT_VIDEO -> data.getStringExtra("VideoPath")?.let { postVideo(it) }
            10011 -> RxBus.post(FileSelectEvent("2", data.getSerializableExtra("result")))
        }
    }

    private fun postImage(path: String) {
        FileUtils.imageFileCompress(path, this) { file, _ ->
            if (file != null) RxBus.post(FileSelectEvent("4", file)) else EasyToast.DEFAULT.show("压缩失败")
        }
    }

    private fun postVideo(path: String) {
        FileUtils.videoFileCompress(path, this) { code, msg, _ ->
            when (code) {
                1 -> RxBus.post(FileSelectEvent("5", File(msg)))
                0 -> EasyToast.DEFAULT.show("压缩失败")
            }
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
