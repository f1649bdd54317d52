/*
 * Validates the entered phone number, starts a 60-second resend countdown on the send-code button
 * and asks the view model to send a code. The countdown coroutine runs in the activity's lifecycle
 * scope, waiting on the IO dispatcher and switching to the main dispatcher for each button update.
 * The send request is issued right after the coroutine is launched, without waiting for the
 * countdown.
 */
package com.cn.talrovo.chinafree.ui.login

import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginSendCodeClickListener(private val activity: LoginActivity) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        val phone = activity.findViewById<EditText>(R.id.et_phone).text.toString()
        // Only an input of exactly 11 characters passes; for example, a 10-character entry is
        // rejected with a toast and no countdown starts.
        if (phone.isEmpty() || phone.length != 11) {
            EasyToast.DEFAULT.show("请输入正确的手机号码")
            return
        }
        activity.lifecycleScope.launch(Dispatchers.IO) {
            var intTime = 60
            withContext(Dispatchers.Main) {
                activity.findViewById<RadiusTextView>(R.id.rtv_send_code).text = "获取验证码\n(${intTime}s)"
                activity.findViewById<RadiusTextView>(R.id.rtv_send_code).isEnabled = false
            }
            // The label steps 60s, 59s, down to 0s, once per second; after 0s the plain label is
            // restored and the button is enabled again.
            while (intTime > 0) {
                delay(1000)
                intTime--
                withContext(Dispatchers.Main) {
                    activity.findViewById<RadiusTextView>(R.id.rtv_send_code).text =
                        "获取验证码\n(${intTime}s)"
                }
            }
            withContext(Dispatchers.Main) {
                activity.findViewById<RadiusTextView>(R.id.rtv_send_code).text = "获取验证码"
                activity.findViewById<RadiusTextView>(R.id.rtv_send_code).isEnabled = true
            }
        }
        activity.viewModel.sendVerificationCode(phone)
    }
}
