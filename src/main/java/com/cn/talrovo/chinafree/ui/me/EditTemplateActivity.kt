/*
 * Shows one Template received as JSON in the "data" intent extra and lets the user view, edit or
 * delete it through TemplateViewModel. btn_submit and the isEdit flag switch the screen between
 * read-only and editable: the first tap unlocks the title and content fields, and the next tap
 * checks and submits them. The toolbar back button leaves edit mode first and finishes only when
 * not editing. mBean is lateinit and set only in initData, so every click handler relies on that
 * having run first.
 */
package com.cn.talrovo.chinafree.ui.me

import android.os.Bundle

import androidx.core.content.ContextCompat

import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_edit_template.*

class EditTemplateActivity : CoreBaseActivity() {

    // Set only in initData; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var mBean: Template

    // While true, btn_submit submits the fields instead of unlocking them, and the back button
    // only leaves edit mode.
    private var isEdit: Boolean = false

    // Built in a field initializer, so each new instance of this activity gets its own view model.
    private val viewModel: TemplateViewModel = TemplateViewModel()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_edit_template
    }


    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            // Leaving edit mode keeps whatever was typed, because mBean is not read back into the
            // fields.
            if (isEdit) {
                btn_submit.text = "编辑"
                et_title.isEnabled = false
                et_content.isEnabled = false
                isEdit = false
            } else {
                finish()
            }
        }

        btn_submit.setOnClickListener {
            if (!isEdit) {
                btn_submit.text = "提交"
                et_title.isEnabled = true
                et_content.isEnabled = true
                isEdit = true
            } else {
                // Both values are trimmed and must be non-empty; a blank one shows a toast and
                // returns before mBean changes, so the screen stays in edit mode.
                val title = et_title.text.toString().trim()
                if (title.isEmpty()) {
                    EasyToast.DEFAULT.show("模板标题不能为空")
                    return@setOnClickListener
                }
                val content = et_content.text.toString().trim()
                if (content.isEmpty()) {
                    EasyToast.DEFAULT.show("模板内容不能为空")
                    return@setOnClickListener
                }

                // content goes into mb and title into mc, matching how initData fills et_content
                // from mb and et_title from mc.
                mBean.mb = content
                mBean.mc = title

                viewModel.updateTemplate(mBean)
            }
        }


        stv_submit.setOnClickListener {
            // Works in either mode with no confirmation, and id!! throws NullPointerException if
            // the parsed template has no id.
            viewModel.deleteTemplate(mBean.id!!)
        }
    }

    override fun initData() {
        super.initData()

        val template = intent.getStringExtra("data")
        mBean = Gson().fromJson(template, Template::class.java)

        et_title.setText(mBean.mc)
        et_content.setText(mBean.mb)


        // The observer is tied to this activity's lifecycle; only a result whose second value is
        // 1 closes the screen.
        viewModel.mRequestEnd.observe(this) {
            if (it.second == 1) {
                EasyToast.DEFAULT.show("操作成功")
                finish()
            }
        }

    }
}
