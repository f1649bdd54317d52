/*
 * Shows one of six knowledge pages in a shared content area, with a row of six tab buttons to
 * switch between them. initView pairs each button with its fragment in btns under indices 0 to 5,
 * hooks each button to showPage, and opens the page named by the "type" extra. showPage swaps the
 * fragment in and restyles every button so the selected one stands out and its neighbours curve
 * toward it. The list fragments call toPreviewFile to open a file URL in a download screen.
 */
package com.cn.talrovo.chinafree.znzh.ui.zsk

import android.os.Bundle
import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.databinding.ActivityZskBinding
import com.haoge.easyandroid.easy.EasyLog
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseActivity

class ZskActivity : CoreBaseActivity() {

    /**
     * Maps each page index to its button and fragment. Its size sets the upper bound that showPage
     * checks.
     */
    private val btns = HashMap<Int, Pair<RadiusTextView, Fragment>>()
    /**
     * Bound lazily to the inflated root, so it must not be read before the content view is set;
     * initView is the first use.
     */
    private val mVB by lazy {
        ActivityZskBinding.bind(findViewById(R.id.root))
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_zsk
    }

    override fun initView() {
        mVB.yak.setOnClickListener { showPage(0) }
        mVB.alk.setOnClickListener { showPage(1) }
        mVB.hxwxp.setOnClickListener { showPage(2) }
        mVB.czfa.setOnClickListener { showPage(3) }
        mVB.flfg.setOnClickListener { showPage(4) }
        mVB.jczs.setOnClickListener { showPage(5) }
        mVB.title.tvTitle.text = "知识库"
        mVB.title.titleToolbar.setNavigationOnClickListener { onBackPressed() }
        btns[0] = Pair(mVB.yak, YakFragment())
        btns[1] = Pair(mVB.alk, AlkFragment.newInstance())
        btns[2] = Pair(mVB.hxwxp, HxwxpFragment.newInstance())
        btns[3] = Pair(mVB.czfa, CzfaFragment.newInstance())
        btns[4] = Pair(mVB.flfg, FlfgFragment.newInstance())
        btns[5] = Pair(mVB.jczs, JczsFragment.newInstance())

        // A missing extra gives page 0. A value of 6 or more shows no page, because showPage
        // returns early.
        val type = intent.getIntExtra("type", 0)
        showPage(type)
    }

    fun toPreviewFile(url: String) {
        if (url.isBlank()) return
        // For "a/b/c.pdf" this gives "pdf", and fileName and filePath both give "c.pdf". With no
        // dot or slash, lastIndexOf is -1, so the whole URL is kept.
        val fileType = url.substring(url.lastIndexOf(".") + 1, url.length)
        val fileName = url.substring(url.lastIndexOf("/") + 1, url.length)
        val filePath = url.substring(url.lastIndexOf("/") + 1)
        // 完整链接
        val fileUrl = IMSConfig.getUploadFormatUrl(url)
        EasyLog.DEFAULT
            .e("fileName:" + fileName + "   filePath:" + filePath + "   fileUrl:" + fileUrl)

        // The target class is looked up by name at runtime, so Class.forName throws if it is not
        // on the classpath.
        val intent = Intent(this, Class.forName("com.cn.talrovo.chinafree.ui.tool.share.FileDownLoadActivity"))
        intent.apply {
            putExtra("fileName", fileName)
            putExtra("path", fileUrl)
            putExtra("extraName", filePath)
            putExtra("title", "文件下载")
        }
        startActivity(intent)

    }

    private fun showPage(page: Int) {
        if (page >= btns.size) return
        // commitNow runs the replace at once, before the buttons are restyled. Each index always
        // reuses the fragment instance made in initView.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, btns[page]!!.second).commitNow()
        for (key in btns.keys) {
            val view = btns[key]!!.first
            if (key != page)
                view.delegate.backgroundColor = 0xFFE8F2FB.toInt()
            else
                view.delegate.backgroundColor = Color.TRANSPARENT
            // For page 2, button 3 gets a rounded top-right corner and button 1 a rounded
            // bottom-right corner. All the others get square corners.
            if (key - page == 1) {
                view.delegate.topRightRadius = 30f
                view.delegate.bottomRightRadius = 0f
            } else if (key - page == -1) {
                view.delegate.bottomRightRadius = 30f
                view.delegate.topRightRadius = 0f
            } else {
                view.delegate.topRightRadius = 0f
                view.delegate.bottomRightRadius = 0f
            }
        }
        // The filler view below the buttons curves only when the last page (index 5) is selected.
        mVB.bottomView.delegate.topRightRadius = if (page == btns.size - 1) 30f else 0f
    }


}
