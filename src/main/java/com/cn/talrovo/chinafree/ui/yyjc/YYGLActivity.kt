/*
 * Builds one screen where a drag-enabled cyyy view and an apps list of SubtypeDcApp rows are both
 * fed by YYGLViewModel. initView sets up the toolbar, list and submit button, then runs observe
 * before getData, so the observers are in place as data arrives. Edits from either view go to
 * onEditeClick, submit calls save, and a true back value closes the screen.
 */
package com.cn.talrovo.chinafree.ui.yyjc

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityYyglBinding
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.YYGLViewModel
import com.cn.talrovo.chinafree.znzh.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.znzh.exptensions.dp2px
import com.vincent.abcl.library_core.base.CoreBaseActivity

class YYGLActivity : CoreBaseActivity() {

    internal val mVM: YYGLViewModel by viewModels()

    /**
     * Binds the layout already inflated under R.id.root, so it is first used only after the
     * content view is set.
     */
    private val mVB by lazy { ActivityYyglBinding.bind(findViewById(R.id.root)) }

    /**
     * Takes the activity so rows can reach mVM.
     */
    private val mAdapter by lazy { SubtypeAdapter(this) }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_yygl

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "应用管理"
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        mVB.run {
            cyyy.openDrag()
            cyyy.editClick = { mVM.onEditeClick(it) }
            apps.run {
                adapter = mAdapter
                layoutManager = LinearLayoutManager(this@YYGLActivity)
                // Adds 13 dp of space below every row.
                addItemOffsets { outRect, _, _ ->
                    outRect.bottom = dp2px(13)
                }
            }
        }
        findViewById<RadiusTextView>(R.id.submit).run {
            visibility = View.VISIBLE
            setOnClickListener { mVM.save() }
        }
        observe()
        mVM.getData()
    }

    private fun observe() {
        mVM.run {
            subtypeDcApp.observe(this@YYGLActivity) { mAdapter.setList(it) }
            cyApps.observe(this@YYGLActivity) { mVB.cyyy.bindData(it) }
            // Only true closes the screen; false is ignored.
            back.observe(this@YYGLActivity) { if (it) onBackPressed() }
        }
    }

}
