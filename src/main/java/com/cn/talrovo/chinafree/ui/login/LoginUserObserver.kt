/*
 * Reacts to a logged-in user value by resetting two first-run flags. After a short random delay,
 * it dismisses the login activity's loading popup, opens one of two home activities and finishes
 * the login screen. A feature flag chooses which home activity opens. An exception thrown while
 * these steps are set up shows a data-error toast.
 */
package com.cn.talrovo.chinafree.ui.login

import android.content.Intent
import android.os.Handler
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.MainActivity
import com.cn.talrovo.chinafree.ui.yyjc.YYJCMainActivity
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.UserEntity

class LoginUserObserver<T>(private val activity: LoginActivity) : Observer<UserEntity> {
    /**
     * Called when the data is changed.
     *
     * @param t The new data
     */
    override fun onChanged(t: UserEntity) {
        try {
            activity.run {
                EasySharedPreferences.putSPValue("wx_binding_reset",  false)
                EasySharedPreferences.putSPValue("isFirst", false)
                // 随机延迟 1~2 秒后进入主页
                val mHandler = Handler()
                // Math.random() returns a value in [0, 1), so the delay runs from 1000 to 1999 ms;
                // for example, 0.5 gives 1500 ms.
                mHandler.postDelayed(
                    {
                        loading?.dismiss()
                        if (FunConfigConstant.SFJDLJCJ) {
                            val intent = Intent(activity, MainActivity::class.java)
                            activity.startActivity(intent)
                        } else {
                            val intent = Intent(activity, YYJCMainActivity::class.java)
                            activity.startActivity(intent)
                        }
                        // Finishing removes the login screen, so pressing Back on the home screen
                        // does not return to it.
                        activity.finish()
                    },
                    ((Math.random() * 1000).toLong() + 1000)
                )
            }
        } catch (e: Exception) {
            EasyToast.DEFAULT.show("数据解析有误")
        }
    }
}
