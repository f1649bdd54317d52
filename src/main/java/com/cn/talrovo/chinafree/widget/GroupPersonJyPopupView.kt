/*
 * A centred popup that picks a mute length for the named member and returns it as a start time and
 * an end time. Preset radio buttons write a minute count into the time field, which can also be
 * edited by hand. Submit reads only that field and rejects a missing or zero value with a toast;
 * otherwise it dismisses the popup and passes both times to callback. Cancel dismisses the popup
 * and passes an empty string.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import android.widget.TextView
import com.allen.library.SuperButton
import com.aries.ui.view.radius.RadiusEditText
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.librarybase.utils.AppManager

@SuppressLint("ViewConstructor")
class GroupPersonJyPopupView(
    context: Context,
    private val name: String,
    private val cancelCallback: (String) -> Unit = {},
    private val callback: (String, String) -> Unit
) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_group_person_jy_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_title).text = "对$name" + "进行禁言"
        //选中监听
        val rgTime: RadioGroup = this.findViewById<RadioGroup>(R.id.rg_time)
        // Maps each preset to minutes; for example, rb_4 puts "30" in the field. An unknown id
        // clears the field, which submit then rejects as missing.
        rgTime.setOnCheckedChangeListener { radioGroup, checkedId ->
            val time = when (checkedId) {
                R.id.rb_1 -> "1"
                R.id.rb_2 -> "5"
                R.id.rb_3 -> "10"
                R.id.rb_4 -> "30"
                R.id.rb_5 -> "60"
                else -> ""
            }
            // The field is the only value submit reads, so typing after choosing a preset
            // overrides the preset.
            findViewById<RadiusEditText>(R.id.ret_time).setText(time)
        }
        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener {
            val time = findViewById<RadiusEditText>(R.id.ret_time).text.toString()
            val minutes = time.toIntOrNull()
            if (minutes == null) {
                EasyToast.DEFAULT.show("请选择禁言时长")
                return@setOnClickListener
            } else if (minutes == 0) {
                EasyToast.DEFAULT.show("禁言时长不能为0")
                return@setOnClickListener
            }
            val kssj = DateUtils.getCurrentTime()
            // Start and end are both taken from the current time; e.g. "30" gives an end 30
            // minutes after now. Text that does not parse as an int is rejected above.
            val jssj = DateUtils.getAddMinuteTime(minutes, DateUtils.yyyyMMddHHmmss)
            dismiss()
            callback(kssj, jssj)
        }
        findViewById<SuperButton>(R.id.stvCancel).setOnClickListener {
            dismiss()
            cancelCallback("")
        }
        SoftKeyboardUtil.hideInput(context)
    }

    /**
     * 隐藏输入法
     */
    fun hideInput() {
        // Uses the activity that AppManager reports as current, not this popup's context, to find
        // the window whose keyboard is hidden.
        val imm =
            AppManager.currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View = AppManager.currentActivity().window.peekDecorView()
        if (null != v) {
            imm.hideSoftInputFromWindow(
                AppManager.currentActivity().window.decorView.windowToken,
                0
            )
        }
    }
}
