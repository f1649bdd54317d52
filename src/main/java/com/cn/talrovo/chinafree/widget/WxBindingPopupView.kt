/*
 * Shows a centered popup that collects a phone number, user name and password. It passes them to
 * callback only when all three are non-empty. initPopupContent builds the tip text from the app
 * name and wires the close and confirm buttons. hideInput is a separate helper that closes the
 * soft keyboard of the current activity.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.utils.AppManager

class WxBindingPopupView(context: Context, private val callback: (phone: String, name: String, password: String) -> Unit) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout._xpopup_wx_binding

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_username_tip).text =
            "${resources.getString(R.string.app_name)}(本应用)的用户名和密码"
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // Fields are checked in the order phone, name, password. The first empty one shows its
        // toast and returns, leaving the popup open. Text is not trimmed, so spaces alone count as
        // input.
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            val phone = findViewById<EditText>(R.id.et_phone).text.toString()
            if (phone.isEmpty()) {
                EasyToast.DEFAULT.show("请输入微信绑定的手机号")
                return@setOnClickListener
            }
            val name = findViewById<EditText>(R.id.et_name).text.toString()
            if (name.isEmpty()) {
                EasyToast.DEFAULT.show("请输入绑定用户名")
                return@setOnClickListener
            }
            val password = findViewById<EditText>(R.id.et_password).text.toString()
            if (password.isEmpty()) {
                EasyToast.DEFAULT.show("请输入绑定用户密码")
                return@setOnClickListener
            }
            // The popup is dismissed before callback runs.
            dismiss()
            callback(phone, name, password)
        }
    }

    override fun getMinimumHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.35F).toInt()

    /**
     * The height is kept between 35% and 60% of the screen height.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.6F).toInt()

    fun hideInput() {
        val imm =
            AppManager.currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // If peekDecorView returns null, the decor view does not exist yet and the keyboard is
        // left alone.
        AppManager.currentActivity().window.peekDecorView()?.let {
            imm.hideSoftInputFromWindow(AppManager.currentActivity().window.decorView.windowToken, 0)
        }
    }
}
