/*
 * Lets the user write one suggestion and submit it through SuggestionViewModel.save, along with
 * the category key from the caller. When the view model's back value turns true, the screen
 * returns RESULT_OK and closes.
 */
package com.cn.talrovo.chinafree.ui.yyjc.suggetion

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityAddSuggestionBinding
import com.cn.talrovo.chinafree.ui.yyjc.viewmodel.SuggestionViewModel
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity

class AddSuggestionActivity : CoreBaseActivity() {
    /**
     * Category key from the launching intent's intentFlagType extra. It is empty when the extra is
     * absent and is passed to save unchanged.
     */
    private var intentFlagType = ""
    private var zprId = ""
    /**
     * Bound lazily to the root of the layout returned by initContentView, so it must not be
     * touched before that layout is set.
     */
    private val mVB: ActivityAddSuggestionBinding by lazy {
        ActivityAddSuggestionBinding.bind(
            findViewById(R.id.root)
        )
    }
    private val mVM: SuggestionViewModel by viewModels()

    override fun initParam() {
        super.initParam()
        intentFlagType = intent.getStringExtra("intentFlagType") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_suggestion
    }

    override fun initView() {
        mVB.commonHeader.tvTitle.text = "添加意见建议"
        mVB.commonHeader.titleToolbar.title = ""
        setSupportActionBar(mVB.commonHeader.titleToolbar)
        mVB.commonHeader.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        mVB.rllZpr.setOnClickListener {

        }

        mVB.submitYjjy.setOnClickListener {
            val zwnr = mVB.retYjjy.text.toString()
            // Only zero-length text is rejected; text made only of spaces still reaches save.
            if (zwnr.isEmpty()) {
                EasyToast.DEFAULT.show("请输入建议内容")
                return@setOnClickListener
            }
            mVM.save(intentFlagType, zwnr, zprId)
        }
    }

    override fun initData() {
        super.initData()
        mVM.back.observe(this) {
            // A false value leaves the screen open for another attempt.
            if (it) {
                // RESULT_OK is the value SuggestionActivity checks before refreshing the current
                // tab.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
