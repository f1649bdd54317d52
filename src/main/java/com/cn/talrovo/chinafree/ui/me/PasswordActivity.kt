/*
 * Lets the user change their password. initView wires the form and a live strength meter, and
 * initData observes the view model so that any result on mResult shows a toast, opens
 * LoginActivity and closes this screen. On submit, the new password must pass four local checks in
 * turn, each stopping with its own toast, before all three fields go to
 * PasswordViewModel.updatePassword. checkPassWord rates a string 1, 2 or 3, and both the submit
 * check and the TextWatcher that drives the meter use it.
 */
package com.cn.talrovo.chinafree.ui.me

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.login.LoginActivity
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_password.*
import kotlin.text.Regex

/**
 * 密码修改页面
 */
class PasswordActivity : CoreBaseActivity() {

    /**
     * Assigned in initData; the submit listener reads it, so initData must have run before the
     * first tap.
     */
    private lateinit var viewModel: PasswordViewModel

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(PasswordViewModel::class.java)
        // The emitted value is never inspected; any emission counts as success.
        viewModel.mResult.observe(this, Observer {
            EasyToast.show("修改密码成功")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_password
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0);
        tv_cancel.setOnClickListener { finish() }
        tv_submit.setShapeSolidColor(ContextCompat
                .getColor(this, R.color.btn_invalid))
        tv_submit.setOnClickListener {
            // The checks run in this order, so each failure hides the later ones: 'abc' is
            // rejected for length before its strength is rated, and 'abcdefgh' (letters only,
            // strength 1) passes this check but fails the next.
            if (et_new.text.toString().length < 8) {
                EasyToast.show("新密码至少8个字符")
                return@setOnClickListener
            }
            if (checkPassWord(et_new.text.toString()) == 1) {
                EasyToast.show("新密码强度过低，请使用字母、数字及特殊字符增加密码强度")
                return@setOnClickListener
            }
            // Compared as plain strings, so spaces and letter case count.
            if (et_new.text.toString() != et_confirm.text.toString()) {
                EasyToast.show("请确保两次新密码相同")
                return@setOnClickListener
            }
            // Checked last, so a mismatched confirmation is reported before a reused old password.
            if (et_new.text.toString() == et_old.text.toString()) {
                EasyToast.show("新密码与旧密码不可相同")
                return@setOnClickListener
            }

            viewModel.updatePassword(et_old.text.toString(), et_new.text.toString()
                    , et_confirm.text.toString())
        }
        //隐藏软键盘
        hideKeyboard(et_old)
        et_new.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    // The strength layout appears once the field has text and hides again
                    // when the field is emptied.
                    if (passwordLayout.visibility != View.VISIBLE) {
                        passwordLayout.visibility = View.VISIBLE
                        // The weak label set on first appearance is always overwritten by the when
                        // below, because checkPassWord returns 1, 2 or 3 for any text.
                        tv_passwordqd.text = "弱"
                    }
                    // Level 1 hides both bars and level 2 shows only the first. Level 3 shows the
                    // second bar and leaves the first as the previous branch set it.
                    when (checkPassWord(s.toString())) {
                        1 -> {
                            passwordView1.visibility = View.GONE
                            passwordView2.visibility = View.GONE
                            tv_passwordqd.text = "弱"
                        }
                        2 -> {
                            //中强度
                            passwordView1.visibility = View.VISIBLE
                            passwordView2.visibility = View.GONE
                            tv_passwordqd.text = "中"
                        }
                        3 -> {
                            //高强度
                            passwordView2.visibility = View.VISIBLE
                            tv_passwordqd.text = "强"
                        }
                    }
                } else {
                    // Emptying the field hides the meter and resets the label, so the next input
                    // starts from weak.
                    passwordLayout.visibility = View.GONE
                    tv_passwordqd.text = "弱"
                }
            }
        })
    }

    /**
     * 验证密码强度
     */
    private fun checkPassWord(passwordStr: String): Int {
        val regexZ = "\\d*" // 全数字
        val regexS = "[a-zA-Z]+" // 全字母
        val regexT = "\\W+$" //全特殊
        val regexZT = "\\D*" // 字母、特殊混合
        val regexST = "[\\d\\W]*" // 数字、特殊混合
        val regexZS = "\\w*" // 数字、字母混合
        val regexZST = "[\\w\\W]*" // 数字、字母、特殊混合
        var checkPass = 0
        // The patterns are tried from top to bottom with matches, which must cover the whole
        // string, and the first hit wins. 'abc!' has no digits and lands on \D* (2), 'ab12' lands
        // on \w* (2), and 'ab1!' fits only the final pattern (3). The empty string matches \d* and
        // gets 1, and every string matches [\w\W]*, so 0 is never returned.
        when {
            passwordStr.matches(Regex(regexZ)) -> checkPass = 1 //全数字
            passwordStr.matches(Regex(regexS)) -> checkPass = 1 //全字母
            passwordStr.matches(Regex(regexT)) -> checkPass = 1 //全特殊
            passwordStr.matches(Regex(regexZT)) -> checkPass = 2 //字母、特殊混合
            passwordStr.matches(Regex(regexST)) -> checkPass = 2 //数字、特殊混合
            passwordStr.matches(Regex(regexZS)) -> checkPass = 2 //数字、字母混合
            passwordStr.matches(Regex(regexZST)) -> checkPass = 3 //数字、字母、特殊混合
        }

        return checkPass
    }
}
