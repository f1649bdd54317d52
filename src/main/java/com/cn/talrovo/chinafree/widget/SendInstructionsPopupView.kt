/*
 * Popup for entering an instruction subject and content, optionally prefilled from template tags,
 * with a remember checkbox. initPopupContent binds the two text fields before building the tag
 * list, whose select listener writes into those fields, so that order matters. Submit requires
 * both fields, closes the popup and passes the subject, content and checkbox state to the
 * callback.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.allen.library.SuperButton
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.Template
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class SendInstructionsPopupView(
    val info: String,
    val templateList: List<Template>,
    val callback: (String, String, Boolean) -> Unit,
    context: Context
) :
    CenterPopupView(context) {
    /**
     * Assigned in initPopupContent and used by both the submit click and the tag select listener.
     */
    private lateinit var etSubject: EditText
    private lateinit var etContent: EditText

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_send_instructions_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_tip).text = info
        etSubject = findViewById(R.id.et_subject)
        etContent = findViewById(R.id.et_content)
        // With no templates the tag area is hidden and no adapter is set.
        if (templateList.isEmpty()) {
            findViewById<View>(R.id.tag_layout).visibility = View.GONE
        } else {
            initTagAdapter()
        }
        findViewById<SuperButton>(R.id.stv_submit).setOnClickListener {
            // If either field is empty, a toast is shown and the popup stays open.
            if (etContent.text.isEmpty() || etSubject.text.isEmpty()) {
                EasyToast.DEFAULT.show("请输入指令主题和内容")
                return@setOnClickListener
            }
            val ck = findViewById<CheckBox>(R.id.ck_remember)
            dismiss()
            callback(etSubject.text.toString(), etContent.text.toString(), ck.isChecked)
        }
    }

    private fun initTagAdapter() {
        val tagLayout = findViewById<TagFlowLayout>(R.id.tag_layout)
        val inflater = LayoutInflater.from(context)
        tagLayout.adapter = object : TagAdapter<Template>(templateList) {
            override fun getView(parent: FlowLayout, position: Int, t: Template): View {
                val tv = inflater.inflate(R.layout.item_tag_layout, parent, false) as TextView
                // The tag label is the template's mc, the same value that is later copied into the
                // subject.
                tv.text = t.mc
                return tv
            }
        }
        // Marks the clicked position through the adapter's setSelected, passing the matching
        // template.
        tagLayout.setOnTagClickListener { _, position, _ ->
            tagLayout.adapter.setSelected(position, templateList[position])
            return@setOnTagClickListener true
        }
        // Fills both fields from each selected position in turn. If several positions are
        // selected, the last one iterated overwrites the others.
        tagLayout.setOnSelectListener { selectPosSet ->
            selectPosSet.forEach {
                etSubject.setText(templateList[it].mc)
                etContent.setText(templateList[it].mb)
            }
        }
    }
}
